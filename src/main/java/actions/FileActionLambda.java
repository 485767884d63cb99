package actions;

/**
 * One-argument lambdas of the file manager (R8 merged them, the kind picks one): 28 is the filter of the file
 * manager's config, which keeps every node (hidden files are left out by FileConfiguration.showHiddenFiles).
 */
public final class FileActionLambda implements L6.c_2 {
    public final int kind;

    public FileActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 28:
                return Boolean.TRUE;
            default:
                throw new IllegalArgumentException("FileActionLambda kind " + this.kind);
        }
    }
}
