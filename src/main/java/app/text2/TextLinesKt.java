/*
 * Static helpers that find line bounds in a CharSequence, treating both line feed and vertical tab
 * as breaks. lineStartOf scans back to just after the previous break and lineEndOf scans forward
 * to just past the next one, both through the two scanning helpers, which bound-check their start
 * index. The lineStart, lineEnd, paragraph and break variants forward to them. checkRange
 * validates a start and end against a length, and countLines counts breaks plus one.
 */
package app.text2;

import app.util2.Intrinsics;
import compose.ComposeErrors;
import org.apache.commons.compress.harmony.pack200.MessageBuilders;
import strings.Concat;
import textutils.CharSequences;

import java.util.regex.Pattern;

public abstract class TextLinesKt {
    public static final int origin = 0;

    static {
        final Pattern compile = Pattern.compile("\n");
        Intrinsics.checkNotNullExpressionValue("compile(...)", compile);
    }

    /**
     * Checks in order that start is not negative, that end does not pass the length and that start
     * does not pass end. Examples: (2, 9, 8) fails on the end; (5, 3, 8) fails on the start.
     */
    public static final void checkRange(int i, int i2, int i3) {
        if (i < 0) {
            throw new IllegalArgumentException(ComposeErrors.formatMessage(i, "start ", " is negative").toString());
        }
        if (i2 <= i3) {
            if (i <= i2) {
                return;
            }
            throw new IllegalArgumentException(Concat.concatTwoPairs("start ", i, " exceeds the end ", i2).toString());
        }
        throw new IllegalArgumentException(Concat.concatTwoPairs("end ", i2, " exceeds the length ", i3).toString());
    }

    public static final void checkRangeOf(int i, int i2, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("text", charSequence);
        checkRange(i, i2, charSequence.length());
    }

    /**
     * One more than the number of line feeds and vertical tabs, so empty text counts 1 and a
     * trailing break adds an empty last line.
     */
    public static final int countLines(EditableSpanned text) {
        Intrinsics.checkNotNullParameter("<this>", text);
        int length = text.length();
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = text.charAt(i2);
            if (charAt == 0x0A || charAt == 0x0B) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the index just past the first matching char at or after i, or the length when none
     * matches. i must lie in 0..length. Example: in ab\ncd from 0, looking for a line feed gives
     * 3.
     */
    public static final int indexOfAnyFrom(final CharSequence charSequence, int i, final char... cArr) {
        if (i < 0 || i > charSequence.length()) {
            throw new IndexOutOfBoundsException(MessageBuilders.of(i, "index ", " out of bounds of 0..").append(charSequence.length()).toString());
        }
        int length = charSequence.length();
        while (i < length) {
            char charAt = charSequence.charAt(i);
            for (int i2 : cArr) {
                if (charAt == i2) {
                    int i3 = i + 1;
                    int length2 = charSequence.length();
                    return i3 > length2 ? length2 : i3;
                }
            }
            i++;
        }
        return charSequence.length();
    }

    public static final int indexOfVerticalTab(int startIndex, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        // Only vertical tabs stop this scan; line feeds are passed over.
        return indexOfAnyFrom(charSequence, startIndex, (char) 0x0B);
    }

    public static final boolean isLineBreakAt(final int i, final CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        // getOrNull gives null outside the text, so an out-of-range index reads as no break.
        Character character = CharSequences.getOrNull(i, charSequence);
        return character != null && (((char) character.charValue()) == 0x0A || ((char) character.charValue()) == 0x0B);
    }

    /** Whether the character at i is whitespace (CursorSpan3's word selection); false outside the text. */
    public static final boolean isWhitespaceAt(int i, CharSequence charSequence) {
        Character character = CharSequences.getOrNull(i, charSequence);
        return character != null && Character.isWhitespace(character.charValue());
    }

    /**
     * Index 0 always starts a line; otherwise the previous char decides. i is not range-checked
     * here.
     */
    public static final boolean isLineStartAt(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        if (i == 0) {
            return true;
        }
        char previous = charSequence.charAt(i - 1);
        return previous == 0x0A || previous == 0x0B;
    }

    /**
     * Returns the index after the last matching char before i, or 0 when none is found. Example:
     * in ab\ncd, both 5 and 3 give 3, since the scan starts at i - 1.
     */
    public static final int lastIndexOfAnyBefore(CharSequence charSequence, int i, char... cArr) {
        if (i < 0 || i > charSequence.length()) {
            throw new IndexOutOfBoundsException(MessageBuilders.of(i, "index ", " out of bounds of 0..").append(charSequence.length()).toString());
        }
        if (i == 0) {
            return 0;
        }
        for (int i2 = i - 1; -1 < i2; i2--) {
            char charAt = charSequence.charAt(i2);
            for (int i3 = 0; i3 < cArr.length; i3++) {
                if (charAt == cArr[i3]) {
                    return i2 + 1;
                }
            }
        }
        return 0;
    }

    public static final int lastIndexOfVerticalTab(int startIndex, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        return lastIndexOfAnyBefore(charSequence, startIndex, (char) 0x0B);
    }

    public static final int lineEndOf(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        return indexOfAnyFrom(charSequence, i, (char) 0x0A, (char) 0x0B);
    }

    /**
     * Like lineEndOf but stops before the break. Example: on ab\ncd from 1, lineEndOf gives 3 and
     * this gives 2. An empty line keeps its end.
     */
    public static final int lineEndWithoutNewline(int index, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        int lineStart = lineStartOf(index, charSequence);
        int lineEnd = lineEndOf(index, charSequence);
        return (lineStart >= lineEnd || !isLineBreakAt(lineEnd - 1, charSequence)) ? lineEnd : lineEnd - 1;
    }

    /**
     * A break belongs to the line it ends: in ab\ncd, index 3 starts the second line while index 2
     * still lies on the first.
     */
    public static final int lineStartOf(int i, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter("<this>", charSequence);
        return lastIndexOfAnyBefore(charSequence, i, (char) 0x0A, (char) 0x0B);
    }

    // The names the cursor, formatter and callback classes call the helpers above by
    public static final int lineStart(int i, CharSequence charSequence) {
        return lineStartOf(i, charSequence);
    }

    public static final int getLineStart(int i, CharSequence charSequence) {
        return lineStartOf(i, charSequence);
    }

    public static final int paragraphStart(int i, CharSequence charSequence) {
        return lineStartOf(i, charSequence);
    }

    public static final int lineEnd(int i, CharSequence charSequence) {
        return lineEndOf(i, charSequence);
    }

    public static final int getLineEnd(int i, CharSequence charSequence) {
        return lineEndOf(i, charSequence);
    }

    public static final int paragraphEnd(int i, CharSequence charSequence) {
        return lineEndOf(i, charSequence);
    }

    public static final int nextLineBreak(int i, CharSequence charSequence) {
        return lineEndWithoutNewline(i, charSequence);
    }

    public static final boolean isLineBreak(int i, CharSequence charSequence) {
        return isLineBreakAt(i, charSequence);
    }

    public static final boolean isParagraphBreakAt(int i, CharSequence charSequence) {
        return isLineBreakAt(i, charSequence);
    }
}
