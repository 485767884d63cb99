package anchors;

import app.ui2.RailGroupState;
import app.ui2.Window2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the left-out app.ui.common.ComposeUtils (written from its calls). Kind 6: the editor
 * pane's tab selects the window given (WindowGroupScaffold's changeCurrentWindow). Its kind 10 (the file browser's
 * view choice) is not written: no file shows it.
 */
public final class ValueCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        ((RailGroupState) this.target).setSelected((Window2) value);
        return Unit.INSTANCE;
    }
}
