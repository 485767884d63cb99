package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click and dismiss actions that set a boolean state, picked by kind: the kinds that open something
 * (a menu action, a dialog, the exit prompt) set it to true, the kinds that dismiss it set false.
 */
public final class StateSetter2 implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateSetter2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // AboutWindow's dialog and AppContent's exit prompt are dismissed
            case 27:
            case 29:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // 7, 8: file menu open/select, 13: search suggestion, 26: AboutWindow's dialog, 28: back pressed
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
