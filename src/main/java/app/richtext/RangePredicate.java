package app.richtext;

import app.text2.LayoutItem;

/**
 * Formatter.applyToRange's tests of a span record against a range: kind 0, the span lies over the
 * whole range; kind 1, the range is an insertion point at an edge the span does not grow over (flag
 * 0x1000 grows it at its end, 0x800 at its start).
 */
public final class RangePredicate implements kotlin.jvm.functions.Function1 {
    public final int start;
    public final int end;
    public final int kind;

    public RangePredicate(int start, int end, int kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutItem item = (LayoutItem) obj;
        switch (this.kind) {
            case 0:
                return item.getStart() <= this.start && this.end <= item.getEnd();
            default:
                if (this.start != this.end || item.getStart() == item.getEnd()) {
                    return false;
                }
                return item.getEnd() == this.start && (item.getFlags() & 0x1000) == 0
                        || item.getStart() == this.end && (item.getFlags() & 0x800) == 0;
        }
    }
}
