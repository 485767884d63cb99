/*
 * Adds an open-as-project item to the menu of each folder this plugin renders. The item carries a
 * ProjectQueueAction, built from the plugin's context, kind 2 and that folder, so choosing it acts
 * on the folder whose menu was shown.
 */
package projectlang;

import app.export.NewFileUiKt;
import app.filemanager.plugins.PluginBase;
import app.ui3.NodeRoute;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

/** The project module's file-manager plugin: a folder's menu can open it as the project. */
public final class ProjectFolderPlugin extends PluginBase {
    public ProjectFolderPlugin(AppContextWrapper appContextWrapper) {
        super(appContextWrapper);
    }

    @Override
    public final void onRenderDir(NodeRoute nodeRoute, File file, V.p_2 composer, int i) {
        M6.k_2.f("<this>", nodeRoute);
        M6.k_2.f("dir", file);
        composer.R(-1373853711);
        NewFileUiKt.OpenAsProjectMenuItem(nodeRoute, new app.util3.ProjectQueueAction(this.context, 2, file), composer, 0);
        composer.p(false);
    }
}
