/*
 * Marker interface with no members beyond those of InvokeHighState.
 */
package app.richtext;

public interface StyleMarker extends InvokeHighState {
}
