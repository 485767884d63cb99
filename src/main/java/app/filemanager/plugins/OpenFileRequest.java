package app.filemanager.plugins;

import java.io.File;

/** A request for the file manager's open dialog (FileDialogRequest). */
public final class OpenFileRequest extends FileDialogRequest {
    public OpenFileRequest(String title, String description, String fileName, File directory, functions.Function1 filter, kotlin.jvm.functions.Function1 onResult) {
        super(title, description, fileName, directory, filter, onResult);
    }
}
