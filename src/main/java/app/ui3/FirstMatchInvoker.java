/*
 * Passes the first renderer whose typeName equals a destination's z field to a stored callback.
 */
package app.ui3;

import d2.t_2;

import L6.c_2;

import java.util.List;
import java.util.NoSuchElementException;

public final class FirstMatchInvoker {
    public final List items;
    public final c_2 onMatch;

    public FirstMatchInvoker(List list, c_2 function1) {
        this.items = list;
        this.onMatch = function1;
    }

    /**
     * Stops at the first match, so later renderers with the same typeName are never passed on.
     * With no match, including an empty list, it throws NoSuchElementException.
     */
    public final void invokeMatching(t_2 destination) {
        for (MenuRenderer renderer : (List<MenuRenderer>) this.items) {
            if (renderer.typeName.equals(destination.z)) {
                this.onMatch.l(renderer);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
