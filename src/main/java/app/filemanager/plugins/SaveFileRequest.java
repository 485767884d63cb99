package app.filemanager.plugins;

import app.storage.FileMode;

import java.io.File;

/** The file manager's dialog that picks a file to save to (a folder and a name) (FileDialogRequest). */
public final class SaveFileRequest extends FileDialogRequest {
    public SaveFileRequest(String title, String description, String fileName, File directory, functions.Function1 filter, FileMode mode, L6.c_2 callback) {
        super(title, description, fileName, directory, filter, mode, callback);
    }
}
