/*
 * Matcher2 over a java.util.regex.Matcher built from the rewritten pattern in
 * pattern.compiled.compiled. find, region and the group accessors forward straight to it, so the
 * current match and the region both live in that Matcher.
 */
package regex;

import java.util.regex.Matcher;
import app.util.AppUtils;

public final class RegexMatcher implements Matcher2 {
    public final Matcher matcher;
    public final RegexPattern pattern;

    public RegexMatcher(RegexPattern pattern, String text) {
        this.pattern = pattern;
        Matcher matcher = pattern.compiled.compiled.matcher(text);
        // Transparent bounds let lookarounds see text outside the region, and non-anchoring bounds
        // stop ^ and $ from matching at the region edges.
        matcher.useTransparentBounds(true);
        matcher.useAnchoringBounds(false);
        this.matcher = matcher;
    }

    public final void close() {
    }

    public final int compareTo(Match other) {
        return AppUtils.compareMatches(this, other);
    }

    public final int end(int groupIndex) {
        return this.matcher.end(groupIndex);
    }

    public final boolean find() {
        return this.matcher.find();
    }

    public final InvokeLowState getPattern() {
        return this.pattern;
    }

    public final CharSequence getText() {
        throw null;
    }

    public final void gpos(int index) {
    }

    public final CharSequence group() {
        String matched = this.matcher.group();
        return matched;
    }

    public final int groupCount() {
        return this.matcher.groupCount();
    }

    /**
     * Matcher.region also resets the matcher, so the next find starts at start.
     */
    public final void region(int start, int limit) {
        this.matcher.region(start, limit);
    }

    public final int start(int groupIndex) {
        return this.matcher.start(groupIndex);
    }

    public final boolean find(int index) {
        return this.matcher.find(index);
    }

    public final CharSequence group(int groupIndex) {
        return this.matcher.group(groupIndex);
    }

}
