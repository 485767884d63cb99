package app.richtext;

/**
 * Span role with its own cached type bucket in SpanRegistry (the last one, so it extends none of
 * the others).
 */
public interface CachedSpanType {
}
