package app.filemanager.plugins;

import java.io.File;

/**
 * The confirm action of a file dialog (ComposeContentLambda case 5; kind 0 open, 1 save): the file chosen goes to the
 * request's callback and the host's dialog closes.
 */
public final class DialogConfirmAction implements L6.c_2 {
    public final FileDialogRequest dialog;
    public final PluginHost host;
    public final int kind;

    public DialogConfirmAction(FileDialogRequest dialog, PluginHost host, int kind) {
        this.dialog = dialog;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        this.host.pluginState.clear(this.dialog);
        this.dialog.finish((File) value);
        return x6.n_2.a;
    }
}
