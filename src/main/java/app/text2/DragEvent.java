/*
 * Holds an immutable drag step from an old position to a new one as an InputEvent. Equality and
 * hashing cover all four floats in the order oldX, oldY, newX, newY.
 */
package app.text2;

import input.InputEvent;

public final class DragEvent extends InputEvent {
    public final float oldX;

    public final float oldY;

    public final float newX;

    public final float newY;

    public DragEvent(float oldX, float oldY, float newX, float newY) {
        this.oldX = oldX;
        this.oldY = oldY;
        this.newX = newX;
        this.newY = newY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DragEvent)) {
            return false;
        }
        DragEvent other = (DragEvent) o;
        // Each coordinate goes through Float.compare, so NaN matches NaN while 0.0f and -0.0f
        // differ. This stays consistent with hashing the raw float bits.
        if (Float.compare(this.oldX, other.oldX) != 0) {
            return false;
        }
        if (Float.compare(oldY, other.oldY) != 0) {
            return false;
        }
        if (Float.compare(newX, other.newX) != 0) {
            return false;
        }
        return Float.compare(newY, other.newY) == 0;
    }

    @Override
    public final int hashCode() {
        // oldX seeds the hash times 31. oldY and newX each pass through a_2.q with the running
        // result and 31. newY's bits are added last.
        int result = Float.floatToIntBits(oldX) * 31;
        result = org.apache.commons.compress.harmony.pack200.a_2.q(oldY, result, 31);
        result = org.apache.commons.compress.harmony.pack200.a_2.q(newX, result, 31);
        return Float.floatToIntBits(newY) + result;
    }

    @Override
    public final String toString() {
        // The builder holds every field up to the "newY=" label. newY and the closing ')' are
        // handed to a_2.x together with it.
        return org.apache.commons.compress.harmony.pack200.a_2.x(new StringBuilder("Drag(oldX=").append(oldX)
                .append(", oldY=").append(oldY).append(", newX=").append(newX).append(", newY="), newY, ')');
    }
}
