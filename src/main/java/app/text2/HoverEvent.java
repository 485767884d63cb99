/*
 * Holds an immutable hover position as an InputEvent, compared and hashed by its x and y floats
 * alone.
 */
package app.text2;

import input.InputEvent;

public final class HoverEvent extends InputEvent {
    public final float x;

    public final float y;

    public HoverEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HoverEvent)) {
            return false;
        }
        HoverEvent other = (HoverEvent) o;
        // This uses bit-level float semantics: NaN equals NaN, and 0.0f differs from -0.0f, which
        // agrees with the floatToIntBits hash.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // x's bits are multiplied by 31 with int wraparound, and then y's bits are added.
        int result = Float.floatToIntBits(x) * 31;
        return Float.floatToIntBits(y) + result;
    }

    @Override
    public final String toString() {
        return org.apache.commons.compress.harmony.pack200.a_2.x(new StringBuilder("Hover(x=").append(x).append(", y="),
                y, ')');
    }
}
