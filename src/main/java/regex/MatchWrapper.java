/*
 * Read-only view over a BaseMatch. Each accessor forwards to the wrapped match, so the view shows
 * that match's values, while comparison runs through AppUtils.compareMatches with the wrapper
 * itself as the left operand. BaseMatch.toMatcher creates one per match and caches it.
 */
package regex;

import app.util.AppUtils;

public final class MatchWrapper implements ReadOnlyMatch {
    public final BaseMatch match;

    public MatchWrapper(BaseMatch match) {
        this.match = match;
    }

    public final int compareTo(Match other) {
        return AppUtils.compareMatches(this, other);
    }

    public final int end(int groupIndex) {
        return this.match.end(groupIndex);
    }

    public final InvokeLowState getPattern() {
        return this.match.getPattern();
    }

    public final CharSequence getText() {
        return this.match.getText();
    }

    public final CharSequence group() {
        return this.match.group();
    }

    public final int groupCount() {
        return this.match.groupCount();
    }

    public final int start(int groupIndex) {
        return this.match.start(groupIndex);
    }

    public final CharSequence group(int groupIndex) {
        return this.match.group(groupIndex);
    }
}
