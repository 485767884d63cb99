/*
 * Answers match queries for a single completed match: the pattern, the searched text and a Region
 * that supplies start and end offsets per group index. OnigmoMatcher.toMatchResult creates it with
 * region.copy(). Named-group methods resolve the name through the pattern's indexOf and throw
 * IllegalArgumentException when that returns -1. Whole-match queries use group 0.
 */
package com.daltalin.util.onigmo;

import runtime.NullChecks;

import regex.BaseMatch;

import strings.ComposeErrors;

final class OnigmoMatchResult extends BaseMatch {
    private final OnigmoPattern pattern;
    private final CharSequence text;
    private final Region region;

    public OnigmoMatchResult(OnigmoPattern onigmoPattern, CharSequence charSequence, Region region) {
        this.pattern = onigmoPattern;
        this.text = charSequence;
        this.region = region;
    }

    @Override
    public int end(int group) {
        return this.region.end(group);
    }

    /**
     * Always false here, regardless of the match.
     */
    public boolean hitEnd() {
        return false;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public int start(int group) {
        return this.region.start(group);
    }

    @Override
    public final OnigmoPattern getPattern() {
        return this.pattern;
    }

    public final int end(String group) {
        NullChecks.checkParameter("group", group);
        int index = getPattern().indexOf(group);
        if (index != -1) {
            return end(index);
        }
        throw new IllegalArgumentException(ComposeErrors.concat("Group '", group, "' not found"));
    }

    @Override
    public final CharSequence group() {
        return getText().subSequence(start(0), end(0));
    }

    /**
     * Reports one less than the native group count. For example, a native count of 3 gives 2.
     */
    @Override
    public final int groupCount() {
        return getPattern().getRegex$onigmo().groupCount() - 1;
    }

    public final int start(String group) {
        NullChecks.checkParameter("group", group);
        int index = getPattern().indexOf(group);
        if (index != -1) {
            return start(index);
        }
        throw new IllegalArgumentException(ComposeErrors.concat("Group '", group, "' not found"));
    }

    @Override
    public final CharSequence group(int group) {
        // A start of -1 is treated as a group that took no part in the match, so null is returned
        // instead of a substring.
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
