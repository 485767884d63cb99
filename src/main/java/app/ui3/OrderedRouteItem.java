package app.ui3;

import java.util.Comparator;

/**
 * Sorts route items by getOrder, then by title for two ScreenNodes, and otherwise by
 * getSecondaryOrder.
 */
public abstract class OrderedRouteItem implements Comparable {
    public long randomId;
    public OrderedRouteItem()
    {
        P6.d_2.f.getClass();
        // Each instance gets its own random long when constructed.
        this.randomId = P6.d_2.u.c().nextLong();
    }

    public abstract int getSecondaryOrder();

    public abstract int getOrder();

    public abstract X6.b_2 getPath();

    @Override
    public final int compareTo(Object obj) {
        // An argument that is not an OrderedRouteItem throws ClassCastException.
        OrderedRouteItem ohterOrderable = (OrderedRouteItem) obj;
        M6.k_2.f("other", ohterOrderable);
        int currentPriority = getOrder();
        int otherPriority = ohterOrderable.getOrder();

        // Positive orders come first, then zero, then negative ones; orders of the same sign sort ascending
        int result;
        // For example, orders 3, -2, 0 and 1 sort as 1, 3, 0, -2.
        if (currentPriority == otherPriority) {
            result = 0; // Orders are the same based on getOrder()
        } else if (currentPriority == 0 || otherPriority == 0) {
            result = M6.k_2.g(currentPriority, otherPriority);
            result = -result;
        } else if ((currentPriority > 0) == (otherPriority > 0)) {
            result = M6.k_2.g(currentPriority, otherPriority);
        } else {
            result = M6.k_2.g(currentPriority, otherPriority);
            result = -result;
        }

        // If base orders are different, return that result.
        if (result != 0) {
            return result;
        }

        // If base orders are the same and both are ScreenNode, compare their titles
        if (this instanceof ScreenNode && ohterOrderable instanceof ScreenNode) {
            // Titles decide only when the orders tie and both sides are ScreenNode; a mixed pair
            // falls back to getSecondaryOrder.
            Comparator stringComparator = U6.p_2.t0();
            return stringComparator.compare(((ScreenNode) this).title, ((ScreenNode) ohterOrderable).title);
        } else {
            return M6.k_2.g(getSecondaryOrder(), ohterOrderable.getSecondaryOrder());
        }
    }

}
