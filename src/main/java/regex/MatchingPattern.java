/*
 * Base for patterns that compute matches directly: subclasses supply matchAt, and matchInRange
 * rejects any result outside [startIndex, limit]. find searches up to the end of the text, matcher
 * hands out whatever createMatcher builds, and indexOf reports that there are no named groups.
 */
package regex;

public abstract class MatchingPattern extends InvokeLowState {
    public abstract Match matchAt(int startIndex, int limit, String text);

    public final Match matchInRange(int startIndex, int limit, String text) {
        Match match = matchAt(startIndex, limit, text);
        if (match == null) {
            return null;
        } else if (startIndex <= match.start(0) && match.end(0) <= limit) {
            return match;
        } else {
            throw new IllegalStateException(
                    "The match[" + match.start(0) + ", " + match.end(0) + "] is out of bounds"
            );
        }
    }

    public PatternMatcher createMatcher(String text) {
        return new PatternMatcher(text, this);
    }

    public final Match find(String text, int startIndex) {
        return matchInRange(startIndex, text.length(), text);
    }

    public final int indexOf(String group) {
        return -1;
    }

    @Override
    public Matcher2 matcher(String text) {
        return createMatcher(text);
    }

}
