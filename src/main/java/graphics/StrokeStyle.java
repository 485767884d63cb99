package graphics;

/** The colour, paint style and stroke width a CanvasRenderer draws a shape with. */
public final class StrokeStyle {
    public int color;
    public PaintStyle style = PaintStyle.FILL;
    public float width;
}
