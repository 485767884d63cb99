/*
 * Coroutine step that stores the current System.nanoTime reading in the tracker's settledNanos and
 * then calls updateEditorState. create builds a fresh step bound to the same tracker, and invoke
 * runs it right away with Unit as input.
 */
package app.richtext;

import app.func.ComposableFunction2;
import app.result.Outcome;
import coroutine.Completion;
import coroutine.context.ContextProvider;
import coroutine.impl.CoroutineImplBase;
import kotlin.Unit;

public final class UpdateTimestampContinuation extends CoroutineImplBase implements ComposableFunction2 {
    public final EditorSpanTracker owner;

    public UpdateTimestampContinuation(EditorSpanTracker owner, Completion completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Completion create(Completion completion, Object arg00) {
        return new UpdateTimestampContinuation(owner, completion);
    }

    @Override
    public final Object invoke(Object arg00, Object arg01) {
        return ((UpdateTimestampContinuation) create((Completion)arg01, (ContextProvider)arg00)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed earlier result is rethrown here, so neither the timestamp nor the state is
        // touched.
        Outcome.throwOnFailure(result);

        // Written before updateEditorState runs, so that call already sees the new timestamp.
        this.owner.settledNanos = System.nanoTime();

        this.owner.updateEditorState();
        return Unit.INSTANCE;
    }
}
