/*
 * Holds the resumption state for SlotCoordinator.run, in the same way LayoutContinuation does for
 * execute. invokeSuspend saves the result, sets the top bit of label and re-enters run with this
 * object and two null arguments.
 */
package app.ui2;

import continuations.Continuation2;

public final class SlotContinuation extends Continuation2 {
    public int label;
    public com.daltalin.core.AppContextWrapper host;
    public java.lang.Object result;
    public java.util.List items;
    public final SlotCoordinator owner;

    public SlotContinuation(SlotCoordinator coordinator, Continuation2 continuation) {
        super(continuation);
        this.owner = coordinator;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.run(null, null, this);
    }
}
