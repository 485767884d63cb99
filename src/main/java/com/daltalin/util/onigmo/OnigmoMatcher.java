/*
 * Walks successive matches of one pattern over a fixed String, reusing a single Region that each
 * successful search overwrites. next holds where the following search begins, or -1 once iteration
 * is exhausted. inMatch makes start and end throw IllegalStateException until a find succeeds.
 * regionStart and regionEnd bound the search, and gpos, once set, replaces next as the anchor
 * passed to the native search. close releases the Region.
 */
package com.daltalin.util.onigmo;

import app.util.AppUtils;

import runtime.NullChecks;

import regex.Match;
import regex.Matcher2;
import regex.ReadOnlyMatch;

import strings.ComposeErrors;

final class OnigmoMatcher implements Matcher2 {
    private boolean inMatch;
    private int next;
    private int regionEnd;
    private int regionStart;
    private final OnigmoPattern pattern;
    private final String text;
    private final Regex regex;
    private final Region region;
    /**
     * -1 means no anchor has been set, so find anchors at next.
     */
    private int gpos;

    public OnigmoMatcher(OnigmoPattern onigmoPattern, String text) {
        this.pattern = onigmoPattern;
        this.text = text;
        this.regex = getPattern().getRegex$onigmo();
        this.region = new Region();
        this.regionEnd = getText().length();
        this.gpos = -1;
    }


    @Override
    public final boolean find(int next) {
        this.next = next;
        return find();
    }

    public final boolean hitEnd() {
        return false;
    }

    @Override
    public final void region(int start, int end) {
        // Setting a region also rewinds next to its start, so the following find searches from
        // there. This clears the -1 left by an exhausted search.
        this.regionStart = start;
        this.regionEnd = end;
        this.next = this.regionStart;
    }

    @Override
    public void close() {
        this.region.close();
    }

    public int compareTo(Match other) {
        NullChecks.checkParameter("other", other);
        return AppUtils.compareMatches(this, other);
    }

    @Override
    public int end(int group) {
        if (!this.inMatch) {
            throw new IllegalStateException("No match found");
        }
        return this.region.end(group);
    }

    @Override
    public boolean find() {
        if (this.next == -1) {
            return false;
        }
        // The whole text, 0 to length, is passed as the text bounds, the anchor is gpos or next,
        // and the search range runs from next to regionEnd. A result of -1 means no match.
        int result = this.regex.search(this.region, getText(), 0, getText().length(), this.gpos == -1 ? this.next : this.gpos, this.next, this.regionEnd);
        if (result != -1) {
            // Example with regionEnd 2: a match at 0..1 sets next to 1, an empty match at 1..1
            // sets next to 2, and an empty match at 2..2 sets next to -1. The following find then
            // returns false without searching.
            int start = this.region.start(0);
            int end = this.region.end(0);
            if (start < this.regionEnd || end <= this.regionEnd) {
                // Resume after the match; step past an empty match, or stop at the region end
                this.next = start < end ? end : end < this.regionEnd ? end + 1 : -1;
                this.inMatch = true;
                return true;
            }
        }
        // A failed search clears inMatch and sets next to -1. Later finds return false until
        // region, reset or find(int) sets next again.
        this.inMatch = false;
        this.next = -1;
        return false;
    }

    @Override
    public void gpos(int position) {
        this.gpos = position;
    }

    @Override
    public final CharSequence group() {
        return getText().subSequence(start(0), end(0));
    }

    @Override
    public final int groupCount() {
        return this.regex.groupCount() - 1;
    }

    public final boolean isEmpty() {
        return start(0) == end(0);
    }

    public final boolean isNotEmpty() {
        return start(0) != end(0);
    }

    /**
     * Restores full-text bounds and restarts at 0. gpos and inMatch keep their current values.
     */
    public void reset() {
        this.regionStart = 0;
        this.regionEnd = getText().length();
        this.next = 0;
    }

    @Override
    public int start(int group) {
        if (!this.inMatch) {
            throw new IllegalStateException("No match found");
        }
        return this.region.start(group);
    }

    /**
     * The result gets the Region from region.copy() rather than this matcher's own Region, which
     * the next find overwrites.
     */
    public Match toMatchResult() {
        OnigmoPattern pattern = getPattern();
        String text = getText();
        Region regionCopy = this.region.copy();
        NullChecks.checkExpression("copy(...)", regionCopy);
        return new OnigmoMatchResult(pattern, text, regionCopy);
    }

    /**
     * Returns the matcher itself, so the view changes with each later find.
     */
    public ReadOnlyMatch toMatcher() {
        return this;
    }

    @Override
    public final OnigmoPattern getPattern() {
        return this.pattern;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    public final int end(String group) {
        NullChecks.checkParameter("group", group);
        int index = getPattern().indexOf(group);
        if (index != -1) {
            return end(index);
        }
        throw new IllegalArgumentException(ComposeErrors.concat("Group '", group, "' not found"));
    }

    public final int start(String group) {
        NullChecks.checkParameter("group", group);
        // Unlike end(String), this checks for a match before resolving the name. Without a match
        // it throws IllegalStateException even for an unknown group name.
        if (!this.inMatch) {
            throw new IllegalStateException("No match found");
        }
        int index = getPattern().indexOf(group);
        if (index != -1) {
            return start(index);
        }
        throw new IllegalArgumentException(ComposeErrors.concat("Group '", group, "' not found"));
    }

    @Override
    public final CharSequence group(int group) {
        int start = start(group);
        if (start != -1) {
            return getText().subSequence(start, end(group));
        }
        return null;
    }

    public final CharSequence group(String group) {
        NullChecks.checkParameter("group", group);
        int index = getPattern().indexOf(group);
        if (index != -1) {
            return group(index);
        }
        throw new IllegalArgumentException(ComposeErrors.concat("Group '", group, "' doesn't exist"));
    }
}
