package app.util3;

import app.export.ExportRecomposeUpdate;
import app.export.ExportRecomposeUpdateAlt;
import app.export.NewFileUiKt;
import app.page.Outcome;
import app.ui3.NodeRoute;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.io.IOException;

/**
 * The Java side of ProjectUtils that app.export calls (ProjectUtils.kt, its Kotlin form, is left
 * out of the build): the web project layout and the "new JS file" / "new project" menu items and
 * dialogs.
 */
public final class ProjectUtils {
    /**
     * Makes the project folder with scripts/ and styles/, styles/style.css and index.html. A folder
     * that already exists is refused (mkdirs is false), and so is one that cannot be made.
     */
    public static final void createProjectStructure(AppContextWrapper context, File file) throws IOException {
        if (!file.mkdirs() || !new File(file, "scripts").mkdir() || !new File(file, "styles").mkdir()) {
            throw new IOException("Couldn't create project in " + file.getPath() + " successfully");
        }
        kotlin.io.FilesKt.writeText(new File(file, "styles/style.css"), "\n\n", kotlin.text.Charsets.UTF_8);
        String indent = Outcome.indent(context);
        String head = indent + "<link rel=\"stylesheet\" href=\"styles/style.css\"/>\n";
        String body = indent + "<h1>\n" + indent + indent + "Hello, World!\n" + indent + "</h1>\n";
        kotlin.io.FilesKt.writeText(new File(file, "index.html"), Outcome.htmlPage(indent, head, body), kotlin.text.Charsets.UTF_8);
    }

    public static final void newJsFileDialog(AppContextWrapper context, File dir, L6.a_2 onDismiss, V.p_2 composer, int changed) {
        composer.T(1630381476);
        NewFileUiKt.NewFileDialog(new app.export.ExportTaskFactory(context, 2), dir, 2, (kotlin.jvm.functions.Function0) onDismiss, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdate(context, dir, onDismiss, changed, 2);
        }
    }

    public static final void newProjectDialog(AppContextWrapper context, File dir, L6.a_2 onDismiss, V.p_2 composer, int changed) {
        composer.T(-1908546214);
        NewFileUiKt.NewFileDialog(new app.export.ExportTaskFactory(context, 3), dir, 3, (kotlin.jvm.functions.Function0) onDismiss, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdate(context, dir, onDismiss, changed, 3);
        }
    }

    public static final void newJsFileMenuItem(NodeRoute route, AppContextWrapper context, File dir, V.p_2 composer, int changed) {
        composer.T(-1429563179);
        NewFileUiKt.NewFileMenuItem(route, new app.export.ExportTaskFactory(context, 2), dir, 2, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdateAlt(route, context, dir, changed, 2);
        }
    }

    public static final void newProjectMenuItem(NodeRoute route, AppContextWrapper context, File dir, V.p_2 composer, int changed) {
        composer.T(1917001630);
        NewFileUiKt.NewFileMenuItem(route, new app.export.ExportTaskFactory(context, 3), dir, 3, composer, 0);
        V.m0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ExportRecomposeUpdateAlt(route, context, dir, changed, 3);
        }
    }

    /** The projects screen's rename dialog (app.ui2.ComposeContentLambda case 7): ProjectDialogs.kt. */
    public static final void renameDialog(String name, String message, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onRename, androidx.compose.runtime.Composer composer, int changed) {
        ProjectDialogsKt.RenameProjectDialog(name, message, onDismiss, onRename, composer, 0);
    }

    /** Its new-project dialog: the name is checked against the project list (the creating callback knows the workspace). */
    public static final void createDialog(java.util.List projects, File workspace, kotlin.jvm.functions.Function1 onCreate, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        ProjectDialogsKt.CreateProjectDialog(projects, onCreate, onDismiss, composer, 0);
    }

    /** Its delete dialog. */
    public static final void deleteDialog(File project, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, androidx.compose.runtime.Composer composer, int changed) {
        ProjectDialogsKt.DeleteProjectDialog(project, onConfirm, onCancel, composer, 0);
    }
}
