/*
 * A callback that takes a CounterListener as its first argument and reports the span and range
 * captured at construction to that listener's onInsert.
 */
package app.text2;

import app.richtext.CounterListener;

public final class SetSpanAction implements L6.g_2 {
    public final EditableSpannable span;
    public final int start;
    public final int end;
    public final int flags;

    public SetSpanAction(EditableSpannable span, int start, int end, int flags) {
        this.span = span;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    @Override
    public final Object n(Object composer, Object changedInt, Object changedInt1, Object changedInt2) {
        // The first argument must be a CounterListener and the other three must be Integers, or
        // the casts and unboxing throw.
        CounterListener watcher = (CounterListener) composer;
        int start = ((Integer) changedInt).intValue();
        int end = ((Integer) changedInt1).intValue();
        int flags = ((Integer) changedInt2).intValue();
        M6.k_2.f("watcher", watcher);
        int modStart = this.start;
        // Sends the stored span, start, end and flags; the unboxed integers are not passed on.
        watcher.onInsert(this.span, modStart, this.end, this.flags);
        return x6.n_2.a;
    }
}
