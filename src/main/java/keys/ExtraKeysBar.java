package keys;

import app.terminal.ui.TerminalSlots;
import com.daltalin.core.Companion;
import com.daltalin.util.terminal.ShellTermSession;
import com.daltalin.util.terminal.TerminalView;

/** The row of extra keys under a terminal (drawn by TerminalSlots.ExtraKeys); view and session are null while no shell runs. */
public final class ExtraKeysBar {
    private ExtraKeysBar() {
    }

    public static void render(Companion companion, TerminalView view, ShellTermSession session, V.p_2 composer, int changed) {
        TerminalSlots.INSTANCE.ExtraKeys(view, session, composer, 0);
    }
}
