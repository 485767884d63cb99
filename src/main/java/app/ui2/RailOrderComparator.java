package app.ui2;

import java.util.Comparator;

/**
 * The order of the shown window groups for a frame layout: the active group of the left page
 * first, then the others, the one shown last first.
 */
public final class RailOrderComparator implements Comparator {
    public final RailGroupState active;
    public final int kind;
    public final RailLayout layout;

    public RailOrderComparator(RailGroupState active, int kind, RailLayout layout) {
        this.active = active;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == this.active) {
            return -1;
        }
        if (b == this.active) {
            return 1;
        }
        return Long.compare(((RailGroupState) b).offsetState.getOffset(), ((RailGroupState) a).offsetState.getOffset());
    }
}
