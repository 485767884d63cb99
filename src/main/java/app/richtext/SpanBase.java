/*
 * Empty abstract subtype of FormatSpan, adding no members.
 */
package app.richtext;

public abstract class SpanBase extends FormatSpan {
}
