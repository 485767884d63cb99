package app.text;

/**
 * An obstacle spanning from a left to a right boundary.
 *
 * @property left The left boundary of the obstacle
 * @property right The right boundary of the obstacle
 */
public final class Obstacle {
    /**
     * Boundaries are stored as given, and no order between left and right is enforced.
     */
    public Obstacle(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Obstacle))
            return false;

        Obstacle other2 = (Obstacle) other;

        if (left != other2.left)
            return false;

        if (right != other2.right)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. They are mutable, so changing them after insertion
        // into a hash-based collection leaves the entry under its old hash.
        return left * 31 + right;
    }

    @Override
    public final String toString() {
        return "Obstacle(left=" + left + ", right=" + right + ')';
    }

    public int left;
    public int right;
}
