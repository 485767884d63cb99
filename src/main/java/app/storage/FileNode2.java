package app.storage;

import java.io.InputStream;

/**
 * A node of the file tree the file manager shows (FileNode for local files).
 */
public interface FileNode2 {
    String getName();

    String getPath();

    // The path, under the name app.ui2.ScreenLambda reads it by.
    default String getPathString() {
        return getPath();
    }

    FileNode2 getParent();

    boolean isDirectory();

    long getSize();

    long getModified();

    // The sort key of the type order: the name's extension, empty for directories.
    String getType();

    // The extension, under the name BrowserWindow.matchesAccept reads it by.
    default String getExtension() {
        return getType();
    }

    // Whether the node is on storage read without a copy (app.util.AppUtils.resolveStorageMode); none is here.
    default boolean isFast() {
        return false;
    }

    InputStream openStream();

    // The entries of a folder (none for a file).
    java.util.List<FileNode2> children();

    // The name, as the Kotlin callers ask for it.
    String name();

    // The key app.cache.SettingsCache caches a folder's entries under: its path.
    default String getKey() {
        return getPath();
    }

    // The entries, as app.cache.SettingsCache loads them.
    default java.util.List<FileNode2> load() {
        return children();
    }
}
