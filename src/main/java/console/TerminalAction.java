/*
 * Runs one terminal window action, chosen by the kind fixed at construction; c() keeps no state
 * between calls, so the same instance can be invoked again.
 */
package console;

import com.daltalin.terminal.AbstractTerminalWindow;
import com.daltalin.terminal.TerminalWindow;

/** Terminal window actions, by kind: 0 opens another terminal, 1 closes this one, others restart its shell. */
public final class TerminalAction implements L6.a_2 {
    public final AbstractTerminalWindow window;
    public final int kind;

    public TerminalAction(AbstractTerminalWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // A new terminal window opens on the same context, and this window is left as it
                // is.
                new TerminalWindow(this.window.context).open(true);
                break;
            case 1:
                this.window.close();
                break;
            default:
                // Any kind other than 0 or 1 lands here.
                this.window.refreshState();
                break;
        }
        return x6.n_2.a;
    }
}
