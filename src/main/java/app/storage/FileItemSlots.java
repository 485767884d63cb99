package app.storage;

import compose.runtime.lambda.ComposableSlot;

/**
 * The slots of the search dialog's folder field (app.util.AppUtils.showFileItem): the leading one is a folder
 * icon (ScreenContent index 9); what the supporting one showed is not known from its callers, so it shows nothing.
 */
public abstract class FileItemSlots {
    public static final ComposableSlot leadingContent = new ComposableSlot(-1436810307, ScreenContent.variant9, false);
    public static final ComposableSlot supportingContent = new ComposableSlot(1330233949, (L6.e_2) (composer, changed) -> x6.n_2.a, false);
}
