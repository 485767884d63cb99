/*
 * Describes one pair of opening and closing characters and decides whether the character at a
 * position can open or close a span. Both checks ignore characters that FlankUtils reports as
 * inside a span. When start and end are the same character, countRun decides whether an opener is
 * already pending. DelimiterProcessor keeps a list of these pairs and uses them for matching and
 * highlighting.
 */
package markdown;

import strings.CharSequences;
import app.text2.SpannedText;
import app.text2.TextLinesKt;

public final class Delimiter {

    /**
     * Character that opens the span.
     */
    public final char start;

    /**
     * Character that closes the span.
     */
    public final char end;

    /**
     * Whether the delimiter should still consider it a match though it spans multiple lines.
     */
    public final boolean multiLine;

    /**
     * multiLine is always true here, so countRun and the matching search in DelimiterProcessor
     * scan from the start of the whole text rather than from the current line.
     */
    public Delimiter(char start, char end) {
        this.start = start;
        this.end = end;
        this.multiLine = true;
    }

    /**
     * Counts the delimiters still open before [index], looking only at its line unless multi-line.
     */
    public final int countRun(SpannedText text, int index) {
        int position;
        if (this.multiLine) {
            position = 0;
        } else {
            position = TextLinesKt.lineStartOf(index, text);
        }
        int count = 0;
        for (; position < index; position++) {
            char ch = text.charAt(position);
            char end = this.end;
            char start = this.start;
            // For a symmetric pair such as '*', each occurrence outside a span flips the count
            // between 0 and 1. Counting '*a*b' up to index 4 gives 1 and then 0, so a '*' at index
            // 4 can open again.
            if (ch == start && start == end) {
                int stable = DelimiterProcessor.STABLE;
                if (!FlankUtils.isInsideSpan(text, position)) {
                    // identical start and end characters toggle between open and closed
                    count = count == 0 ? 1 : 0;
                    continue;
                }
            }
            if (ch == start) {
                int stable = DelimiterProcessor.STABLE;
                if (!FlankUtils.isInsideSpan(text, position)) {
                    count++;
                    continue;
                }
            }
            if (ch != end) {
                continue;
            }
            int stable = DelimiterProcessor.STABLE;
            // A closer outside a span decrements the count, and a stray closer that would push it
            // below zero resets it to 0. For '(' and ')', the text ')(' counted up to index 2
            // yields 1, not 0.
            if (FlankUtils.isInsideSpan(text, position) || --count >= 0) {
                continue;
            }
            count = 0;
        }
        return count;
    }

    /**
     * Whether the character at [index] can close a span.
     */
    public final boolean canClose(SpannedText text, int index) {
        Character character = CharSequences.getOrNull(index, text);
        if (character != null) {
            char value = character.charValue();
            char closing = this.end;
            if (value == closing) {
                int stable = DelimiterProcessor.STABLE;
                // For a symmetric pair, the character closes only when exactly one opener is
                // pending before it. An out-of-range index yields false through getOrNull.
                return !FlankUtils.isInsideSpan(text, index) && (this.start != closing || countRun(text, index) == 1);
            }
        }
        return false;
    }

    /**
     * Whether the character at [index] can open a span.
     */
    public final boolean canOpen(SpannedText text, int index) {
        Character character = CharSequences.getOrNull(index, text);
        if (character != null) {
            char value = character.charValue();
            char opening = this.start;
            if (value == opening) {
                int stable = DelimiterProcessor.STABLE;
                return !FlankUtils.isInsideSpan(text, index) && (opening != this.end || countRun(text, index) == 0);
            }
        }
        return false;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Delimiter)) {
            return false;
        }
        Delimiter delimiter = (Delimiter) other;
        return this.start == delimiter.start && this.end == delimiter.end && this.multiLine == delimiter.multiLine;
    }

    public final int hashCode() {
        return ((((this.start * 31) + this.end) * 31) + (this.multiLine ? 1231 : 1237));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Delimiter(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", multiLine=");
        return org.apache.commons.compress.harmony.pack200.a_2.z(sb, this.multiLine, ')');
    }
}
