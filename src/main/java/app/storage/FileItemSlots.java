package app.storage;

import compose.runtime.lambda.ComposableSlot;

/**
 * The slots of the search dialog's folder field (app.util.AppUtils.showFileItem): the leading one is a folder
 * icon; what the supporting one showed is not known from its callers, so it shows nothing.
 */
public abstract class FileItemSlots {
    public static final ComposableSlot leadingContent = new ComposableSlot(-1436810307, (L6.e_2) (composer, changed) -> folderIcon((V.p_2) composer), false);
    public static final ComposableSlot supportingContent = new ComposableSlot(1330233949, (L6.e_2) (composer, changed) -> x6.n_2.a, false);

    static Object folderIcon(V.p_2 composer) {
        material.MaterialIcon.icon(FolderIcons.folder(), null, null, 0L, composer, 48, 12);
        return x6.n_2.a;
    }
}
