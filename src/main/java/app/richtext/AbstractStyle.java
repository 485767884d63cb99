/*
 * Empty abstract subtype of FormatSpan, adding no members.
 */
package app.richtext;

public abstract class AbstractStyle extends FormatSpan {
}
