/*
 * Shared base for match results: the emptiness checks read group 0's bounds, ordering goes through
 * AppUtils.compareMatches, and toMatcher lazily builds one MatchWrapper per match and caches it in
 * matcher.
 */
package regex;

import app.util.AppUtils;

public abstract class BaseMatch implements Match {
    public int compareTo(Match match) {
        return AppUtils.compareMatches(this, match);
    }

    public boolean isEmpty() {
        return start(0) == end(0);
    }

    public boolean isNotEmpty() {
        return start(0) != end(0);
    }

    /**
     * Created on the first toMatcher call and returned again on every later call.
     */
    private ReadOnlyMatch matcher;

    public ReadOnlyMatch toMatcher() {
        if (this.matcher == null) {
            this.matcher = new MatchWrapper(this);
        }
        return this.matcher;
    }

    /**
     * With text "abcdefg", start 2 and end 5, the result is the class name followed by "[start: 2,
     * end: 5, text: cde]".
     */
    public final String toString() {
        String className = this.getClass().getName();
        int startIndex = this.start(0);
        int endIndex = this.end(0);
        CharSequence fullText = this.getText();
        int textStart = this.start(0);
        int textEnd = this.end(0);
        String text = fullText.subSequence(textStart, textEnd).toString();
        return className + "[start: " + startIndex + ", end: " + endIndex + ", text: " + text + "]";
    }
}
