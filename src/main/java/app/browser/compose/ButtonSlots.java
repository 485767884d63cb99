/*
 * Holds three d0.b_2 instances, each pairing a fixed int key with one content lambda singleton and
 * false.
 */
package app.browser.compose;

public abstract class ButtonSlots {
    public static final d0.b_2 primaryButtonLabelSlot = new d0.b_2(-1477643551, ButtonLabelContent.primaryButtonLabel, false);
    public static final d0.b_2 secondaryButtonLabelSlot = new d0.b_2(1510181347, ButtonLabelContent.secondaryButtonLabel, false);
    public static final d0.b_2 emptyStateTextSlot = new d0.b_2(1619201269, ContentSlotLambda.emptyStateText, false);
}
