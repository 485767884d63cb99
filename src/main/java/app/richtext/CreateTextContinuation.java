/*
 * Coroutine step that builds a ReadOnlySpannedText from the tracker's text and returns it as the
 * step's result. create makes a fresh step bound to the same tracker, and invoke builds one and
 * runs it right away with Unit as input.
 */
package app.richtext;

import app.func.ComposableFunction2;
import app.result.Outcome;
import app.text2.ReadOnlySpannedText;
import coroutine.Completion;
import coroutine.context.ContextProvider;
import coroutine.impl.CoroutineImplBase;
import kotlin.Unit;

public final class CreateTextContinuation extends CoroutineImplBase implements ComposableFunction2 {
    public final EditorSpanTracker owner;

    public CreateTextContinuation(EditorSpanTracker owner, Completion completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Completion create(Completion completion, Object arg00) {
        return new CreateTextContinuation(owner, completion);
    }

    @Override
    public final Object invoke(Object arg00, Object arg01) {
        // The first argument must be a ContextProvider and the second a Completion, or these casts
        // throw ClassCastException.
        return ((CreateTextContinuation) create((Completion)arg01, (ContextProvider)arg00)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed earlier result is rethrown here, before any text is built.
        Outcome.throwOnFailure(result);

        long start = System.nanoTime();

        ReadOnlySpannedText text = new ReadOnlySpannedText(this.owner.text);

        long delta = (System.nanoTime() - start) / 1000000;
        return text;
    }
}
