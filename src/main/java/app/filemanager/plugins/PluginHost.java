/*
 * Hosts a list of PluginBase instances and supplies the body, header and footer content of the
 * file-manager plugin area. renderPlugins hands one scope and directory to every plugin's
 * renderDir in list order. configure opens a FileWindow for a file-manager group that has none,
 * and onFileSelected opens a picked path through the context.
 */
package app.filemanager.plugins;

import app.spans.DeferredAction;
import app.ui2.ComposeContentLambda;
import app.ui2.ScopeLambda;
import app.ui2.WindowGroup;
import app.ui.support.ComposeHelpers;
import app.ui.support.ContentHolder;
import app.ui3.NodePath;
import app.ui3.NodeRoute;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Companion;
import com.daltalin.filemanager.FileWindow;
import com.qamar.ide.web.R;
import V.m0_2;
import V.p_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class PluginHost extends app.files.FileOpenReceiver implements plugins.FileManagerService {
    /**
     * Iterated in list order by renderPlugins. Every element must be a PluginBase, or the cast
     * there throws ClassCastException.
     */
    public final List plugins;
    public final ContentHolder pluginState;

    public PluginHost(AppContextWrapper appContextWrapper, List list) {
        super(appContextWrapper);
        M6.k_2.f("context", appContextWrapper);
        M6.k_2.f("plugins", list);
        this.plugins = list;
        this.pluginState = new ContentHolder(15);
    }

    @Override
    public final void Body(NodeRoute nodeRoute, p_2 composer, int i) {
        M6.k_2.f("<this>", nodeRoute);
        composer.R(-1912330591);
        String string = this.context.getString(R.string.fmp_pathtoolbar_plugin_pref);
        M6.k_2.e("getString(...)", string);
        d0.b_2 composableSlot = ComposableSlotConstants.EMPTY;
        composer.R(139352787);
        boolean changed = composer.h(this);
        Object rememberedValue = composer.G();
        // A new DeferredAction(11, this) is created and handed to b0 only when composer.h(this) is
        // true or composer.G() returned V.l_2.a. Otherwise the earlier action is passed to
        // actionItem again.
        if (changed || rememberedValue == V.l_2.a) {
            rememberedValue = new DeferredAction(11, this);
            composer.b0(rememberedValue);
        }
        composer.p(false);
        // Only the receiver's own field (i & 14) comes from the caller; the remaining flag bits
        // are fixed.
        ComposeHelpers.actionItem(nodeRoute, string, (kotlin.jvm.functions.Function2) composableSlot, null, 1, false, (kotlin.jvm.functions.Function0) rememberedValue, composer, (i & 14) | 24960, 20);
        composer.p(false);
    }

    @Override
    public final void Footer(NodePath nodePath, p_2 composer, int i) {
        M6.k_2.f("<this>", nodePath);
        composer.R(-786196592);
        app.filemanager.util.AppUtils.TitleSection(nodePath, composer, i & 14);
        composer.p(false);
    }

    @Override
    public final void Header(int i, p_2 composer) {
        composer.R(1844371827);
        d0.b_2 composableLambda = d0.g_2.c(-719083075, new ComposeContentLambda(5, this), composer);
        // Header content always goes through the one ContentHolder this host created in its
        // constructor.
        this.pluginState.render(composableLambda, composer, 6);
        composer.p(false);
    }

    @Override
    public final void configure(WindowGroup windowGroup) {
        M6.k_2.f("group", windowGroup);
        // Other group types are ignored. A FileManagerGroup gets a new FileWindow only when
        // findWindows returns an empty list for FileWindow.
        if (windowGroup instanceof plugins.FileManagerGroup) {
            AppContextWrapper appContextWrapper = this.context;
            if (appContextWrapper.getWindowManager().findWindows(FileWindow.class).isEmpty()) {
                new FileWindow(appContextWrapper).open(true);
            }
        }
    }

    // The file chosen with the open action (DeferredAction 11) opens like any other.
    @Override
    public final void onFileSelected(String path) {
        this.context.openFile(new File(path));
    }

    public final void renderPlugins(NodeRoute nodeRoute, File file, p_2 composer, int i) {
        M6.k_2.f("scope", nodeRoute);
        M6.k_2.f("file", file);
        composer.T(753001513);
        // merge the changed-state of each parameter into the incoming flags
        int changedFlags = i;
        // The field layout matches PluginBase.renderDir: nodeRoute takes 2 or 4, file 16 or 32,
        // and this host 128 or 256.
        if ((i & 6) == 0) {
            changedFlags |= composer.h(nodeRoute) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            changedFlags |= composer.h(file) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedFlags |= composer.h(this) ? 256 : 128;
        }
        // Plugins are skipped only when the masked flags equal 146, meaning all three fields are
        // unchanged and the low bit is clear, and composer.x() is true.
        if ((changedFlags & 147) != 146 || !composer.x()) {
            Iterator it = this.plugins.iterator();
            while (it.hasNext()) {
                PluginBase plugin = (PluginBase) it.next();
                // reading the companion makes sure its class is initialised
                Companion companion = AppContextWrapper.Companion;
                // Mask 126 keeps the scope and file fields and drops the low bit and the host's
                // field. The added 512 makes renderDir check each plugin with composer.h. Example:
                // merged 146 becomes 18|512 = 530.
                plugin.renderDir(nodeRoute, file, composer, (changedFlags & 126) | 512);
            }
        } else {
            composer.L();
        }
        m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // Built from the original flags i with selector 20, while PluginBase.renderDir uses
            // 21.
            endRestartGroup.d = new ScopeLambda(this, nodeRoute, file, i, 20);
        }
    }
}
