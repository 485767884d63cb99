/*
 * Holds an immutable drag-start position as an InputEvent, with equality and hashing over its two
 * float coordinates.
 */
package app.text2;

import input.InputEvent;

public final class StartDragEvent extends InputEvent {
    public final float x;

    public final float y;

    public StartDragEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartDragEvent)) {
            return false;
        }
        StartDragEvent other = (StartDragEvent) o;
        // Float.compare gives bit-level semantics: NaN is equal to NaN, and 0.0f and -0.0f are
        // unequal, just as in hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(x) * 31;
        return Float.floatToIntBits(y) + result;
    }

    @Override
    public final String toString() {
        // The builder holds the text up to "y="; y and the closing ')' go to a_2.x with it.
        return org.apache.commons.compress.harmony.pack200.a_2.x(new StringBuilder("StartDrag(x=").append(x)
                .append(", y="), y, ')');
    }
}
