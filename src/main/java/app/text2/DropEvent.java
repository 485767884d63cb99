/*
 * Holds an immutable drop position as an InputEvent. Two drops are equal when both float
 * coordinates match.
 */
package app.text2;

import input.InputEvent;

public final class DropEvent extends InputEvent {
    public final float x;

    public final float y;

    public DropEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DropEvent)) {
            return false;
        }
        DropEvent other = (DropEvent) o;
        // Float.compare counts NaN as equal to NaN but -0.0f as different from 0.0f, just as
        // floatToIntBits does in hashCode.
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
        // The builder carries everything up to "y="; the y value and ')' are passed alongside it
        // to a_2.x.
        return org.apache.commons.compress.harmony.pack200.a_2.x(new StringBuilder("Drop(x=").append(x).append(", y="),
                y, ')');
    }
}
