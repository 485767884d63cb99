package app.filemanager.plugins;

import java.io.File;

/** A request for the file manager's save dialog (FileDialogRequest). */
public final class SaveFileRequest extends FileDialogRequest {
    public SaveFileRequest(String title, String description, String fileName, File directory, functions.Function1 filter, kotlin.jvm.functions.Function1 onResult) {
        super(title, description, fileName, directory, filter, onResult);
    }
}
