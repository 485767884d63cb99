/*
 * Holds fixed integer arrays as public static fields of an abstract class that declares no
 * methods; within every array the values run in ascending order.
 */
package app.settings;

// Attribute id arrays used for styled attribute lookups.
public abstract class ThemeAttrs {
    /**
     * Its six values also appear in attrsSet10, as that array's first three and its sixth through
     * eighth values. The final modifier fixes only the array reference, so a write to an element
     * is seen by every reader of the field.
     */
    public static final int[] attrsSet1 = {16843247, 16843248, 16843249, 2130968969, 2130969647, 2130969648};
    public static final int[] attrsSet2 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968962, 2130968963,
            2130968964, 2130968968, 2130969439, 2130969497};
    /**
     * Its single value is the last value of attrsSet4.
     */
    public static final int[] attrsSet3 = {2130969828};
    public static final int[] attrsSet4 = {16842930, 16843256, 2130969025, 2130969026, 2130969828};
    /**
     * Same values as attrsSet4 without that array's last one.
     */
    public static final int[] attrsSet5 = {16842930, 16843256, 2130969025, 2130969026};
    public static final int[] attrsSet6 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968623, 2130968625,
            2130968955, 2130968958, 2130969010, 2130969012, 2130969124, 2130969152, 2130969157, 2130969180, 2130969211,
            2130969223, 2130969453, 2130969481, 2130969551, 2130969568, 2130969589, 2130969646, 2130969772, 2130969841};
    public static final int[] attrsSet7 = {16843239, 2130969174, 2130969454};
    public static final int[] attrsSet8 = {16843039, 16843040, 2130969370, 2130969375};
    public static final int[] attrsSet9 = {16842994, 16843062, 2130968618, 2130969381, 2130969548, 2130969577, 2130969823};
    public static final int[] attrsSet10 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968969, 2130969647, 2130969648,
            2130969656, 2130969657};
    /**
     * Same values in the same order as attrsSet10, but held in a separate array object.
     */
    public static final int[] attrsSet11 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968969, 2130969647, 2130969648,
            2130969656, 2130969657};
}
