/*
 * Base for file-manager plugins that can claim files and add content for a directory. renderDir
 * wraps the overridable onRenderDir: it merges the change state of the scope, the directory and
 * the plugin itself into the flag word, then either calls onRenderDir or calls composer.L()
 * instead.
 */
package app.filemanager.plugins;

import app.ui2.ScopeLambda;
import app.ui3.NodeRoute;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.Companion;
import V.m0_2;
import V.p_2;

import java.io.File;

public abstract class PluginBase {
    // reading the companion makes sure its class is initialised
    static {
        Companion companion = AppContextWrapper.Companion;
    }

    public final AppContextWrapper context;

    public PluginBase(AppContextWrapper appContextWrapper) {
        M6.k_2.f("context", appContextWrapper);
        this.context = appContextWrapper;
    }

    /**
     * Subclasses override this to claim files; the base claims none.
     */
    public boolean acceptsFile(File file) {
        M6.k_2.f("file", file);
        return false;
    }

    public final void renderDir(NodeRoute nodeRoute, File file, p_2 composer, int i) {
        M6.k_2.f("scope", nodeRoute);
        M6.k_2.f("dir", file);
        composer.T(1800540253);
        // merge the changed-state of each parameter into the incoming flags
        int changedFlags = i;
        // Each parameter owns a field in the flags: nodeRoute takes 2 or 4, file 16 or 32, and
        // this 128 or 256. A field the caller already set is kept unchanged.
        if ((i & 6) == 0) {
            changedFlags |= composer.h(nodeRoute) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            changedFlags |= composer.h(file) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bit 512 of the incoming flags chooses composer.h over composer.f for the plugin
            // itself, and PluginHost.renderPlugins always sets it.
            changedFlags |= ((i & 512) == 0 ? composer.f(this) : composer.h(this)) ? 256 : 128;
        }
        // Example: incoming 0 with every check false gives 2|16|128 = 146, so onRenderDir is
        // skipped only if composer.x() is true. A changed nodeRoute gives 148, which masks to 144,
        // so onRenderDir runs.
        if ((changedFlags & 147) != 146 || !composer.x()) {
            Companion companion = AppContextWrapper.Companion;
            // Only the file and plugin fields pass, plus 512, so merged flags of 148 arrive as
            // 16|128|512 = 656.
            onRenderDir(nodeRoute, file, composer, (changedFlags & 896) | (changedFlags & 112) | 512);
        } else {
            composer.L();
        }
        m0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The lambda gets the original flags i rather than the merged ones.
            endRestartGroup.d = new ScopeLambda(this, nodeRoute, file, i, 21);
        }
    }

    public void onRenderDir(NodeRoute nodeRoute, File file, p_2 composer, int i) {
        M6.k_2.f("<this>", nodeRoute);
        M6.k_2.f("dir", file);
        composer.R(1884186697);
        composer.p(false);
    }
}
