package app.richtext;

/**
 * Marker interface for span types; it adds no members to InvokeHighState.
 */
public interface SpanType extends InvokeHighState {
}
