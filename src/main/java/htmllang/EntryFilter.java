package htmllang;

/** The project tree's callback for an opened folder node: the tree keeps no current directory, so nothing is stored. */
public final class EntryFilter implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public EntryFilter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
