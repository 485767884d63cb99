package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click and dismiss actions that set a boolean state, picked by kind: the kinds that open something
 * (a menu action, a dialog, the exit prompt) set it to true, the kinds that dismiss it set false;
 * kinds 14 to 25 (the sort dialog's rows) set a sort field or order.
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
            // the sort dialog's rows and their radio buttons (app.storage.SortOptionsContent): the field, the order
            case 14:
            case 19:
                this.state.setValue(app.storage.SortField.NAME);
                return Unit.INSTANCE;
            case 20:
            case 21:
                this.state.setValue(app.storage.SortField.SIZE);
                return Unit.INSTANCE;
            case 22:
            case 23:
                this.state.setValue(app.storage.SortField.TIME);
                return Unit.INSTANCE;
            case 24:
            case 25:
                this.state.setValue(app.storage.SortField.TYPE);
                return Unit.INSTANCE;
            case 15:
            case 16:
                this.state.setValue(app.storage.SortOrder.ASCENDING);
                return Unit.INSTANCE;
            case 17:
            case 18:
                this.state.setValue(app.storage.SortOrder.DESCENDING);
                return Unit.INSTANCE;
            // 7, 8: file menu open/select, 13: search suggestion, 26: AboutWindow's dialog, 28: back pressed
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
