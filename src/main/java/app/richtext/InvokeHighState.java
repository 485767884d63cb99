package app.richtext;

/**
 * Marker of the span roles the registry keeps a cached type bucket for (SpanRegistry.cachedTypes).
 */
public interface InvokeHighState {
}
