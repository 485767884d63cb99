package app.storage;

import java.io.File;

/**
 * A place the file manager offers as a start (FileConfiguration.home): a storage root or a project folder, with
 * the name shown for it.
 */
public final class PageEntry {
    public final File file;
    public final String label;

    public PageEntry(File file, String label) {
        this.file = file;
        this.label = label;
    }
}
