package app.util3;

import app.export.NewFileUiKt;

import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;

/**
 * The project service: projects queued to be opened (ExportFileTask queues each new web project).
 * Its header asks about the first one; open makes it the current project and runs its task.
 */
public final class InvokeLowDirectState extends AbstractReceiver {
    public final Queue queue = new Queue();

    public InvokeLowDirectState(AppContextWrapper appContextWrapper) {
        super(appContextWrapper);
        com.daltalin.project.ComposeHelpers.resourceLoader = appContextWrapper.directory;
    }

    /** The waiting projects, a snapshot list so that the header follows it. */
    public static final class Queue {
        public final Object items = new androidx.compose.runtime.snapshots.SnapshotStateList();
    }

    /** Opens the task's project (it becomes the current one) and then its files. */
    public final void open(ProjectTask task) {
        ((java.util.List) this.queue.items).remove(task);
        this.context.settings.setProjectFile(task.dir);
        task.onOpen.c();
    }

    public final void dismiss(ProjectTask task) {
        ((java.util.List) this.queue.items).remove(task);
        task.onDismiss.c();
    }

    @Override
    public final void Header(int i, V.p_2 composer) {
        composer.R(-1121931720);
        NewFileUiKt.OpenProjectDialog(this, composer, 0);
        composer.p(false);
    }
}
