package app.cache;

/**
 * How the file manager shows a folder; the label is the value of the show_files_as preference.
 */
public enum ViewMode {
    ICONS("icons"),
    TREE("tree"),
    LIST("list");

    public final String label;

    ViewMode(String label) {
        this.label = label;
    }
}
