/*
 * One-slot layout: wraps a single RailGroupState, hands it to SlotGroup as a one-element array,
 * and defines value equality on that slot.
 */
package app.ui2;

import app.util2.Intrinsics;

public final class SingleSlot extends SlotGroup {
    public final RailGroupState slot;

    public SingleSlot(RailGroupState slot) {
        super(new RailGroupState[]{slot});
        Intrinsics.checkNotNullParameter("slot", slot);
        this.slot = slot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleSlot)) {
            return false;
        }
        SingleSlot singleSlot = (SingleSlot) obj;
        return Intrinsics.areEqual(this.slot, singleSlot.slot);
    }

    @Override
    public final int hashCode() {
        // The hash is the slot's own hash, which stays consistent with equals comparing only the
        // slot.
        return this.slot.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleSlot(slot=" + this.slot + ")";
    }
}
