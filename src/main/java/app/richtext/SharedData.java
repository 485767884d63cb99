/*
 * Span holding a HashMap of shared values. Equality is identity, yet every instance returns the
 * same constant hash code.
 */
package app.richtext;

import java.util.HashMap;

public final class SharedData extends AbstractSpan implements SpanCloseListener, FormatterHost {
    /**
     * The map is created empty for each instance and is never swapped out.
     */
    public final HashMap map = new HashMap();

    public int getKind() {
        return 71;
    }

    public boolean equals(Object other) {
        return other == this;
    }

    public int hashCode() {
        return 2140918373;
    }

    public String toString() {
        return "Shared data";
    }
}
