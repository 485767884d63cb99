package app.util3;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.util.List;

/** The projects screen's state: its context, the project list and the dialog shown (null: none). */
public final class ProjectsController {
    public final AppContextWrapper context;
    public final List<File> projects;
    public ProjectDialog dialog;

    public ProjectsController(AppContextWrapper context, List<File> projects) {
        this.context = context;
        this.projects = projects;
    }

    public final void dismiss() {
        this.dialog = null;
    }

    public final void remove(File project) {
        this.projects.remove(project);
        this.dialog = null;
    }
}
