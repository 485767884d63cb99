package app.text;

import app.measure.SpanUtilsKt;
import app.text2.LayoutItem;

/** Matches items that pass neither span check, or that are empty. */
public final class SpanVisibilityFilter implements L6.c_2 {
    public static final SpanVisibilityFilter INSTANCE = new SpanVisibilityFilter();

    @Override
    public final Object l(Object p) {
        LayoutItem item = (LayoutItem) p;
        // Matches when the item fails both span checks, and also whenever it is empty, whatever
        // its spans.
        return !SpanUtilsKt.hasValidSpanType(item)
                && !SpanUtilsKt.isSpanBoundaryValid(item)
                || item.getStart() == item.getEnd();
    }
}
