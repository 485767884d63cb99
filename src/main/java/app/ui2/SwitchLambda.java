/*
 * Renders one of two item lists for a window group controller under a shared label. variant
 * selects the branch: 0 renders slots.rightSlot with ContentItems.firstSlot, and any other value
 * renders slots.bottomSlot with ContentItems.secondSlot.
 */
package app.ui2;

import app.ui.common.ComposeUtils;
import app.window.WindowGroupController;
import L6.e_2;
import V.p_2;
import x6.n_2;

public final class SwitchLambda implements e_2 {
    /**
     * Because the switch has only case 0 and default, values such as 1 or 5 all select the bottom
     * slot.
     */
    public final int variant;
    public final WindowGroupController controller;
    public final ThreeSlots slots;
    public final String label;

    public SwitchLambda(WindowGroupController controller, ThreeSlots slots, String label, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.slots = slots;
        this.label = label;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                p_2 composer = (p_2) p1;
                // Renders unless nothing changed and the composer may skip this group.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.x()) {
                    ComposeUtils.renderItemList(this.controller, this.slots.rightSlot, this.label, ContentItems.firstSlot, true, composer, 27648);
                } else {
                    composer.L();
                }
                return n_2.a;
            default:
                p_2 composer2 = (p_2) p1;
                // For example, p2 = 6 gives 6 & 3 = 2, so rendering is skipped only if
                // composer2.x() is true, while p2 = 3 always renders.
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.x()) {
                    // Identical to the first branch apart from the slot and content pair.
                    ComposeUtils.renderItemList(this.controller, this.slots.bottomSlot, this.label, ContentItems.secondSlot, true, composer2, 27648);
                } else {
                    composer2.L();
                }
                return n_2.a;
        }
    }
}
