/*
 * Wraps another FileNode2 and forwards each of its methods to that file unchanged. The wrapper
 * therefore reports the same name, path, parent, size, date, type, stream and children as the
 * wrapped file, and it keeps no state besides that reference.
 */
package filenode;

import java.io.InputStream;
import java.util.List;

import app.storage.FileNode2;

/**
 * A file app.storage.ArchiveDetectCoroutine could open but not read as an archive: the file itself, as a node
 * (written from that call).
 */
public final class ReadableFileNode implements FileNode2 {
    public final FileNode2 file;

    public ReadableFileNode(FileNode2 file) {
        this.file = file;
    }

    @Override
    public final String getName() {
        return this.file.getName();
    }

    @Override
    public final String getPath() {
        return this.file.getPath();
    }

    @Override
    public final FileNode2 getParent() {
        return this.file.getParent();
    }

    @Override
    public final boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public final long getSize() {
        return this.file.getSize();
    }

    @Override
    public final long getModified() {
        return this.file.getModified();
    }

    @Override
    public final String getType() {
        return this.file.getType();
    }

    @Override
    public final InputStream openStream() {
        return this.file.openStream();
    }

    @Override
    public final List<FileNode2> children() {
        return this.file.children();
    }

    /**
     * name() forwards to the wrapped file's name(), not to getName(), so the two keep whatever
     * difference the wrapped file gives them.
     */
    @Override
    public final String name() {
        return this.file.name();
    }
}
