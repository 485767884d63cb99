/*
 * Exposes nineteen d0.b_2 fields, each built once at class load from a fixed int key, one
 * ContentSlotLambda singleton and false. Every use of a field refers to that same instance. The
 * lambda named on each line fixes which branch of ContentSlotLambda.invoke runs, and each key here
 * is distinct.
 */
package app.browser.compose;

public abstract class ComposableSlots {
    /**
     * Wraps kind 10, a text branch. Swapping the lambda on a line changes what the slot emits
     * without changing its key.
     */
    public static final d0.b_2 actionTextSlot = new d0.b_2(2057755950, ContentSlotLambda.actionText, false);
    public static final d0.b_2 appIconSlot = new d0.b_2(-1754764836, ContentSlotLambda.appIcon, false);
    public static final d0.b_2 bodyTextSlot = new d0.b_2(-1486765937, ContentSlotLambda.bodyText, false);
    public static final d0.b_2 captionTextSlot = new d0.b_2(-1890514932, ContentSlotLambda.captionText, false);
    public static final d0.b_2 desktopWindowsIconSlot = new d0.b_2(1656183273, ContentSlotLambda.desktopWindowsIcon, false);
    public static final d0.b_2 errorTextSlot = new d0.b_2(-656112303, ContentSlotLambda.errorText, false);
    public static final d0.b_2 helperTextSlot = new d0.b_2(-452873793, ContentSlotLambda.helperText, false);
    public static final d0.b_2 hintTextSlot = new d0.b_2(1683008965, ContentSlotLambda.hintText, false);
    public static final d0.b_2 labelTextSlot = new d0.b_2(-1902092754, ContentSlotLambda.labelText, false);
    /**
     * Both leadingIcon (kind 1) and trailingIcon (kind 7) reach icon branches. Kind 7 shares its
     * u0_2.U() source with menuIcon, kind 9.
     */
    public static final d0.b_2 leadingIconSlot = new d0.b_2(-1504476416, ContentSlotLambda.leadingIcon, false);
    public static final d0.b_2 menuIconSlot = new d0.b_2(401199778, ContentSlotLambda.menuIcon, false);
    public static final d0.b_2 messageTextSlot = new d0.b_2(-1071439120, ContentSlotLambda.messageText, false);
    public static final d0.b_2 openInBrowserIconSlot = new d0.b_2(-649780692, ContentSlotLambda.openInBrowserIcon, false);
    public static final d0.b_2 placeholderTextSlot = new d0.b_2(-659005981, ContentSlotLambda.placeholderText, false);
    public static final d0.b_2 rightIconSlot = new d0.b_2(1086164293, ContentSlotLambda.rightIcon, false);
    public static final d0.b_2 storageIconSlot = new d0.b_2(180872942, ContentSlotLambda.storageIcon, false);
    public static final d0.b_2 tabsIconSlot = new d0.b_2(-234453875, ContentSlotLambda.tabsIcon, false);
    public static final d0.b_2 titleTextSlot = new d0.b_2(-1926993816, ContentSlotLambda.titleText, false);
    /**
     * emptyStateText, kind 19, has no field in this class. Its wrapper is
     * ButtonSlots.emptyStateTextSlot.
     */
    public static final d0.b_2 trailingIconSlot = new d0.b_2(-1065107509, ContentSlotLambda.trailingIcon, false);
}
