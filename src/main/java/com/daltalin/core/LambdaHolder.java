/*
 * Creates three d0.b_2 slots when the class loads. title wraps ComposableLambdas.TITLE, and the
 * two button fields wrap ButtonLabels modes 0 and 1, each with its own integer key and false.
 */
package com.daltalin.core;

public abstract class LambdaHolder {
    public static final d0.b_2 title;
    public static final d0.b_2 confirmButton;
    public static final d0.b_2 dismissButton;

    static {
        d0.b_2 composableSlot = new d0.b_2(-481782513, ComposableLambdas.TITLE, false);
        title = composableSlot;
        d0.b_2 composableSlot2 = new d0.b_2(-2010488109, ButtonLabels.CONFIRM_LABEL, false);
        confirmButton = composableSlot2;
        d0.b_2 composableSlot3 = new d0.b_2(-695539702, ButtonLabels.DISMISS_LABEL, false);
        dismissButton = composableSlot3;
    }
}
