package app.util3;

import app.ui3.NodeRoute;

import com.daltalin.project.ProjectWindow;

import java.io.File;

/**
 * The project window's toolbar content (app.ui2.ComposeContent kind 12): kinds 0 and 1 draw the file-manager
 * plugins of the folder, through the window's PluginHost, as the file window's ActionDispatcher does.
 */
public final class ProjectActions implements kotlin.jvm.functions.Function4 {
    public final ProjectWindow window;
    public final int kind;

    public ProjectActions(ProjectWindow projectWindow, int i) {
        this.window = projectWindow;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object route, Object file, Object composer, Object changed) {
        this.window.viewModel.renderPlugins((NodeRoute) route, (File) file, (V.p_2) composer, ((Number) changed).intValue() & 126);
        return kotlin.Unit.INSTANCE;
    }
}
