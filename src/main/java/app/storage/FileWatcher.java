/*
 * Adapts Android FileObserver events for one path into calls on a FileChangeHandler. Each event
 * mask is tested bit by bit, and the bits for writes, moves, creation and deletion invoke the
 * handler's onChange callback. The watched File is kept so that a child name from an event can be
 * turned back into a File.
 */
package app.storage;

import android.os.FileObserver;

import checks.RuntimeChecks;
import functions.Callback;
import watch.FileChangeHandler;

import java.io.File;

public final class FileWatcher extends FileObserver {
    public final FileChangeHandler listener;
    public final File file;

    public FileWatcher(FileChangeHandler handler, File file) {
        super(file.getPath());
        this.listener = handler;
        this.file = file;
    }

    // Events that change the watched contents invoke the handler's change callback.
    public final void onEvent(int event, String name) {
        File changed;
        if (name != null) {
            // A null name means the event concerns the watched path itself; otherwise the child
            // name is joined to the path with a slash.
            changed = new File(this.file.getPath() + "/" + name);
        } else {
            changed = this.file;
        }
        FileChangeHandler handler = this.listener;
        // The access bit (1), like attribute change (4), close without writing (16) and open (32),
        // only runs the checks and never calls onChange. In every block, getClass() throws
        // NullPointerException if listener is null.
        int accessed = event & 1;
        if (accessed != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
        }
        if ((event & 4) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
        }
        if ((event & 16) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
        }
        // Each set bit among close after writing (8), create (256), delete (512), delete self
        // (1024), modify (2), moved from (64), moved to (128) and move self (2048) calls onChange
        // once. A mask of 10 (modify plus close after writing) therefore calls it twice.
        if ((event & 8) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 256) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 512) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 1024) != 0) {
            handler.getClass();
            // The self events check the watched file rather than the computed one; in every case
            // onChange receives no file.
            RuntimeChecks.checkParameter("file", this.file);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 2) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 64) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 128) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 2048) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", this.file);
            ((Callback) handler.onChange).invoke();
        }
        if ((event & 32) != 0) {
            handler.getClass();
            RuntimeChecks.checkParameter("file", changed);
        }
    }
}
