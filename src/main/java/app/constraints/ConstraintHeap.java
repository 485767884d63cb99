/*
 * Holds a single list that serves one of two roles, fixed by the constructor used. The tracker
 * constructor fills it with seven constraint controllers, and areConstraintsMet checks a work item
 * against them. The no-argument constructor starts it empty, and it then acts as an integer
 * max-heap that addValue fills and removeMin drains. The heap methods cast entries to Number and
 * areConstraintsMet casts them to F2.d_2, so an instance must stay in one role or those casts
 * fail.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintHeap {
    public final List items;

    /**
     * Fills the list with controllers built from the tracker bundle's fields; a null bundle is
     * rejected by the check on the first line.
     */
    public ConstraintHeap(I2.i trackers) {
        M6.k_2.f("trackers", trackers);
        G2.g_2 networkTracker;
        // Four of the seven controllers share the tracker read from field v: two F2.a_2 with the
        // ints 2 and 3, an F2.f and an F2.e_2.
        this.items = y6.o_2.p(new F2.d_2[]{new F2.a_2((G2.g_2) trackers.f_2, 0), new F2.a_2((G2.a_2) trackers.u), new F2.a_2((G2.g_2) trackers.w, 4), new F2.a_2(networkTracker = (G2.g_2) trackers.v, 2), new F2.a_2(networkTracker, 3), new F2.f(networkTracker), new F2.e_2(networkTracker)});
    }

    // Inserts into the max-heap unless the value equals the first or last entry
    public void addValue(int value) {
        List items = this.items;
        // The duplicate test looks only at the root and the last slot; an empty list skips it, and
        // a duplicate stored anywhere else is still inserted.
        if (!items.isEmpty() && (((Number) items.get(0)).intValue() == value || ((Number) items.get(items.size() - 1)).intValue() == value)) {
            return;
        }
        int done = 0;
        int size = items.size();
        // Appending reserves the new last slot; the sift-up then moves parents down into the hole
        // instead of swapping pairs.
        items.add(value);
        while (size > 0) {
            // For hole index 4 the parent is (5 >>> 1) - 1 = 1, which matches the usual (4 - 1) /
            // 2.
            int parent = (size + 1 >>> 1) - 1;
            int parentValue = ((Number) items.get(parent)).intValue();
            // The comparison is strict, so a value equal to its parent stops below it.
            if (value > parentValue) {
                items.set(size, parentValue);
                size = parent;
            } else {
                done = 1;
            }
            if (done != 0) {
                break;
            }
        }
        // Writes the value into the slot where the hole stopped, which is the root if every parent
        // was smaller.
        items.set(size, value);
    }

    public boolean areConstraintsMet(I2.p_2 work) {
        List<F2.d_2> list = this.items;
        ArrayList arrayList = new ArrayList();
        for (F2.d_2 controller : list) {
            // A controller is counted as constraining only when both of its checks pass.
            if (controller.b(work) && controller.c(controller.a.c())) {
                arrayList.add(controller);
            }
        }
        if (!arrayList.isEmpty()) {
            z2.r_2 logger = z2.r_2.d();
            // The log lists constraining controllers by class simple name, using
            // NetworkStateNameMapper as the label function.
            logger.a(WorkConstraintsTrackerKt.TAG, "Work " + work.a + " constrained by " + y6.n_2.O(arrayList, null, null, null, NetworkStateNameMapper.INSTANCE, 31));
        }
        // Returns true only when no controller constrains the work.
        return arrayList.isEmpty();
    }

    // Takes the top value off the max-heap, dropping all its duplicates
    public int removeMin() {
        List items = this.items;
        // On an empty list the call goes to V.d_2.y with "Set is empty" and never returns a value.
        if (!(items.size() > 0)) {
            V.d_2.y("Set is empty");
            throw null;
        }
        int intValue = ((Number) items.get(0)).intValue();
        // Repeats the pop while the new root still equals the removed value, so every copy of it
        // that reaches the top leaves in one call.
        while (!items.isEmpty() && ((Number) items.get(0)).intValue() == intValue) {
            // The root is overwritten with the result of P on the list, and the last slot is then
            // dropped.
            items.set(0, coroutine.context.P(items));
            items.remove(items.size() - 1);
            int size = items.size();
            int half = items.size() >>> 1;
            int parent = 0;
            // Looping only while parent < size >>> 1 guarantees a left child; for size 4 only
            // indices 0 and 1 are visited.
            while (parent < half) {
                int parentValue = ((Number) items.get(parent)).intValue();
                int right = (parent + 1) * 2;
                int left = right - 1;
                int leftValue = ((Number) items.get(left)).intValue();
                if (right < size) {
                    int rightValue = ((Number) items.get(right)).intValue();
                    // The right child is taken only when it is strictly larger than the left, so
                    // on a tie the left child is compared with the parent.
                    if (rightValue > leftValue) {
                        if (rightValue > parentValue) {
                            items.set(parent, rightValue);
                            items.set(right, parentValue);
                            parent = right;
                            continue;
                        }
                        break;
                    }
                }
                // Stops once the larger child is no bigger than the parent, which means heap order
                // holds.
                if (leftValue <= parentValue) {
                    break;
                }
                items.set(parent, leftValue);
                items.set(left, parentValue);
                parent = left;
            }
        }
        return intValue;
    }

    /**
     * Starts the empty list used in the heap role.
     */
    public ConstraintHeap() {
        this.items = new ArrayList();
    }
}
