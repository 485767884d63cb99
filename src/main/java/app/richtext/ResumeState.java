/*
 * Continuation frame for the tracker's awaitIdle. resume stores the incoming value in input, sets
 * the sign bit of label and calls awaitIdle again with this frame.
 */
package app.richtext;

import app.util2.Holder;
import coroutine.impl.Continuation2;

public final class ResumeState extends Continuation2 {
    public Object savedState;
    public Object input;
    public int label;
    public Holder context;
    public final EditorSpanTracker owner;

    public ResumeState(EditorSpanTracker owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(final Object param) {
        this.input = param;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitIdle(this);
    }
}
