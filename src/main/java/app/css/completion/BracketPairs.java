/*
 * Holds one shared DelimiterProcessor for braces, single quotes and double quotes, which
 * CompletionRequest sets over CSS text.
 */
package app.css.completion;

import markdown.Delimiter;
import markdown.DelimiterProcessor;

public abstract class BracketPairs {
    public static final DelimiterProcessor pairs = new DelimiterProcessor(
            new Delimiter('{', '}'),
            new Delimiter('\'', '\''),
            new Delimiter('"', '"')
    );
}
