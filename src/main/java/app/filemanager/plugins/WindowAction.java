/*
 * Runs one of two actions for a FileWindow when c is called. Kind 0 opens another file window or
 * calls openSubscription(), and any other kind closes the window.
 */
package app.filemanager.plugins;

import app.ui2.Window2;
import com.daltalin.filemanager.FileWindow;

public final class WindowAction implements L6.a_2 {
    public final int kind;
    public final FileWindow window;

    public WindowAction(FileWindow fileWindow, int i) {
        this.kind = i;
        this.window = fileWindow;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                Window2 window2 = this.window;
                // A new FileWindow opens when fewer than two FileWindows exist or isDarkModeOn()
                // is true. With two or more windows and dark mode off, openSubscription() is
                // called instead.
                if (window2.context.getWindowManager().findWindows(FileWindow.class).size() < 2 || window2.context.isDarkModeOn()) {
                    new FileWindow(window2.context).open(true);
                } else {
                    window2.context.openSubscription();
                }
                return x6.n_2.a;
            default:
                this.window.close();
                return x6.n_2.a;
        }
    }
}
