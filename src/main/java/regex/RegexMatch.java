/*
 * Match backed by java.util.regex. The constructor snapshots the Matcher's current result with
 * toMatchResult, so later searches on that Matcher leave this match unchanged, and all positions
 * and groups are read from the snapshot.
 */
package regex;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatch extends BaseMatch {
    public final String text;
    public final RegexPattern pattern;
    public final MatchResult result;

    public RegexMatch(RegexPattern pattern, String text, Matcher matcher) {
        this.pattern = pattern;
        this.text = text;
        this.result = matcher.toMatchResult();
        matcher.hitEnd();
    }

    public final int end(int groupIndex) {
        return this.result.end(groupIndex);
    }

    public final InvokeLowState getPattern() {
        return this.pattern;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final CharSequence group() {
        String matched = this.result.group();
        return matched;
    }

    public final int groupCount() {
        return this.result.groupCount();
    }

    /**
     * Follows MatchResult: a group that did not take part in the match gives -1 here and null from
     * group(int).
     */
    public final int start(int groupIndex) {
        return this.result.start(groupIndex);
    }

    public final CharSequence group(int groupIndex) {
        return this.result.group(groupIndex);
    }
}
