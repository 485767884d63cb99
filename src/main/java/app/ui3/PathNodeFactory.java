/*
 * Function with two variants. Variant 0 wraps an X6.b_2 path in a RouteNode with the captured
 * string and position. Any other variant tests an IndentRange against a captured array of ranges
 * and returns a Boolean.
 */
package app.ui3;

import java.io.Serializable;

import app.indent.IndentRange;
import app.indent.RangeEnd;

public final class PathNodeFactory implements L6.c_2 {
    public final int variant;
    public final Serializable value;
    public final int position;

    public PathNodeFactory(Serializable value, int position, int variant) {
        this.variant = variant;
        this.value = value;
        this.position = position;
    }

    @Override
    public final Object l(Object path) {
        switch (this.variant) {
            case 0:
                X6.b_2 path2 = (X6.b_2) path;
                M6.k_2.f("path", path2);
                return new RouteNode((String) this.value, path2, this.position);
            default:
                IndentRange indentRange = (IndentRange) path;
                M6.k_2.f("indent", indentRange);
                // Searches for a fragment that starts before the tested range's start, is open or
                // ends after that start, and whose span excludes position. The first such fragment
                // stops the loop.
                IndentRange[] components = (IndentRange[]) this.value;
                D1.U_2 iterator = M6.k_2.i(components);
                boolean included = false;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    IndentRange fragment = (IndentRange) iterator.next();
                    fragment.getClass();
                    int indentFragment = indentRange.start.start;
                    int nodeStart = fragment.start.start;
                    if (indentFragment > nodeStart) {
                        RangeEnd nodeEnd = fragment.end;
                        // For example, take a fragment from 10 to 50 and a tested start of 20.
                        // Position 60 lies outside it, so it matches and false results; position
                        // 30 lies inside, so it does not match. An open fragment matches only
                        // positions before its start.
                        if ((nodeEnd == null || indentFragment < nodeEnd.start) && (this.position < nodeStart || (nodeEnd != null && this.position > nodeEnd.start))) {
                            included = true;
                            break;
                        }
                    }
                }
                // true means no fragment matched, which is also the result for an empty array.
                return !included;
        }
    }
}
