/*
 * Pairs a class with a pending LinkedList that starts empty and a resolved flag that starts false.
 */
package app.text2;

import java.util.LinkedList;

public final class TypeEntry {
    public final Class type;

    public final LinkedList pending;
    public boolean resolved;

    public TypeEntry(Class type) {
        this.type = type;
        pending = new LinkedList<>();
    }
}
