/*
 * Opens a file manager window on the folder holding the file a page URL points to.
 */
package app.browser.compose;

import java.io.File;

/** A browser plugin's "open in file manager": a file manager window on the page file's folder. */
public final class FileManagerAction implements kotlin.jvm.functions.Function0 {
    public final String url;
    public final int kind;
    public final ContextComponent plugin;

    public FileManagerAction(String str, int i, ContextComponent contextComponent) {
        this.url = str;
        this.kind = i;
        this.plugin = contextComponent;
    }

    @Override
    public final Object invoke() {
        String path = android.net.Uri.parse(this.url).getPath();
        File dir = path != null ? new File(path).getParentFile() : null;
        if (dir != null) {
            new com.daltalin.filemanager.FileWindow(this.plugin.context, nodes.ConstraintUtils.fileNodeOf(dir)).open(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
