package app.util3;

import java.io.File;

/** The dialog that removes a project from the list. */
public final class DeleteDialog extends ProjectDialog {
    public final File project;

    public DeleteDialog(File project) {
        this.project = project;
    }
}
