/*
 * Names the four modes the file manager can run in.
 */
package app.storage;

public enum FileManagerMode {
    NORMAL_MODE,
    SELECTION_MODE,
    PASTE_MODE,
    SEARCH_MODE
}
