package graphics;

/**
 * A point on the editor's canvas, in pixels (TextRenderer.getCursorPoint's result).
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** A point at a renderer's pixel bounds. */
    public Point(int x, int y) {
        this((float) x, (float) y);
    }
}
