package textfield;

import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * foundation's drag step after a long press (detectDragGesturesAfterLongPress's lambda, handing each move to the text
 * drag observer; package-private there), as the left-out app.ui.common.ComposeUtils.handleDragGesture builds it: the
 * move's offset goes to onDrag and the change is consumed. kind is R8's lambda-group kind (1, the only one its caller builds).
 */
public final class ObserverCallback implements Function1<PointerInputChange, Unit> {
    public final DragObserver observer;
    public final int kind;

    public ObserverCallback(DragObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PointerInputChange change) {
        this.observer.onDrag(PointerEventKt.positionChange(change));
        change.consume();
        return Unit.INSTANCE;
    }
}
