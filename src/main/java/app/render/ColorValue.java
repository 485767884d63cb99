package app.render;

/**
 * A colour as the cursor settings hold it: the ARGB value.
 */
public final class ColorValue {
    public final int value;

    public ColorValue(long argb) {
        this.value = (int) argb;
    }

    /* Packs the four channels (0..255) into one ARGB int. */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
    }

    /* Moves one channel 70% of the way towards black (the other branch of SelectionSpan goes towards white). */
    public static int adjustChannel(int channel) {
        return (int) (channel * 0.3);
    }
}
