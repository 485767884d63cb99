/*
 * Turns a pattern string into a native-backed Regex after rewriting bare hex escapes, and creates
 * OnigmoMatcher instances that all share that Regex. Equality and hashing use only the normalized
 * pattern string. find returns the matcher itself after a successful search from start, or null.
 * matchAt additionally requires the match to begin exactly at start. close closes the shared
 * Regex.
 */
package com.daltalin.util.onigmo;

import runtime.ConstructorMarker;
import runtime.NullChecks;

import text.StringExtensions;

import regex.Match;
import regex.Matcher2;
import regex.InvokeLowState;

public final class OnigmoPattern extends InvokeLowState implements AutoCloseable {
    public static final Companion Companion = new Companion(null);
    private final String pattern;
    private final Regex regex;

    public OnigmoPattern(String pattern) {
        NullChecks.checkParameter("pattern", pattern);
        // The normalized form is what gets stored, so toString, equals and hashCode all see the
        // rewritten pattern rather than the argument.
        String normalized = Companion.normalize(pattern);
        this.pattern = normalized;
        this.regex = new Regex(normalized);
    }

    @Override
    public void close() {
        this.regex.close();
    }

    @Override
    public final boolean equals(Object other) {
        String otherPattern;
        String ownPattern = this.pattern;
        if (this == other) {
            return true;
        }
        if (other instanceof OnigmoPattern) {
            otherPattern = ((OnigmoPattern) other).pattern;
        } else {
            otherPattern = null;
        }
        return NullChecks.areEqual(ownPattern, otherPattern);
    }

    @Override
    public final Match find(String text, int start) {
        NullChecks.checkParameter("text", text);
        Matcher2 matcher = matcher(text);
        return !matcher.find(start) ? null : matcher;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final Regex getRegex$onigmo() {
        return this.regex;
    }

    public final int groupCount() {
        return this.regex.groupCount() - 1;
    }

    @Override
    public final int hashCode() {
        return this.pattern.hashCode();
    }

    @Override
    public final int indexOf(String group) {
        NullChecks.checkParameter("group", group);
        return this.regex.groupIndex(group);
    }

    /**
     * For example, searching from 3 and finding a match at 5 returns false. Only a match starting
     * at 3 counts.
     */
    public final boolean matchAt(String text, int start) {
        NullChecks.checkParameter("text", text);
        Match match = find(text, start);
        return match != null && match.start(0) == start;
    }

    @Override
    public final Matcher2 matcher(String text) {
        NullChecks.checkParameter("text", text);
        return new OnigmoMatcher(this, text);
    }

    public final String nameOf(int group) {
        return this.regex.groupName(group);
    }

    @Override
    public final String toString() {
        return this.pattern;
    }

    public static final class Companion {
        private Companion() {
        }

        // Rewrites bare "\xHH" escapes as "\x{HH}"
        private final String normalize(String str) {
            Character previous;
            Character following;
            // Fast path: a string with no "\x" is returned unchanged without building a copy.
            if (!StringExtensions.contains(str, "\\x", false)) {
                return str;
            }
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < str.length(); index++) {
                char c = str.charAt(index);
                // Copies each character as it is, unless it is an 'x' after an unescaped backslash,
                // followed by at least two characters and not already followed by '{'.
                if (c != 'x' || (previous = StringExtensions.charAtOrNull(index - 1, str)) == null || previous.charValue() != '\\' || !isEscapeStart(str, index - 1) || index + 2 >= str.length() || ((following = StringExtensions.charAtOrNull(index + 1, str)) != null && following.charValue() == '{')) {
                    sb.append(c);
                } else {
                    // Example: "a\x41b" becomes "a\x{41}b". In "\\x41" the backslash before x is
                    // itself escaped, since isEscapeStart counts one preceding backslash, which is
                    // odd. That string is copied unchanged.
                    sb.append("x{");
                    sb.append(str.charAt(index + 1));
                    sb.append(str.charAt(index + 2));
                    sb.append('}');
                    // Skips the two characters just copied; the loop increment then moves past the
                    // second one.
                    index += 2;
                }
            }
            return sb.toString();
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        // True if the backslash at index is preceded by an even number of backslashes.
        private boolean isEscapeStart(String str, int index) {
            // Counts consecutive backslashes before index. For "a\\\x" with index 3, the count is
            // 2, which is even, so the backslash at 3 starts an escape.
            int count = 0;
            while (index - 1 - count >= 0 && str.charAt(index - 1 - count) == '\\') {
                count++;
            }
            return count % 2 == 0;
        }
    }
}
