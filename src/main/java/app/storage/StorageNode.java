/*
 * Adapts subclasses to FileNode2. The modified time, children and name are forwarded to
 * getLastModified, listChildren and getName, and the type is derived from the name.
 */
package app.storage;

/**
 * Base of the storage nodes: children are listed by listChildren, the type is the name's extension.
 */
public abstract class StorageNode implements FileNode2 {

    public abstract Object listChildren();

    public abstract long getLastModified();

    @Override
    public abstract StorageNode getParent();

    @Override
    public long getModified() {
        return getLastModified();
    }

    @Override
    @SuppressWarnings("unchecked")
    public java.util.List<FileNode2> children() {
        return (java.util.List<FileNode2>) listChildren();
    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public String getType() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        // "Photo.JPG" gives "jpg". A directory, a name without a dot, or a name ending in a dot
        // gives "".
        return isDirectory() || dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
