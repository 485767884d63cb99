package htmllang;

/** The project tree's callback for an opened folder node: the tree keeps no current directory, so nothing is stored. */
public final class EntryFilter implements L6.c_2 {
    public final int kind;

    public EntryFilter(int i) {
        this.kind = i;
    }

    @Override
    public final Object l(Object obj) {
        return x6.n_2.a;
    }
}
