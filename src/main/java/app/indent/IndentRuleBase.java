package app.indent;

import richtext.SpanMarker;

/**
 * Marker type with no members of its own beyond SpanMarker.
 */
public interface IndentRuleBase extends SpanMarker {}
