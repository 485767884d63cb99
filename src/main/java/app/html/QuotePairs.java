/*
 * Declares single and double quotes as delimiters, each closed by the same character it opens
 * with.
 */
package app.html;

import markdown.Delimiter;
import markdown.DelimiterProcessor;

public abstract class QuotePairs {
    public static final DelimiterProcessor quotes = new DelimiterProcessor(new Delimiter('\'', '\''), new Delimiter('\"', '\"'));
}
