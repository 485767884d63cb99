package app.util3;

import java.io.File;
import java.util.List;

/**
 * A project waiting to be opened (InvokeLowDirectState's queue): its folder, the files to open in
 * it, whether to ask even when "don't ask again" is set (ProjectUtils.kt's ConfirmOpenProjectDialog's
 * openProjectDialogShown: a new project; a picked folder asks until then, with the checkbox), and what to
 * run when it is dismissed or opened.
 */
public final class ProjectTask {
    public final File dir;
    public final List files;
    public final boolean ask;
    public final L6.a_2 onDismiss;
    public final L6.a_2 onOpen;

    public ProjectTask(File dir, List files, boolean ask, L6.a_2 onDismiss, L6.a_2 onOpen) {
        this.dir = dir;
        this.files = files;
        this.ask = ask;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
    }
}
