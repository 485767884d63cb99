package app.terminal.ui;

import app.ui2.LeftPageSource;
import app.ui2.RailIcon;
import app.ui2.WindowGroup;
import com.daltalin.core.AppContextWrapper;
import com.daltalin.terminal.TerminalWindow;

/** The terminal's window group on the rail; attached with no terminal open, it opens the first one. */
public final class HandlerCallback extends WindowGroup {
    public static final HandlerCallback INSTANCE = new HandlerCallback();
    /** The same group, as the terminal module registers it. */
    public static final HandlerCallback TERMINAL = INSTANCE;

    private HandlerCallback() {
        super(LeftPageSource.INSTANCE);
    }

    @Override
    public RailIcon getIcon() {
        return TerminalSlots.railIcon;
    }

    @Override
    public int getId() {
        return 2131886772;
    }

    @Override
    public String getName() {
        return "com.daltalin.terminal.TerminalGroup";
    }

    @Override
    public int getOrder() {
        return 3;
    }

    @Override
    public void onAttached(AppContextWrapper context) {
        super.onAttached(context);
        if (context.getWindowManager().findWindows(TerminalWindow.class).isEmpty()) {
            new TerminalWindow(context).open(true);
        }
    }
}
