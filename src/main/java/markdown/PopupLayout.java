/*
 * Holds an immutable popup placement: an x/y position, a maximum width and height, and an
 * alignment. Equality, hashing and printing use all five fields.
 */
package markdown;

import ui.Alignment;

/**
 * Position, size limits and alignment of a popup.
 */
public final class PopupLayout {

    public final int x;

    public final int y;

    public final int maxWidth;

    public final int maxHeight;

    public final Alignment alignment;

    public PopupLayout(int x, int y, int maxWidth, int maxHeight, Alignment alignment) {
        this.x = x;
        this.y = y;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.alignment = alignment;
    }

    /**
     * Fields are compared in declaration order. alignment is compared with its own equals, so it
     * must not be null.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupLayout)) {
            return false;
        }
        PopupLayout popupLayout = (PopupLayout) other;
        if (this.x != popupLayout.x) {
            return false;
        }
        if (this.y != popupLayout.y) {
            return false;
        }
        if (this.maxWidth != popupLayout.maxWidth) {
            return false;
        }
        if (this.maxHeight == popupLayout.maxHeight) {
            return this.alignment.equals(popupLayout.alignment);
        }
        return false;
    }

    public final int hashCode() {
        // Applies the usual 31-multiplier scheme over x, y, maxWidth and maxHeight, then adds the
        // alignment hash without a final multiply, which stays consistent with equals.
        return this.alignment.hashCode() + (((((((this.x * 31) + this.y) * 31) + this.maxWidth) * 31) + this.maxHeight) * 31);
    }

    public final String toString() {
        return "PopupLayout(x=" + this.x + ", y=" + this.y + ", maxWidth=" + this.maxWidth + ", maxHeight=" + this.maxHeight + ", alignment=" + this.alignment + ")";
    }
}
