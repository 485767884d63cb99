package windows;

import androidx.compose.runtime.Composer;
import com.daltalin.filemanager.FileWindow;
import com.daltalin.filemanager.FileWindowParts;

/**
 * Composable lambdas of the file window's top bar (R8 merged them, the kind picks one): 6 is the title, the folder
 * the window shows.
 */
public final class WindowActionLambda implements L6.e_2 {
    public final int kind;
    public final FileWindow window;

    public WindowActionLambda(int kind, FileWindow window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            FileWindowParts.title(this.window.fileState, c, 0);
        }
        return x6.n_2.a;
    }
}
