package shims;

/** R8-merged composables of the project window that exist in no library, mapped from names/60-browser.txt. */
public final class ProjectShims {
    /** The project folder picker (FileManagerUi.selectFileDialog): projectlang/ProjectFolderDialog.kt. */
    public static void selectFileDialog(app.filemanager.util.FileManagerUtils mode, String title, String message, java.io.File start, app.storage.FileConfiguration config,
            kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        projectlang.ProjectFolderDialogKt.SelectFolderDialog(mode, title, message, start, config, onSelect, onDismiss, composer, 0);
    }
}
