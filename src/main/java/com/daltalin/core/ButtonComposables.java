/*
 * Builds four d0.b_2 slots when the class loads and exposes them as static fields. Each slot wraps
 * one ButtonLabels or ComposableLambdas instance with a fixed integer key and false, and
 * buttonContent and confirmButton share one slot.
 */
package com.daltalin.core;

public abstract class ButtonComposables {
    public static final d0.b_2 confirmButton;
    public static final d0.b_2 dismissButton;
    public static final d0.b_2 title;
    public static final d0.b_2 text;
    // the exit dialog's confirm button content, the name app.ui2.WindowPanel (case 7) reads it by
    public static final d0.b_2 buttonContent;

    static {
        d0.b_2 composableSlot = new d0.b_2(2038217805, ButtonLabels.DIALOG_CONFIRM_LABEL, false);
        confirmButton = composableSlot;
        // This is the same object as confirmButton, so the two fields are always identical
        // references.
        buttonContent = composableSlot;
        d0.b_2 composableSlot2 = new d0.b_2(1414936203, ButtonLabels.DIALOG_DISMISS_LABEL, false);
        dismissButton = composableSlot2;
        d0.b_2 composableSlot3 = new d0.b_2(784846521, ComposableLambdas.DIALOG_TITLE, false);
        title = composableSlot3;
        d0.b_2 composableSlot4 = new d0.b_2(-1674277928, ComposableLambdas.DIALOG_TEXT, false);
        text = composableSlot4;
    }
}
