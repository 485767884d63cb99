package app.text;

import errors.StartupException;

/**
 * [MeasureSpecs] packs a [MeasureMode] together with a width and a height into a single 64-bit long value.
 */
public abstract class MeasureSpecs {
    public static final int ZERO;

    public static final long UNSPECIFIED;

    public static final long EXACTLY;

    /**
     * Packs a measure mode and a size given by [width] and [height] into a [MeasureSpecs] value. The two highest bits
     * hold the mode. Only the measured modes carry a size: the width is stored from bit 31 upwards and the height in
     * the lowest 31 bits.
     *
     * @throws java.lang.IllegalArgumentException If [width] or [height] is negative
     * @throws StartupException If the sub-type of [MeasureMode] is unknown
     */
    public static long pack(MeasureMode mode, int width, int height) {
        // Each size must fit in 31 bits. A negative int would set high bits that overlap the mode
        // or width fields.
        if (width < 0)
            throw new IllegalArgumentException("The width " + width + " can't be negative");
        if (height < 0)
            throw new IllegalArgumentException("The height " + height + " can't be negative");

        long mask;
        // A null mode throws NullPointerException here.
        if (mode.equals(Unspecified.INSTANCE)) {
            mask = 0L;
        } else if (mode.equals(Exactly.INSTANCE)) {
            mask = 0x4000000000000000L;
        } else if (mode == MeasuredState.PARTIALLY_MEASURED) {
            mask = Long.MIN_VALUE;
        } else if (mode == MeasuredState.COMPLETELY_MEASURED) {
            mask = -0x4000000000000000L;
        } else {
            throw new StartupException();
        }

        // Only the measured modes keep a size. For example, PARTIALLY_MEASURED with width 3 and
        // height 5 gives Long.MIN_VALUE | 3L << 31 | 5. The largest width reaches bit 61, below
        // the two mode bits.
        return (mode == MeasuredState.PARTIALLY_MEASURED || mode == MeasuredState.COMPLETELY_MEASURED) ?
                ((long) width << 31) | mask | height : mask;
    }

    /**
     * Gets the height from [MeasureSpecs].
     *
     * @throws java.lang.IllegalStateException If it's not measured or initialized
     */
    public static final int getHeight(long $this$height) {
        // Bit 63 is set for both measured modes. Unspecified and Exactly carry no size, so reading
        // one is refused.
        if (!isMeasured($this$height))
            throw new IllegalStateException("Not measured");
        else return (int) ($this$height & 0x7fffffffL);
    }

    /**
     * Tests whether the [MeasureSpecs] is determined, ie. the width / height could be obtained from it.
     */
    public static final boolean isMeasured(long $this$isMeasured) {
        return ($this$isMeasured & Long.MIN_VALUE) != 0L;
    }

    /**
     * Gets the mode of the [MeasureSpecs].
     */
    public static final MeasureMode getMode(long $this$mode) {
        // The two top bits can only pick one of four modes, so the final branch is never reached.
        long sign = $this$mode & 0xc000000000000000L;
        if (sign == 0L) return Unspecified.INSTANCE;
        else if (sign == (4611686018427387904L)) return Exactly.INSTANCE;
        else if (sign == Long.MIN_VALUE) return MeasuredState.PARTIALLY_MEASURED;
        else if (sign == -4611686018427387904L) return MeasuredState.COMPLETELY_MEASURED;
        else throw new AssertionError();
    }

    /**
     * Gets the width from [MeasureSpecs].
     *
     * @throws java.lang.IllegalStateException If it's not measured or initialized
     */
    public static final int getWidth(long $this$width) {
        // The unsigned shift keeps the mode bits from spreading into the result, and the mask then
        // drops them.
        if (!isMeasured($this$width)) throw new IllegalStateException("Not measured");
        else return (int) (($this$width >>> 31) & 0x7fffffffL);
    }

    static {
        ZERO = 0;
        // These modes discard the sizes, so UNSPECIFIED is 0L and EXACTLY has only bit 62 set.
        UNSPECIFIED = MeasureSpecs.pack(Unspecified.INSTANCE, 0, 0);
        EXACTLY = MeasureSpecs.pack(Exactly.INSTANCE, 0, 0);
    }
}
