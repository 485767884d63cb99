/*
 * Restart blocks for Window2's toolbar: invoke() re-runs renderToolbar for kind 0, or
 * renderFullscreenToggle for any other kind, on the stored window and scope.
 */
package app.ui2;

import functions.Function2;
import lang.Unit;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class WindowContentLambda implements Function2 {
    public final int kind;
    public final Window2 window;
    public final WindowScope scope;
    public final int changed;

    public WindowContentLambda(Window2 window, WindowScope scope, int changed, int kind) {
        this.kind = kind;
        this.window = window;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int flags = ComposeUpdater.updateChangedFlags(this.changed | 1);
                window.renderToolbar(this.scope, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                window.renderFullscreenToggle(this.scope, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
