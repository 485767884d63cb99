package app.spans;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui3.ComposeContentLambda;

import editor.TaskRunner;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * An R8 group of one-argument lambdas with three captured values, the kind picking the body (kinds 0
 * RegionApplyJob, 4 app.ui3.ComposeContentLambda, 8 app.ui2.ComposeLambda, 9 app.ui2.ScreenLambda).
 * Kind 4 lays out a file list, one lazy item per entry, each drawn by the row slot in the list's constraints
 * (app.ui3.ComposeContentLambda case 3 builds it, case 2 is the item). Kind 8: the keyboard action of the editor
 * dialog's field, the same task as its confirm button (editor.TaskRunner kind 8). The other kinds' bodies are
 * not written yet: they throw.
 */
public final class ActionDispatcher implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 4: {
                LazyListScope scope = (LazyListScope) arg;
                Iterator it = ((Iterable) this.first).iterator();
                while (it.hasNext()) {
                    ComposeContentLambda item = new ComposeContentLambda(this.second, it.next(), this.third, 2);
                    scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1093513421, true, item));
                }
                return Unit.INSTANCE;
            }
            case 8:
                return new TaskRunner(this.first, this.second, this.third, 8).invoke();
            default:
                throw new UnsupportedOperationException("app.spans.ActionDispatcher kind " + this.kind);
        }
    }
}
