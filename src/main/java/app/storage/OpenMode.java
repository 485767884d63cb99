package app.storage;

/** How a file node opens in the file browser (app.filetype.openModeOf): not as a folder, as a folder, or after a look inside. */
public enum OpenMode {
    CANCEL,
    FAST,
    SLOW
}
