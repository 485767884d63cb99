package app.util3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The buttons of a project dialog: 0 and 1 dismiss rename and create, 2 removes the project, 3 cancels delete. */
public final class ProjectDialogAction implements Function0 {
    public final ProjectsController controller;
    public final ProjectDialog dialog;
    public final int kind;

    public ProjectDialogAction(ProjectsController controller, ProjectDialog dialog, int kind) {
        this.controller = controller;
        this.dialog = dialog;
        this.kind = kind;
    }

    public final Object invoke() {
        if (this.kind == 2) {
            this.controller.remove(((DeleteDialog) this.dialog).project);
        } else {
            this.controller.dismiss();
        }
        return Unit.INSTANCE;
    }
}
