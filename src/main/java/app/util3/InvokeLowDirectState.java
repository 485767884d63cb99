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
        com.daltalin.project.ComposeHelpers.resourceLoader = appContextWrapper.workspace;
    }

    /** The waiting projects, a snapshot list so that the header follows it. */
    public static final class Queue {
        public final Object items = new androidx.compose.runtime.snapshots.SnapshotStateList();
    }

    /**
     * Opens the task's project: its files here when it is the current project; else the activity
     * starts again on that project (the "project" extra it reads), showing the first file.
     */
    public final void open(ProjectTask task) {
        ((java.util.List) this.queue.items).remove(task);
        if (task.dir.equals(this.context.workspace)) {
            task.onOpen.c();
            return;
        }
        android.app.Activity activity = this.context.host.activity;
        android.content.Intent intent = new android.content.Intent(activity, activity.getClass());
        intent.putExtra("project", task.dir.getPath());
        if (!task.files.isEmpty()) {
            intent.setAction("android.intent.action.VIEW");
            intent.setData(android.net.Uri.fromFile((java.io.File) task.files.get(0)));
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public final void dismiss(ProjectTask task) {
        ((java.util.List) this.queue.items).remove(task);
        task.onDismiss.c();
    }

    /**
     * When the project's group is shown, its window opens there (once): the project's tree, or without a
     * project the prompt to pick its folder.
     */
    @Override
    public final void configure(app.ui2.WindowGroup windowGroup) {
        M6.k_2.f("group", windowGroup);
        if (windowGroup == workspace.WindowTypes.project
                && this.context.getWindowManager().findWindows(com.daltalin.project.ProjectWindow.class).isEmpty()) {
            new com.daltalin.project.ProjectWindow(this.context).open(false);
        }
    }

    @Override
    public final void Header(int i, V.p_2 composer) {
        composer.R(-1121931720);
        NewFileUiKt.OpenProjectDialog((java.util.List) this.queue.items, new ProjectQueueAction(this.context, 0, null), new ProjectQueueAction(this.context, 1, null), composer, 0);
        composer.p(false);
    }
}
