package app.storage;

/** How a file is stored (app.util.AppUtils.resolveStorageMode). */
public enum StorageMode {
    FAST,
    NONE,
    SLOW
}
