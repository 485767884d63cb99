package shims;

/**
 * The hash step R8 outlined from the input events' hashCode: add a float's bits, then multiply.
 */
public final class EditorHashFloat {
    public static int step(float value, int result, int factor) {
        return (result + Float.floatToIntBits(value)) * factor;
    }
}
