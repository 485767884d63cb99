/*
 * PatternMatcher bound to EmptyPattern.INSTANCE, so each successful find yields a zero-width
 * match.
 */
package regex;

public final class EmptyMatcher extends PatternMatcher {
    public EmptyMatcher(String text) {
        super(text, EmptyPattern.INSTANCE);
    }
}
