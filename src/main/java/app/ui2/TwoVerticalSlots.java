/*
 * Value type for a layout of two rail groups, top then bottom, whose base list holds them in that
 * order. Equality, hashing and text all depend only on the two slots.
 */
package app.ui2;

import checks.Checks;

public final class TwoVerticalSlots extends SlotGroup {
    public final RailGroupState bottomSlot;
    public final RailGroupState topSlot;

    public TwoVerticalSlots(RailGroupState topSlot, RailGroupState bottomSlot) {
        // The null checks run after super, so a null slot still throws here before the fields are
        // set.
        super(new RailGroupState[]{topSlot, bottomSlot});
        Checks.checkNotNullParameter("topSlot", topSlot);
        Checks.checkNotNullParameter("bottomSlot", bottomSlot);
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoVerticalSlots)) {
            return false;
        }
        TwoVerticalSlots twoVerticalSlots = (TwoVerticalSlots) obj;
        return Checks.areEqual(topSlot, twoVerticalSlots.topSlot) && Checks.areEqual(bottomSlot, twoVerticalSlots.bottomSlot);
    }

    @Override
    public final int hashCode() {
        // Top hash times 31 plus bottom hash: hashes 2 and 5 give 67, so swapping the slots
        // usually changes the hash.
        return bottomSlot.hashCode() + (topSlot.hashCode() * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "TwoVerticalSlots(topSlot=" + topSlot + ", bottomSlot=" + bottomSlot + ")";
    }
}
