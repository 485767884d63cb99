/*
 * A function object whose behavior kind selects. Kind 0 tests whether a LayoutItem meets a stored
 * IndexRange. Kind 1 drops empty items unless the range itself is empty. Any other kind stores a
 * Boolean argument into a FlagHolder and returns Unit. The no-argument constructor selects the
 * flag-storing form, with the holder null until assigned.
 */
package app.text2;

import app.util2.Intrinsics;
import core.Unit;
import functions.Function1;
import holders.FlagHolder;
import ranges.IndexRange;
import strings.Concat;

public final class SpanPredicate implements Function1 {
    public final int kind;
    /**
     * An IndexRange for kinds 0 and 1, a FlagHolder otherwise; a null holder makes the flag form
     * do nothing.
     */
    public Object predicate;

    public SpanPredicate() {
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutItem item = (LayoutItem) obj;
                Intrinsics.checkNotNullParameter("it", item);
                int start = item.getStart();
                int end = item.getEnd();
                IndexRange range = (IndexRange) this.predicate;
                int start2 = range.start;
                // Both the item's bounds and the range's bounds must be ordered, or the call
                // throws.
                if (start > end) {
                    throw new IllegalArgumentException(Concat.concatTwoPairs("the start ", start, " is greater than the end ", end).toString());
                }
                // Example with range 5..10: item 3..6 matches, 3..5 and 10..12 don't, and the
                // empty item 5..5 matches through its shared start.
                int end2 = range.end;
                if (start2 > end2) {
                    throw new IllegalArgumentException(Concat.concatTwoPairs("The start2 ", start2, " is greater than the end2 ", end2).toString());
                }
                // the item overlaps the range or shares one of its bounds
                return start2 <= start && start < end2 || start <= start2 && start2 < end || start == start2 || end == end2;
            case 1:
                LayoutItem item2 = (LayoutItem) obj;
                Intrinsics.checkNotNullParameter("it", item2);
                IndexRange range2 = (IndexRange) this.predicate;
                // Example: range 4..4 keeps the empty item 4..4, while range 4..8 drops it.
                return range2.start >= range2.end || item2.getStart() != item2.getEnd();
            default:
                boolean value = ((Boolean) obj).booleanValue();
                FlagHolder holder = (FlagHolder) this.predicate;
                if (holder != null) {
                    holder.value = value;
                }
                return Unit.INSTANCE;
        }
    }

    public SpanPredicate(IndexRange range, int kind) {
        this.kind = kind;
        this.predicate = range;
    }
}
