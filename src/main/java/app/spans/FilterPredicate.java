package app.spans;

/**
 * Predicates on a dialog field's text (R8 merged them, the kind picks one): 10 and 11, the path and the name of
 * the file dialog, hold for a text that is not blank (both show the same "empty" message when they fail).
 */
public final class FilterPredicate implements L6.c_2 {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 10:
            case 11:
                return Boolean.valueOf(((String) obj).trim().length() > 0);
            default:
                throw new IllegalArgumentException("FilterPredicate kind " + this.kind);
        }
    }
}
