/*
 * Draws a stored label as text inside a button row. invoke receives the row scope, the composer
 * and a changed-flags integer. It checks that the scope is non-null, then either skips the group
 * or draws the label with every other text option left at its default.
 */
package app.ui3;

import base.Unit;

import app.util2.Intrinsics;

import functions.ComposableFunction3;

import layout.RowScope;

import material.MaterialTextKt;

import runtime.Composer;

public final class ButtonLabelLambda implements ComposableFunction3 {
    public final String label;
    /**
     * Picks the switch arm in invoke. Arm 0 and every other value draw the label the same way.
     */
    public final int branch;

    public ButtonLabelLambda(String label, int branch) {
        this.branch = branch;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.branch) {
            case 0: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", rowScope);
                // The test holds when bit 0x10 is set and bit 0x01 is clear. Flags 16 give 16 & 17
                // = 16, so the group is skipped if the composer is skipping. Flags 17 or 0 always
                // draw the text.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any branch value other than 0 ends up here, including negatives.
            default: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$Button", rowScope);
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialTextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
