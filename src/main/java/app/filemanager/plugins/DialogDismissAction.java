package app.filemanager.plugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The dismiss of a plugin's file dialog (kind 0 open, 1 save): the dialog closes and no file goes to the request. */
public final class DialogDismissAction implements Function1 {
    public final FileDialogRequest dialog;
    public final int kind;

    public DialogDismissAction(FileDialogRequest dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public final Object invoke(Object ignored) {
        this.dialog.holder.close(this.dialog);
        this.dialog.onResult.invoke(null);
        return Unit.INSTANCE;
    }
}
