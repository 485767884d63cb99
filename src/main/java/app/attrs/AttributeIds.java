/*
 * Holds one shared, fixed array of twelve int ids.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] orderedIds;

    static {
  // The values are in strictly ascending order.
  orderedIds = new int[] {
            16842948,
            16842987,
            16842993,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969226,
            2130969532,
            2130969596,
            2130969607,
        };
    }
}
