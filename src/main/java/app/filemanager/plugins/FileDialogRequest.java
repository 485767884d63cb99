package app.filemanager.plugins;

import app.storage.FileMode;
import app.ui.support.ContentHolder;

import java.io.File;

/**
 * A file dialog the file manager shows over the app (PluginHost.pluginState, drawn by ComposeContentLambda case 5):
 * OpenFileRequest or SaveFileRequest. The callback gets the file chosen, or null when the dialog is dismissed.
 */
public abstract class FileDialogRequest {
    public final String title;
    public final String description;
    public final String fileName;
    public final File directory;
    public final functions.Function1 filter;
    public final FileMode mode;
    public final L6.c_2 callback;
    public ContentHolder holder;

    public FileDialogRequest(String title, String description, String fileName, File directory, functions.Function1 filter, FileMode mode, L6.c_2 callback) {
        this.title = title;
        this.description = description;
        this.fileName = fileName;
        this.directory = directory;
        this.filter = filter;
        this.mode = mode;
        this.callback = callback;
    }

    // Closes the dialog and hands the file chosen (null: none) to the callback.
    public final void finish(File file) {
        if (this.holder != null) {
            this.holder.clear(this);
        }
        this.callback.l(file);
    }
}
