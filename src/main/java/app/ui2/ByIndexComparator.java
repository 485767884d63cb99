package app.ui2;

import java.util.Comparator;

/**
 * The order of two window groups in a split frame: by their page, left, center, right (kind 1:
 * side by side, kind 2: one above the other).
 */
public final class ByIndexComparator implements Comparator {
    public final int kind;

    public ByIndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(page(((RailGroupState) a).group.key), page(((RailGroupState) b).group.key));
    }

    private static int page(WindowKey key) {
        return key instanceof LeftPageSource ? 0 : key instanceof CenterPageSource ? 1 : 2;
    }
}
