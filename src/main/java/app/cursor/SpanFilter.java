/*
 * Predicate against a fixed position n, with kind choosing the item type and the test. It matches
 * active renderers at or after n, active renderers before n, layout items ending by n, ranges
 * containing n, or indent ranges around n.
 */
package app.cursor;

import app.indent.IndentRange;
import app.indent.Range;
import app.indent.RangeEnd;
import app.text.TextRenderer;
import app.text2.LayoutItem;

public final class SpanFilter implements L6.c_2 {
    public final int kind;
    public final int n;

    /**
     * The first argument is the position and the second the kind, the reverse of the field order.
     */
    public SpanFilter(int i, int i2) {
        this.kind = i2;
        this.n = i;
    }

    @Override
    public final Object l(Object obj) {
        switch (kind) {
            case 0:
                TextRenderer textRenderer = (TextRenderer) obj;
                M6.k_2.f("it", textRenderer);
                if (textRenderer.isActive()) {
                    if (textRenderer.getIndex() >= this.n) {
                        return true;
                    }
                }
                return false;
            case 1:
                TextRenderer textRenderer2 = (TextRenderer) obj;
                M6.k_2.f("it", textRenderer2);
                if (textRenderer2.isActive()) {
                    if (textRenderer2.getIndex() < this.n) {
                        return true;
                    }
                }
                return false;
            case 2:
                LayoutItem layoutItem = (LayoutItem) obj;
                M6.k_2.f("it", layoutItem);
                return layoutItem.getEnd() <= this.n;
            case 3:
                Range range = (Range) obj;
                M6.k_2.f("it", range);
                int start = range.getStart();
                int end = range.getEnd();
                // A reversed range is rejected with IllegalArgumentException before any testing.
                if (start > end) {
                    String message = h2.a_2.t("the start ", start, " is greater than the end ", end);
                    throw new IllegalArgumentException(message.toString());
                }
                int i = this.n;
                // Taken together, the clauses hold exactly when start <= n <= end, ends included.
                // For example, the range 2 to 5 matches n = 5 but not n = 6, and an empty range 3
                // to 3 matches n = 3.
                if (i <= start && start < i || start <= i && i < end || start == i || end == i) {
                    return true;
                }
                return false;
            default:
                IndentRange indentRange = (IndentRange) obj;
                M6.k_2.f("it", indentRange);
                if (indentRange.start.offset <= this.n) {
                    RangeEnd rangeEnd = indentRange.end;
                    // An indent range with no end is open-ended and matches any n at or after its
                    // start offset.
                    if (rangeEnd == null || rangeEnd.start >= this.n) {
                        return true;
                    }
                }
                return false;
        }
    }
}
