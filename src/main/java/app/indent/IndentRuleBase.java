/*
 * Declares nothing beyond what it inherits from SpanMarker.
 */
package app.indent;

import app.richtext.SpanMarker;

public interface IndentRuleBase extends SpanMarker {}
