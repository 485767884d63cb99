/*
 * Marker interface over InvokeHighState; StyleApplier and SpanVisitor extend it.
 */
package app.richtext;

public interface SpanCategory extends InvokeHighState {
}
