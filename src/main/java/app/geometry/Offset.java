package app.geometry;

/**
 * A caret position as a line's run gives it (TextNode.getCursorPosition): a graphics.Point, so that
 * TextRenderer.getCursorPoint hands it to callers of either name.
 */
public final class Offset extends graphics.Point {
    public Offset(float x, float y) {
        super(x, y);
    }
}
