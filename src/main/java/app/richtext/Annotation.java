/*
 * Marker interface adding nothing to InvokeHighState; SpanRenderer extends it.
 */
package app.richtext;

public interface Annotation extends InvokeHighState {
}
