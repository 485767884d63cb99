/*
 * Stateful cursor that drives a MatchingPattern across one text. find picks its starting point
 * from the previous match or the region, asks matchInRange for the next match up to the region end
 * or the text end, and stores the result in match, which every group and position accessor reads.
 * region and find(int) reset the cursor, and exhausted stops the search after an empty match at
 * the end of the text.
 */
package regex;

import app.util.AppUtils;

public class PatternMatcher implements Matcher2 {
    /**
     * Last successful match; it is null before the first find, after a failed find, and after
     * region, and the accessors throw IllegalStateException while it is null.
     */
    public Match match;

    /**
     * Set once the search has moved past an empty match at the end of the text; find then returns
     * false until find(int) clears it.
     */
    public boolean exhausted;

    public final String text;
    public final MatchingPattern pattern;

    /**
     * A value of -1 in both fields means no region, and the search runs from 0 to the text length.
     */
    public int regionStart;
    public int regionEnd;

    public PatternMatcher(String text, MatchingPattern matchingPattern) {
        this.text = text;
        this.pattern = matchingPattern;
        this.regionStart = -1;
        this.regionEnd = -1;
    }

    public final void close() {
    }

    public final int compareTo(Match other) {
        return AppUtils.compareMatches(this, other);
    }

    public final int end(int i) {
        Match match = this.match;
        if (match != null) {
            return match.end(i);
        } else {
            throw new IllegalStateException("No successful match was made");
        }
    }

    public final boolean find() {
        if (this.exhausted) {
            return false;
        }

        int start;

        Match current = this.match;
        if (current == null) {
            if (this.regionStart == -1) {
                start = 0;
            } else {
                start = this.regionStart;
            }
        } else {
            Match previous = this.match;
            // After a non-empty match [2, 5) the search resumes at 5; after an empty match at 3 it
            // resumes at 4, so the same empty match is not returned again and again.
            if (previous.start(0) < this.match.end(0)) {
                start = this.match.end(0);
            } else {
                previous = this.match;
                if (previous.end(0) == this.text.length()) {
                    start = -1;
                } else {
                    previous = this.match;
                    // an empty match moves the search one position further
                    start = previous.end(0) + 1;
                }
            }
        }

        if (start == -1) {
            this.match = null;
            this.exhausted = true;
            return false;
        } else {
            int limit;
            if (this.regionEnd == -1) {
                limit = this.text.length();
            } else {
                limit = this.regionEnd;
            }

            // A failed search stores null, so the next find starts again from the region start, or
            // from 0 if there is no region.
            return (this.match = this.pattern.matchInRange(start, limit, this.text)) != null;
        }
    }

    public final void gpos(int i) {
    }

    public final InvokeLowState getPattern() {
        return this.pattern;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final int groupCount() {
        Match current = this.match;
        if (current != null) {
            return current.groupCount();
        } else {
            throw new IllegalStateException("No successful match was made");
        }
    }

    /**
     * Clearing match makes the next find begin at start, but exhausted is left unchanged.
     */
    public final void region(int start, int limit) {
        this.regionStart = start;
        this.regionEnd = limit;
        this.match = null;
    }

    public final int start(int groupIndex) {
        Match current = this.match;
        if (current != null) {
            return current.start(groupIndex);
        } else {
            throw new IllegalStateException("No successful match was made");
        }
    }

    /**
     * Drops any region and the exhausted flag, then searches from startIndex to the end of the
     * text.
     */
    public final boolean find(int startIndex) {
        this.regionStart = -1;
        this.regionEnd = -1;
        this.match = null;
        this.exhausted = false;
        return (this.match = this.pattern.matchInRange(startIndex, this.text.length(), this.text)) != null;
    }

    public final CharSequence group(int groupIndex) {
        Match current = this.match;
        if (current != null) {
            return current.group(groupIndex);
        } else {
            throw new IllegalStateException("No successful match was made");
        }
    }

    public final String toString() {
        Match current = this.match;
        if (current != null) {
            CharSequence matched = current.group();
            if (matched != null) {
                String matchedText = matched.toString();
                if (matchedText != null) {
                    return matchedText;
                }
            }
        }

        return "";
    }

    public final CharSequence group() {
        Match current = this.match;
        if (current != null) {
            return current.group();
        } else {
            throw new IllegalStateException("No successful match was made");
        }
    }
}
