/*
 * Holds an immutable click position as an InputEvent, with value equality over its two float
 * coordinates. equals, hashCode and toString depend only on x and y.
 */
package app.text2;

import input.InputEvent;

public final class ClickEvent extends InputEvent {
    public final float x;

    public final float y;

    public ClickEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClickEvent)) {
            return false;
        }
        ClickEvent other = (ClickEvent) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f. This matches
        // the raw-bit hash below.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // The multiplication wraps. For x=1.0f it gives 1065353216*31 = -1333788672, and y=0.0f
        // then adds 0.
        int result = Float.floatToIntBits(x) * 31;
        return Float.floatToIntBits(y) + result;
    }

    @Override
    public final String toString() {
        return org.apache.commons.compress.harmony.pack200.a_2.x(new StringBuilder("Click(x=").append(x).append(", y="),
                y, ')');
    }
}
