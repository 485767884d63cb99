package windows;

import com.daltalin.filemanager.FileWindow;

/**
 * Composable lambdas of the file window's top bar with a row scope (R8 merged them, the kind picks one): 7 draws
 * the window's actions, the slot its group gives it.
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
        if (this.content != null) {
            ((kotlin.jvm.functions.Function3) this.content).invoke(scope, composer, changed);
        }
        return x6.n_2.a;
    }
}
