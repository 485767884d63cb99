package app.spans;

/**
 * Predicates on a dialog field's text (R8 merged them, the kind picks one): 10 and 11, the path and the name of
 * the file dialog, hold for a text that is not blank (both show the same "empty" message when they fail); 15 maps
 * a node to its path.
 */
public final class FilterPredicate implements L6.c_2 {
    public final int kind;
    public final app.text2.EditableSpanned text;
    public final int start;
    public final int end;

    public FilterPredicate(int kind) {
        this(kind, null, 0, 0);
    }

    /** Kind -1: a span that overlaps the selection start..end of text (the format query of CursorEditAction). */
    public FilterPredicate(app.text2.EditableSpanned text, int start, int end) {
        this(-1, text, start, end);
    }

    private FilterPredicate(int kind, app.text2.EditableSpanned text, int start, int end) {
        this.kind = kind;
        this.text = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 7:
                // a span entry as the undo action keeps it while the text under it is replaced
                app.text2.LayoutItem item = (app.text2.LayoutItem) obj;
                return new app.richtext.StoredSpanData(item.getSpan(), item.getStart(), item.getEnd(), item.getFlags());
            case -1:
                app.richtext.AbstractSpan span = (app.richtext.AbstractSpan) obj;
                return Boolean.valueOf(text.getSpanStart(span) < end && text.getSpanEnd(span) > start);
            case 10:
            case 11:
                return Boolean.valueOf(((String) obj).trim().length() > 0);
            case 15:
                // the path a picked node adds to the selection (SelectMultipleFilesMode.transformEffects)
                return ((app.storage.FileNode2) obj).getPath();
            default:
                throw new IllegalArgumentException("FilterPredicate kind " + this.kind);
        }
    }
}
