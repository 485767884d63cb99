package app.filemanager.plugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The confirm of a plugin's file dialog (kind 0 open, 1 save): the host closes the dialog, the request gets the file. */
public final class DialogConfirmAction implements Function1 {
    public final FileDialogRequest dialog;
    public final PluginHost host;
    public final int kind;

    public DialogConfirmAction(FileDialogRequest dialog, PluginHost host, int kind) {
        this.dialog = dialog;
        this.host = host;
        this.kind = kind;
    }

    public final Object invoke(Object file) {
        this.host.pluginState.close(this.dialog);
        this.dialog.onResult.invoke(file);
        return Unit.INSTANCE;
    }
}
