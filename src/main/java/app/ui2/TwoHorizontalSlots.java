/*
 * Side-by-side layout of two RailGroupStates, both null-checked, passed to SlotGroup as left then
 * right, with value equality on both slots.
 */
package app.ui2;

import app.util2.Intrinsics;

public final class TwoHorizontalSlots extends SlotGroup {
    public final RailGroupState leftSlot;
    public final RailGroupState rightSlot;

    public TwoHorizontalSlots(RailGroupState leftSlot, RailGroupState rightSlot) {
        super(new RailGroupState[]{leftSlot, rightSlot});
        Intrinsics.checkNotNullParameter("leftSlot", leftSlot);
        Intrinsics.checkNotNullParameter("rightSlot", rightSlot);
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoHorizontalSlots)) {
            return false;
        }
        TwoHorizontalSlots twoHorizontalSlots = (TwoHorizontalSlots) obj;
        // Compares left with left and right with right, so swapped slots are not equal.
        return Intrinsics.areEqual(this.leftSlot, twoHorizontalSlots.leftSlot) && Intrinsics.areEqual(this.rightSlot, twoHorizontalSlots.rightSlot);
    }

    @Override
    public final int hashCode() {
        // The hash is left*31+right: slot hashes 1 and 2 give 33, and swapped they give 63. This
        // matches the position-sensitive equals.
        return this.rightSlot.hashCode() + (this.leftSlot.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TwoHorizontalSlots(leftSlot=" + this.leftSlot + ", rightSlot=" + this.rightSlot + ")";
    }
}
