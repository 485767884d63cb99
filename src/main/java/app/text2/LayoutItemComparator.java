/*
 * Orders layout items in one of two modes chosen at construction. Mode 0 applies a chain of
 * tie-breakers over type, start, emptiness, span validity, end, a fixed rank per type and the high
 * flag bits. Any other mode orders only by emptiness through F4.h_2.p. typeRank supplies the rank
 * step and rejects unknown types, so a mode-0 comparison that reaches it with such an item throws.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import java.util.Comparator;

public final class LayoutItemComparator implements Comparator<LayoutItem> {
    /**
     * Shared instance for mode 0.
     */
    public static final LayoutItemComparator DEFAULT_ORDER = new LayoutItemComparator(0);
    public final int mode;

    public LayoutItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(LayoutItem o1, LayoutItem o2) {
        switch (mode) {
            case 0: {
                // items of type 7 sort first, then by start
                int c = Boolean.compare(o1.getType() == 7, o2.getType() == 7);
                if (c != 0) {
                    return -c;
                }
                c = M6.k_2.g(o1.getStart(), o2.getStart());
                if (c != 0) {
                    return c;
                }
                // Negated, so at an equal start an empty item comes before a non-empty one.
                c = Boolean.compare(o1.isEmpty(), o2.isEmpty());
                if (c != 0) {
                    return -c;
                }

                // Items passing hasValidSpanType come before those that fail it.
                c = Boolean.compare(SpanUtilsKt.hasValidSpanType(o1), SpanUtilsKt.hasValidSpanType(o2));
                if (c != 0) {
                    return -c;
                }
                // The end step is negated, so it runs opposite to the start step.
                c = M6.k_2.g(o1.getEnd(), o2.getEnd());
                if (c != 0) {
                    return -c;
                }
                // This step is reached only when type, start, emptiness, validity and end all tie.
                c = M6.k_2.g(typeRank(o1), typeRank(o2));
                if (c != 0) {
                    return c;
                }
                // flags are compared reversed
                c = M6.k_2.g(o1.getFlags() >>> 16, o2.getFlags() >>> 16);
                if (c != 0) {
                    return -c;
                }
                return c;
            }
            default:
                // orders items by whether they are empty
                return F4.h_2.p(Boolean.valueOf(o1.isEmpty()), Boolean.valueOf(o2.isEmpty()));
        }
    }

    // rank of an item by its type and the 0x80 flag; lower ranks sort first
    public static int typeRank(LayoutItem item) {
        int type = item.getType();
        // The 0x80 bit counts only for types 5 and 6. Flags 0x85 mark a vertical type 5, while
        // 0x87 leaves type 7 unaffected.
        boolean vertical = (item.getFlags() & 0x80) != 0 && (type == 5 || type == 6);
        // Empty and non-empty items rank types differently. Types 1 and 8 rank 1 when empty but 6
        // when non-empty, and type 3 is accepted only when non-empty.
        if (item.isEmpty()) {
            if (item.getType() == 7) {
                return 0;
            }
            if (item.getType() == 1 || item.getType() == 8) {
                return 1;
            }
            if (item.getType() == 2) {
                return 2;
            }
            if (item.getType() == 6 && !vertical) {
                return 3;
            }
            if (item.getType() == 6 && vertical) {
                return 4;
            }
            if (item.getType() == 5 && !vertical) {
                return 5;
            }
            if (item.getType() == 5 && vertical) {
                return 6;
            }
            if (item.getType() == 4 || item.getType() == 9) {
                return 7;
            }
            // Type 0, types 10 to 15, and an empty type 3 all end here.
            throw new IllegalArgumentException("unknown type " + item.getType());
        } else {
            if (item.getType() == 7) {
                return 0;
            }
            if (item.getType() == 2) {
                return 1;
            }
            if (item.getType() == 6 && !vertical) {
                return 2;
            }
            if (item.getType() == 6 && vertical) {
                return 3;
            }
            // A non-empty type 5 ranks 4, or 5 when 0x80 is set.
            if (item.getType() == 5 && !vertical) {
                return 4;
            }
            if (item.getType() == 5 && vertical) {
                return 5;
            }
            if (item.getType() == 1 || item.getType() == 8) {
                return 6;
            }
            if (item.getType() == 4 || item.getType() == 9) {
                return 7;
            }
            if (item.getType() == 3) {
                return 8;
            }
            throw new IllegalArgumentException("unknown type " + item.getType());
        }
    }
}
