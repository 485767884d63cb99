package app.cache;

import app.storage.FileNode2;

/** An entry of a file list (app.ui3.ComposeContentLambda case 2): the node, and the label its row shows. */
public final class CacheEntry {
    public final FileNode2 node;
    public final String label;
    /** The entry's state; ActionHandler case 10 counts and renders only entries with state 0. */
    public int state;

    public CacheEntry(FileNode2 node, String label) {
        this.node = node;
        this.label = label;
    }
}
