/*
 * Flag span carrying a TextDirection. Two spans are equal when their directions are the same
 * reference. The hash comes from the toString text, which includes the direction, so equal spans
 * always hash alike.
 */
package app.richtext;

import app.text2.TextDirection;

public final class TextDirectionSpan extends FlagSpan implements SpanMarker2 {
    public final TextDirection direction;

    public TextDirectionSpan(TextDirection direction) {
        this.direction = direction;
    }

    public boolean equals(Object other) {
        // A null or foreign object fails the instanceof test and compares unequal.
        TextDirectionSpan that = other instanceof TextDirectionSpan ? (TextDirectionSpan) other : null;
        if (that == null) {
            return false;
        }
        return this.direction == that.direction;
    }

    public int hashCode() {
        return this.toString().hashCode();
    }

    public String toString() {
        return "Text direction(" + this.direction + ")";
    }
}
