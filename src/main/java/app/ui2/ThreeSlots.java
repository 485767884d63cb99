/*
 * Three-slot layout of left, right and bottom RailGroupStates, passed to SlotGroup in that order,
 * with value equality over all three positions.
 */
package app.ui2;

import app.util2.Intrinsics;

public final class ThreeSlots extends SlotGroup {
    public final RailGroupState leftSlot;
    public final RailGroupState rightSlot;
    public final RailGroupState bottomSlot;

    public ThreeSlots(RailGroupState leftSlot, RailGroupState rightSlot, RailGroupState bottomSlot) {
        super(new RailGroupState[]{leftSlot, rightSlot, bottomSlot});
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.bottomSlot = bottomSlot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreeSlots)) {
            return false;
        }
        ThreeSlots threeSlots = (ThreeSlots) obj;
        // Equal only to another ThreeSlots whose slots match position by position, so the same
        // states arranged differently are not equal.
        return Intrinsics.areEqual(this.leftSlot, threeSlots.leftSlot) && Intrinsics.areEqual(this.rightSlot, threeSlots.rightSlot) && Intrinsics.areEqual(this.bottomSlot, threeSlots.bottomSlot);
    }

    @Override
    public final int hashCode() {
        // The hash is ((left*31)+right)*31+bottom, so positions matter: with slot hashes 1, 2, 3
        // it is 1026, and swapping left and right gives 1956.
        return this.bottomSlot.hashCode() + ((this.rightSlot.hashCode() + (this.leftSlot.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ThreeSlots(leftSlot=" + this.leftSlot + ", rightSlot=" + this.rightSlot + ", bottomSlot=" + this.bottomSlot + ")";
    }
}
