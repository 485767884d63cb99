package shims;

/** The R8 enum switch map TextImage.fitLine reads (mappings.SwitchMapping.values). */
public final class EditorSwitchMapping {
    private static final int[] VALUES = new int[0];

    public static int[] values() {
        return VALUES;
    }
}
