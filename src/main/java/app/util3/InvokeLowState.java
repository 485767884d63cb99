package app.util3;

import app.filemanager.plugins.PluginBase;
import app.page.Outcome;
import app.stylesheet.CssFileUi;
import app.ui3.NodeRoute;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

/**
 * A template's file-manager plugin: adds the template's "new" item to the folder's menu. Kinds
 * follow the templates' registration: 1 CSS, 2 HTML, 3 JavaScript, 4 web project.
 */
public final class InvokeLowState extends PluginBase {
    public final int kind;

    public InvokeLowState(AppContextWrapper appContextWrapper, int kind) {
        super(appContextWrapper);
        this.kind = kind;
    }

    @Override
    public final void onRenderDir(NodeRoute nodeRoute, File file, V.p_2 composer, int i) {
        M6.k_2.f("<this>", nodeRoute);
        M6.k_2.f("dir", file);
        // The route and dir bits go on as they came; the plugin itself is stable.
        int flags = i & 126;
        switch (this.kind) {
            case 1:
                CssFileUi.newCssFileMenuItem(nodeRoute, this.context, file, composer, flags);
                break;
            case 2:
                Outcome.newHtmlFileMenuItem(nodeRoute, this.context, file, composer, flags);
                break;
            case 3:
                ProjectUtils.newJsFileMenuItem(nodeRoute, this.context, file, composer, flags);
                break;
            default:
                ProjectUtils.newProjectMenuItem(nodeRoute, this.context, file, composer, flags);
                break;
        }
    }
}
