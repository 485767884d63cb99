package app.filemanager.plugins;

import java.io.File;

/**
 * A file dialog a file-manager plugin asks for: PluginHost shows the one asked in its header (its pluginState,
 * app.ui2.ComposeContentLambda case 5) with the title and description, the file name and folder it starts
 * with and the list's filter; the file chosen (null: dismissed) goes to onResult.
 */
public abstract class FileDialogRequest {
    public final String title;
    public final String description;
    public final String fileName;
    public final File directory;
    public final functions.Function1 filter;
    public final kotlin.jvm.functions.Function1 onResult;
    /** The holder showing the request (ContentHolder.show), closed by its dismiss. */
    public app.ui.support.ContentHolder holder;

    public FileDialogRequest(String title, String description, String fileName, File directory, functions.Function1 filter, kotlin.jvm.functions.Function1 onResult) {
        this.title = title;
        this.description = description;
        this.fileName = fileName;
        this.directory = directory;
        this.filter = filter;
        this.onResult = onResult;
    }
}
