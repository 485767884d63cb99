package app.text;

/**
 * The size and position of a renderer.
 *
 * @property width The width of the renderer
 * @property height The height of the renderer
 * @property x The x position
 * @property y The y position
 * @property z The z position
 */
public final class Layout2 {
    /**
     * All fields are final, so equal instances stay equal and their hash never changes.
     */
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final int z;

    public Layout2(int width, int height, int x, int y, int z) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Layout2))
            return false;

        Layout2 other2 = (Layout2) other;

        if (this.width != other2.width)
            return false;

        if (this.height != other2.height)
            return false;

        if (this.x != other2.x)
            return false;

        if (this.y != other2.y)
            return false;

        if (this.z != other2.z)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all five fields in equals order with multiplier 31, so a difference in any one
        // field usually changes the hash.
        return (((width * 31 + height) * 31 + x) * 31 + y) * 31 + z;
    }

    @Override
    public final String toString() {
        return "Layout(width=" + width + ", height=" + height + ", x=" + x + ", y=" + y +
                ", z=" + z + ')';
    }
}
