package packagetasks;

import com.daltalin.core.AppContextWrapper;

import java.io.File;

/** The open command's work on the main thread (kind 0): the app opens the file named by the argument. */
public final class OpenFileCoroutine implements L6.a_2 {
    public final AppContextWrapper context;
    public final int kind;
    public final String[] args;

    public OpenFileCoroutine(AppContextWrapper context, int i, String[] args) {
        this.context = context;
        this.kind = i;
        this.args = args;
    }

    @Override
    public final Object c() {
        this.context.openFile(new File(this.args[0]));
        return x6.n_2.a;
    }
}
