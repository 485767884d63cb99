package editor;

import app.terminal.ui.SettingsScreen;
import app.terminal.ui.ThemePreferences;

/**
 * R8-merged one-argument lambdas (Function1), told apart by kind: 20 is the terminal view's AndroidView factory
 * (the view it holds, for any context), 21 the common-keys switch of the terminal settings.
 */
public final class DispatchLambda implements L6.c_2 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 20:
                return this.target;
            default: {
                SettingsScreen screen = (SettingsScreen) this.target;
                ThemePreferences.instance.setShowCommonKeys(screen.context, (Boolean) obj);
                return x6.n_2.a;
            }
        }
    }
}
