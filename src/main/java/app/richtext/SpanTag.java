/*
 * Marker type extending SpanMarker2, adding no members of its own.
 */
package app.richtext;

public interface SpanTag extends SpanMarker2 {
}
