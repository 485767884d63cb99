package plugins;

import app.ui3.NodeRoute;

import java.io.File;

/**
 * The file manager's service as a file window looks it up (PluginHost, which draws the plugins of a folder).
 */
public interface FileManagerService {
    void renderPlugins(NodeRoute route, File dir, V.p_2 composer, int changed);

    // The plugins' entries for a folder, under the name the file window's menus call it by
    // (app.filemanager.plugins.ActionDispatcher kinds 0 and 1).
    default void NewFileContent(NodeRoute route, File dir, V.p_2 composer, int changed) {
        renderPlugins(route, dir, composer, changed);
    }
}
