package app.richtext;

/**
 * Span role with its own cached type bucket in SpanRegistry.
 */
public interface IndexedSpan extends InvokeHighState {
}
