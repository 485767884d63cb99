/*
 * Keeps the arguments of one Content call so the window's content can be drawn again from them
 * alone.
 */
package app.browser.compose;

import com.daltalin.browser.BrowserWindow;

/** Restart lambda of BrowserWindow.Content: draws it again with the same arguments. */
public final class WindowRestartLambda implements L6.e_2 {
    public final BrowserWindow window;
    public final Object scope;
    public final Object slot;
    public final int changed;
    public final int kind;

    public WindowRestartLambda(BrowserWindow browserWindow, Object scope, Object slot, int changed, int kind) {
        this.window = browserWindow;
        this.scope = scope;
        this.slot = slot;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object force) {
        // Each redraw passes the stored flags with bit 0 set, so 4 becomes 5 and 5 stays 5; the
        // casts give back the types Content takes.
        this.window.Content((C.b0_2) this.scope, (d0.b_2) this.slot, (V.p_2) composer, this.changed | 1);
        return x6.n_2.a;
    }
}
