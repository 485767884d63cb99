/*
 * Base for spans that each report their IndentRule through getRule.
 */
package app.indent;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;

public abstract class IndentSpan extends AbstractSpan implements FormatterHost {
    public abstract IndentRule getRule();
}
