/*
 * Describes one file or directory as a StorageNode whose name, path, size, timestamp and directory
 * flag are fixed at construction. The backing java.io.File is set separately and must be present
 * before listChildren, openStream, getParent or toFile run. Child and parent nodes come from
 * AppUtils.createFileInfo, and equality and hashing use only the five fixed values.
 */
package app.storage;

import checks.RuntimeChecks;
import collections.Empty;
import hashing.HashCodes;
import util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

public final class FileNode extends StorageNode {
    /**
     * The constructor does not set this field, so whoever builds the node has to assign it before
     * anything reads it through getFile.
     */
    public File file;
    public final String name;
    public final String path;
    public final long size;
    public final long lastModified;
    public final boolean directory;

    public FileNode(long size, long lastModified, String name, String path, boolean directory) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
        this.directory = directory;
    }

    @Override
    public final Object listChildren() {
        Object obj = Empty.LIST;
        if (!this.directory) {
            return obj;
        }
        // java.io.File.listFiles returns null when the path is not a directory or an I/O error
        // occurs. In that case the same empty list as for a non-directory is returned.
        File[] listFiles = getFile().listFiles();
        if (listFiles != null) {
            ArrayList nodes = new ArrayList(listFiles.length);
            for (File file : listFiles) {
                RuntimeChecks.checkNotNull(file);
                nodes.add(AppUtils.createFileInfo(file));
            }
            // Keep only the first node for each name.
            HashSet seenNames = new HashSet();
            ArrayList unique = new ArrayList();
            for (Object next : nodes) {
                // The cast requires createFileInfo to return a FileNode. When a later node has an
                // equal name, HashSet.add returns false and the node is dropped, while the listing
                // order is kept.
                if (seenNames.add(((FileNode) next).name)) {
                    unique.add(next);
                }
            }
            return unique;
        }
        return obj;
    }

    @Override
    public final InputStream openStream() {
        try {
            return new FileInputStream(getFile());
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final long getLastModified() {
        return this.lastModified;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileNode)) {
            return false;
        }
        FileNode fileNode = (FileNode) obj;
        // The backing file is not compared, so two nodes with equal name, path, size, timestamp
        // and flag are equal even if their file fields differ.
        if (!RuntimeChecks.areEqual(this.name, fileNode.name) || !RuntimeChecks.areEqual(this.path, fileNode.path) || this.size != fileNode.size || this.lastModified != fileNode.lastModified || this.directory != fileNode.directory) {
            return false;
        }
        return true;
    }

    @Override
    public final StorageNode getParent() {
        File parentFile = getFile().getParentFile();
        if (parentFile != null) {
            return AppUtils.createFileInfo(parentFile);
        }
        return null;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    public final int hashCode() {
        // Uses the same five values as equals, so equal nodes hash alike; a null name makes this
        // throw NullPointerException. 1231 and 1237 match Boolean.hashCode for true and false.
        int hashCode = (Long.hashCode(this.lastModified) + ((Long.hashCode(this.size) + HashCodes.combine(this.name.hashCode() * 31, 31, this.path)) * 31)) * 31;
        int i = 1231;
        if (!this.directory) {
            i = 1237;
        }
        return hashCode + i;
    }

    @Override
    public final boolean isDirectory() {
        return this.directory;
    }

    public final java.io.File getFile() {
        File value = this.file;
        if (value != null) {
            return value;
        }
        // If throwUninitialized returns, the throw null statement raises a NullPointerException,
        // so getFile never yields null.
        RuntimeChecks.throwUninitialized("file");
        throw null;
    }

    // The file, as the file window asks for it.
    public final File toFile() {
        return getFile();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileNode(name=");
        sb.append(this.name);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", isDirectory=");
        return org.apache.commons.compress.harmony.pack200.a_2.z(sb, this.directory, ')');
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception is thrown with its own runtime
        // type and the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
