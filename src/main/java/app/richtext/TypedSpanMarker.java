/*
 * Narrows SpanMarker2 further while declaring no members.
 */
package app.richtext;

public interface TypedSpanMarker extends SpanMarker2 {}
