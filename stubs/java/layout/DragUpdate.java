package layout;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * foundation's mouse-selection drag step (SelectionGesturesKt's mouseSelection lambda, package-private there), as the
 * left-out app.ui.common.ComposeUtils.handleSelectionPress builds it: each move extends the selection with the press's
 * adjustment, and a move that changed it is consumed. kind is R8's lambda-group kind (18, the only one its caller builds).
 */
public final class DragUpdate implements Function1<PointerInputChange, Unit> {
    public final common.SelectionObserver observer;
    public final int kind;
    public final SelectionAdjustment adjustment;

    public DragUpdate(common.SelectionObserver observer, int kind, SelectionAdjustment adjustment) {
        this.observer = observer;
        this.kind = kind;
        this.adjustment = adjustment;
    }

    @Override
    public Unit invoke(PointerInputChange change) {
        if (this.observer.onDrag(((pointer.InputChange) (Object) change).position, this.adjustment)) {
            change.consume();
        }
        return Unit.INSTANCE;
    }
}
