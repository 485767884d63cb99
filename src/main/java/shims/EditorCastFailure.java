package shims;

import java.util.Iterator;

/**
 * R8's outline of a cast that can never succeed (a span type no class implements): it takes the
 * first element and hands back the ClassCastException to throw (no library holds it).
 */
public final class EditorCastFailure {
    public static ClassCastException fail(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
