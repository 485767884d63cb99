package app.util3;

import java.io.File;

/** The rename dialog of a project: its folder and the message shown above the name field. */
public final class RenameDialog extends ProjectDialog {
    public final File file;
    public final String message;

    public RenameDialog(File file, String message) {
        this.file = file;
        this.message = message;
    }
}
