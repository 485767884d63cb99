/*
 * Holds the resumption state for SlotCoordinator.execute. invokeSuspend records the result, sets
 * the top bit of label and calls execute again with this object, passing null for the other two
 * arguments. The saved fields carry the values kept between suspensions.
 */
package app.ui2;

import continuations.Continuation2;

public final class LayoutContinuation extends Continuation2 {
    /**
     * Step counter, whose top bit is set on each resume.
     */
    public int label;
    public int index;
    public int count;
    public java.lang.Object result;
    public com.daltalin.core.AppContextWrapper host;
    public SlotPlacement[] slots;
    public java.util.List items;
    public long offset;
    public final SlotCoordinator owner;

    public LayoutContinuation(SlotCoordinator coordinator, Continuation2 continuation) {
        super(continuation);
        this.owner = coordinator;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.execute(null, null, this);
    }
}
