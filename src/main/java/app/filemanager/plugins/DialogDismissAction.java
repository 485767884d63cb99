package app.filemanager.plugins;

/** The dismiss action of a file dialog (ComposeContentLambda case 5; kind 0 open, 1 save): nothing is chosen. */
public final class DialogDismissAction implements L6.c_2 {
    public final FileDialogRequest dialog;
    public final int kind;

    public DialogDismissAction(FileDialogRequest dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        this.dialog.finish(null);
        return x6.n_2.a;
    }
}
