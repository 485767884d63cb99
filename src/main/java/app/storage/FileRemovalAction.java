/*
 * Callback that opens a choice dialog for one file, passing the context and the file's path
 * string.
 */
package app.storage;

import android.content.Context;

import app.util2.Intrinsics;
import core.Unit;
import dialogs.ChoiceDialog;
import functions.Function0;

import java.io.File;

public final class FileRemovalAction implements Function0 {
    public final int kind;
    public final Context context;
    public final File file;

    @Override
    public final Object invoke() {
        // Either kind value leads to the same dialog call; kind only selects which branch runs.
        switch (this.kind) {
            case 0:
                String path = this.file.getPath();
                // The path is checked to be non-null before it reaches the dialog; a null would
                // throw here.
                Intrinsics.checkNotNullExpression("getPath(...)", path);
                ChoiceDialog.show(this.context, path);
                return Unit.INSTANCE;
            default:
                String path2 = this.file.getPath();
                Intrinsics.checkNotNullExpression("getPath(...)", path2);
                ChoiceDialog.show(this.context, path2);
                return Unit.INSTANCE;
        }
    }

    public FileRemovalAction(Context context, File file, int i) {
        this.kind = i;
        this.context = context;
        this.file = file;
    }
}
