/*
 * Marker type extending UndoableSpan, adding no members of its own.
 */
package app.richtext;

public interface SpanMarker extends UndoableSpan {
}
