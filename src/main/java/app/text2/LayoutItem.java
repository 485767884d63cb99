/*
 * Gives an abstract view of a span placed in text, read through getters that subclasses supply;
 * ordering, equality and hashing are fixed here on top of those getters. The low four flag bits
 * give the item type, and the high sixteen bits drive the first sort key.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;

/**
 * Span entry, ordered by the high flag bits, then start and end.
 */
public abstract class LayoutItem implements Comparable<LayoutItem> {
    public final int compareItems(LayoutItem other) {
        M6.k_2.f("other", other);

        // Each later key decides only when every earlier one yields 0, and negated results run
        // that key in reverse.
        int c = M6.k_2.g(getFlags() >>> 16, other.getFlags() >>> 16);
        if (c != 0) {
            return -c;
        }
        c = M6.k_2.g(getStart(), other.getStart());
        if (c != 0) {
            return c;
        }
        c = M6.k_2.g(getEnd(), other.getEnd());
        if (c != 0) {
            return -c;
        }
        // Boolean.compare puts false before true, so negating it places items that pass
        // hasValidSpanType ahead of those that fail. The boundary check below works the same way.
        c = Boolean.compare(SpanUtilsKt.hasValidSpanType(this), SpanUtilsKt.hasValidSpanType(other));
        if (c != 0) {
            return -c;
        }
        c = Boolean.compare(SpanUtilsKt.isSpanBoundaryValid(this), SpanUtilsKt.isSpanBoundaryValid(other));
        if (c != 0) {
            return -c;
        }
        return 0;
    }

    @Override
    public final int compareTo(LayoutItem layoutItem) {
        return compareItems(layoutItem);
    }

    @Override
    public final boolean equals(Object o) {
        LayoutItem other = o instanceof LayoutItem ? (LayoutItem) o : null;
        if (other == null) {
            return false;
        }
        // Kind and span are compared by reference, so two items over equal but distinct span
        // objects are not equal.
        return this.getKind() == other.getKind() && this.getSpan() == other.getSpan() && this.getStart() == other.getStart() && this.getEnd() == other.getEnd() && this.getFlags() == other.getFlags();
    }

    @Override
    public final int hashCode() {
        // This folds the stable id's high and low halves: id 0x100000002 gives 1 ^ 2 = 3. Equal
        // items share one span object, so they always hash alike.
        long key = getSpan().getStableId();
        return (int) (key ^ (key >>> 32));
    }

    public abstract SpannedText getKind();

    public abstract AbstractSpan getSpan();

    public abstract int getStart();

    public abstract int getEnd();

    public abstract int getFlags();

    public abstract boolean isTerminal();

    public final int getType() {
        // For example, flags 0x86 give type 6.
        return getFlags() & 0xf;
    }

    public final boolean isEmpty() {
        return getStart() == getEnd();
    }

}
