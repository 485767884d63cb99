package app.open;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.util.List;

/** Opens each of the files in turn, as a tap on it in the file manager would. */
public final class OpenFilesAction implements L6.a_2 {
    public final AppContextWrapper context;
    public final List files;

    public OpenFilesAction(AppContextWrapper appContextWrapper, List files) {
        this.context = appContextWrapper;
        this.files = files;
    }

    @Override
    public final Object c() {
        for (Object file : this.files) {
            this.context.openFile((File) file);
        }
        return x6.n_2.a;
    }
}
