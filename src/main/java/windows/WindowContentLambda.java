package windows;

import com.daltalin.filemanager.FileWindow;

/**
 * Composable lambdas of the file window's top bar with a row scope (R8 merged them, the kind picks one): 7 draws
 * the window's actions, the slot its group gives it; the bodies are app.ui2.ComposeContent's.
 */
public final class WindowContentLambda implements L6.f {
    public final FileWindow window;
    public final int kind;
    public final d0.b_2 content;

    public WindowContentLambda(FileWindow window, int kind, d0.b_2 content) {
        this.window = window;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        // the file window's New menu, then the group's slot (app.ui2.ComposeContent kind 7)
        return new app.ui2.ComposeContent(this.window, this.kind, this.content).invoke(scope, composer, changed);
    }
}
