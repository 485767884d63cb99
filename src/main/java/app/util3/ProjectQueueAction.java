/*
 * Drives the project-open queue of the InvokeLowDirectState service, looked up through the
 * context's service manager on every call. Called with a task, kind 0 opens it and any other kind
 * dismisses it; called with no argument, it appends a task for dir with no files and no forced
 * prompt.
 */
package app.util3;

import app.open.OpenFilesAction;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The project queue's actions (NewFileUi.kt): kind 0 opens the task given, 1 dismisses it; kind 2 (as a
 * Function0) queues dir as the project to open, without asking.
 */
public final class ProjectQueueAction implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final AppContextWrapper context;
    public final int kind;
    public final File dir;

    public ProjectQueueAction(AppContextWrapper context, int kind, File dir) {
        this.context = context;
        this.kind = kind;
        this.dir = dir;
    }

    private InvokeLowDirectState service() {
        return (InvokeLowDirectState) this.context.getServiceManager().findService(InvokeLowDirectState.class);
    }

    @Override
    public final Object invoke(Object task) {
        if (this.kind == 0) {
            service().open((ProjectTask) task);
        } else {
            service().dismiss((ProjectTask) task);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // One empty list and one OpenFilesAction over it serve as the task's files and both of its
        // callbacks.
        List none = Collections.emptyList();
        OpenFilesAction nothing = new OpenFilesAction(this.context, none);
        ((List) service().queue.items).add(new ProjectTask(this.dir, none, false, nothing, nothing));
        return kotlin.Unit.INSTANCE;
    }
}
