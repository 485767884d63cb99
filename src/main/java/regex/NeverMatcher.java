/*
 * Matcher that never finds anything: both find methods return false, and region and gpos do
 * nothing. Every accessor that needs a match throws IllegalStateException, while groupCount
 * reports 0 and getPattern returns NeverPattern.INSTANCE.
 */
package regex;

import app.util.AppUtils;

public final class NeverMatcher implements Matcher2 {
    /**
     * Holds no resources, so closing does nothing.
     */
    public final void close() {
    }

    public final int compareTo(Match other) {
        return AppUtils.compareMatches(this, other);
    }

    public final int end(int groupIndex) {
        throw new IllegalStateException("No match found");
    }

    public final boolean find() {
        return false;
    }

    public final InvokeLowState getPattern() {
        return NeverPattern.INSTANCE;
    }

    /**
     * The text is also unavailable, since this matcher keeps none.
     */
    public final CharSequence getText() {
        throw new IllegalStateException("No match found");
    }

    public final void gpos(int index) {
    }

    public final CharSequence group() {
        throw new IllegalStateException("No match found");
    }

    public final int groupCount() {
        return 0;
    }

    public final void region(int start, int limit) {
    }

    public final int start(int groupIndex) {
        throw new IllegalStateException("No match found");
    }

    public final boolean find(int index) {
        return false;
    }

    public final CharSequence group(int groupIndex) {
        throw new IllegalStateException("No match found");
    }

}
