/*
 * Keeps layout items whose start and end both lie in the inclusive range from start to end,
 * answering with a Boolean.
 */
package app.text;

import app.text2.LayoutItem;

/** Matches items that lie wholly within [start, end]. */
public final class RangeNodeFilter implements L6.c_2 {
    public final int end;
    public final int start;

    public RangeNodeFilter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object l(Object o) {
        LayoutItem item = (LayoutItem) o;
        int itemStart = item.getStart();
        // With start 2 and end 5, an item from 3 to 5 matches, but 3 to 6 or 1 to 4 does not.
        if (this.start > itemStart || itemStart > this.end) {
            return false;
        }
        int itemEnd = item.getEnd();
        return this.start <= itemEnd && itemEnd <= this.end;
    }
}
