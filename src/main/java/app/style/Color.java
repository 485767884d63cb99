package app.style;

/**
 * A colour as an ARGB int, as scope styles give it to the text they paint.
 */
public final class Color {
    public final int value;

    public Color(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Color(" + Integer.toHexString(this.value) + ')';
    }
}
