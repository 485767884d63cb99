package archivenode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;

import app.storage.FileNode2;

import support.EditorSettingsKt;

/**
 * An archive as a folder of the file browser, and each of its entries (written from
 * app.storage.ArchiveDetectCoroutine's call): the archive node lists the entries read from it as a tree of nodes.
 */
public final class ArchiveTreeNode implements FileNode2 {
    public final FileNode2 archive;
    public final List entries;
    // The node's path inside the archive: "" for the archive itself, a folder's ends with '/'.
    public final String prefix;
    public final ArchiveTreeNode parent;
    // The entry read for this node; null for the archive itself and for a folder only its entries' paths name.
    public final ArchiveEntry entry;

    public ArchiveTreeNode(FileNode2 archive, List entries) {
        this(archive, entries, "", null, null);
    }

    private ArchiveTreeNode(FileNode2 archive, List entries, String prefix, ArchiveTreeNode parent, ArchiveEntry entry) {
        this.archive = archive;
        this.entries = entries;
        this.prefix = prefix;
        this.parent = parent;
        this.entry = entry;
    }

    // An entry's path without a leading "./" or "/".
    private static String pathOf(ArchiveEntry entry) {
        String name = entry.getName().replace('\\', '/');
        while (name.startsWith("./") || name.startsWith("/")) {
            name = name.substring(name.charAt(0) == '.' ? 2 : 1);
        }
        return entry.isDirectory() && !name.endsWith("/") ? name + "/" : name;
    }

    @Override
    public final String getName() {
        if (this.prefix.isEmpty()) {
            return this.archive.getName();
        }
        String path = this.prefix.endsWith("/") ? this.prefix.substring(0, this.prefix.length() - 1) : this.prefix;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public final String getPath() {
        if (this.prefix.isEmpty()) {
            return this.archive.getPath();
        }
        String path = this.prefix.endsWith("/") ? this.prefix.substring(0, this.prefix.length() - 1) : this.prefix;
        return this.archive.getPath() + "/" + path;
    }

    @Override
    public final FileNode2 getParent() {
        return this.parent != null ? this.parent : this.archive.getParent();
    }

    @Override
    public final boolean isDirectory() {
        return this.prefix.isEmpty() || this.prefix.endsWith("/");
    }

    @Override
    public final long getSize() {
        if (this.prefix.isEmpty()) {
            return this.archive.getSize();
        }
        return this.entry != null ? Math.max(this.entry.getSize(), 0L) : 0L;
    }

    @Override
    public final long getModified() {
        if (this.prefix.isEmpty()) {
            return this.archive.getModified();
        }
        return this.entry != null ? this.entry.getLastModifiedDate().getTime() : 0L;
    }

    @Override
    public final String getType() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return isDirectory() || dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    // The archive itself reads as its file; an entry file reads from a new pass over the archive, positioned at it.
    @Override
    public final InputStream openStream() {
        if (this.prefix.isEmpty()) {
            return this.archive.openStream();
        }
        if (isDirectory()) {
            return null;
        }
        ArchiveInputStream stream = EditorSettingsKt.openArchiveStream(this.archive);
        if (stream == null) {
            return null;
        }
        try {
            ArchiveEntry next = stream.getNextEntry();
            while (next != null) {
                if (pathOf(next).equals(this.prefix)) {
                    return stream;
                }
                next = stream.getNextEntry();
            }
            stream.close();
        } catch (Exception e) {
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // The entries right below this folder; a folder its entries' paths name without an entry of its own is listed too.
    @Override
    public final List<FileNode2> children() {
        if (!isDirectory()) {
            return new ArrayList<>();
        }
        LinkedHashMap<String, ArchiveTreeNode> children = new LinkedHashMap<>();
        for (Object item : this.entries) {
            ArchiveEntry archiveEntry = (ArchiveEntry) item;
            String path = pathOf(archiveEntry);
            if (!path.startsWith(this.prefix) || path.length() == this.prefix.length()) {
                continue;
            }
            int slash = path.indexOf('/', this.prefix.length());
            if (slash < 0 || slash == path.length() - 1) {
                children.put(path, new ArchiveTreeNode(this.archive, this.entries, path, this, archiveEntry));
            } else {
                String folder = path.substring(0, slash + 1);
                if (!children.containsKey(folder)) {
                    children.put(folder, new ArchiveTreeNode(this.archive, this.entries, folder, this, null));
                }
            }
        }
        return new ArrayList<FileNode2>(children.values());
    }

    @Override
    public final String name() {
        return getName();
    }
}
