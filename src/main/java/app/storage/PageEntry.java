package app.storage;

import java.io.File;

/**
 * A place the file manager offers as a start (FileConfiguration.home): a storage root or a project folder, with
 * the name shown for it.
 */
public final class PageEntry {
    public final File dir;
    public final String name;

    public PageEntry(File dir, String name) {
        this.dir = dir;
        this.name = name;
    }
}
