package app.style;

/**
 * The colours a SpanRenderer writes for the range it covers: fill, stroke and outline.
 */
public final class StyleBuilder {
    public int fill;
    public int stroke;
    public int outline;
}
