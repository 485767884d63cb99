/*
 * Coroutine step that, while holding the tracker's monitor, calls owner.settings.l on the target
 * text and stores the Boolean result in the shared Holder. It returns the time that call took, in
 * whole milliseconds, as a Long.
 */
package app.richtext;

import app.func.ComposableFunction2;
import app.result.Outcome;
import app.text2.SpannedText;
import app.util2.Holder;
import coroutine.Completion;
import coroutine.context.ContextProvider;
import coroutine.impl.CoroutineImplBase;
import kotlin.Unit;

public final class MeasureContinuation extends CoroutineImplBase implements ComposableFunction2 {
    public final Holder result;
    public final SpannedText target;
    public final EditorSpanTracker owner;

    public MeasureContinuation(EditorSpanTracker owner, Holder result, SpannedText target, Completion completion) {
        super(2, completion);
        this.owner = owner;
        this.result = result;
        this.target = target;
    }

    @Override
    public final Completion create(Completion completion, Object arg00) {
        return new MeasureContinuation(owner, result, target, completion);
    }

    @Override
    public final Object invoke(Object arg00, Object arg01) {
        return ((MeasureContinuation) create((Completion)arg01, (ContextProvider)arg00)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object stepResult) {
        // A failed earlier result is rethrown here before the lock is taken.
        Outcome.throwOnFailure(stepResult);

        Long elapsed;
        EditorSpanTracker owner = this.owner;
        // Locking the tracker keeps this call and the Holder write from overlapping with other
        // code that locks the same tracker.
        synchronized (owner) {
            long start = System.nanoTime();

            // The cast requires the save callback to return a Boolean or null; anything else throws
            // ClassCastException.
            this.result.value = (Boolean) owner.settings.l(this.target);

            // Integer division truncates toward zero, so 2,500,000 ns gives 2 ms and anything
            // under 1 ms gives 0.
            long delta = (System.nanoTime() - start) / 1000000;
            elapsed = new Long(delta);
        }
        return elapsed;
    }
}
