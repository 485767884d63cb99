package app.render;

/**
 * A colour as the cursor settings hold it: the ARGB value.
 */
public final class ColorValue {
    public final int value;

    public ColorValue(long argb) {
        this.value = (int) argb;
    }
}
