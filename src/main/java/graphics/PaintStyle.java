package graphics;

/** How a StrokeStyle paints a shape (android.graphics.Paint.Style in CanvasRenderer). */
public enum PaintStyle {
    FILL,
    STROKE,
    FILL_AND_STROKE
}
