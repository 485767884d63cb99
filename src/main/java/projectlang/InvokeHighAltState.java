/*
 * Routes one callback of the project window by the kind fixed at construction. A file chosen in
 * the tree is opened in the window's context. A chosen file configuration has its mode label
 * stored under the view-mode preference. A chosen folder is queued as a ProjectTask on the service
 * found through the context's service manager. The first two kinds return x6.n_2.a and the folder
 * kind returns true.
 */
package projectlang;

import android.content.SharedPreferences;

import app.storage.FileConfiguration;
import app.util3.InvokeLowDirectState;
import app.util3.ProjectTask;
import app.open.OpenFilesAction;

import com.daltalin.project.ProjectWindow;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The project window's callbacks. Kind 0 opens a file of the tree, 1 keeps the tree's view mode,
 * 2 opens the folder picked in the picker as the project.
 */
public final class InvokeHighAltState implements L6.c_2 {
    public final ProjectWindow window;
    public final int kind;

    public InvokeHighAltState(ProjectWindow projectWindow, int i) {
        this.window = projectWindow;
        this.kind = i;
    }

    @Override
    public final Object l(Object obj) {
        // Any kind other than 0 or 1 takes the default branch, so kind 2 and any other value both
        // queue the object as a project folder.
        switch (this.kind) {
            case 0:
                this.window.context.openFile((File) obj);
                return x6.n_2.a;
            case 1:
                FileConfiguration config = (FileConfiguration) obj;
                SharedPreferences.Editor edit = this.window.context.preferences.edit();
                edit.putString("com.daltalin.project.pref.show_files_as", config.mode.label);
                edit.apply();
                return x6.n_2.a;
            default:
                File dir = (File) obj;
                InvokeLowDirectState service = (InvokeLowDirectState) this.window.context.getServiceManager().findService(InvokeLowDirectState.class);
                List none = Collections.emptyList();
                // One OpenFilesAction over the empty list fills both action slots of the queued
                // task, and the task's flag is false.
                OpenFilesAction nothing = new OpenFilesAction(this.window.context, none);
                ((List) service.queue.items).add(new ProjectTask(dir, none, false, nothing, nothing));
                // Returning true fits SelectFolderDialog, which closes only when onSelect answers
                // exactly true.
                return Boolean.TRUE;
        }
    }
}
