/*
 * Keeps running totals of characters, words and lines for a text, counted with java.text
 * BreakIterator instances. The constructor counts the whole text once. After that, each edit is
 * handled in two calls. onInsert runs before the change and counts the lines the old text covers
 * into the pending fields. onReplace runs after it, recounts the lines the new text covers and
 * adds the difference to each total. This keeps the cost of an edit tied to the lines it touches
 * rather than to the length of the text.
 */
package app.richtext;

import app.result.Outcome;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextLinesKt;
import java.text.BreakIterator;
import java.text.CharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

public final class BreakCounter extends AbstractSpan implements CounterListener, SpanCloseListener, FormatterHost {
    // line count
    public int comp;
    // word count
    public int reader;
    /**
     * Fixed kind value, returned by getKind.
     */
    public final int kind = 327680071;
    // character count
    public int cursor;
    // counts of the affected lines before an edit, used to adjust the totals afterwards
    public int pending;
    public int pendingCharacters;
    public int pendingLines;
    /**
     * Both breakers are reused by every count call, and each call first points them at the text
     * again with setText.
     */
    public final BreakIterator charBreaker;
    public final BreakIterator wordBreaker;
    public final ArrayList listeners;

    public int getKind() {
        return this.kind;
    }

    public BreakCounter(EditableSpanned text) {
        this.charBreaker = BreakIterator.getCharacterInstance();
        this.wordBreaker = BreakIterator.getWordInstance();
        CharacterIterator chIterator0 = Outcome.asCharacterIterator(text);
        this.charBreaker.setText(chIterator0);
        CharacterIterator chIterator1 = Outcome.asCharacterIterator(text);
        this.wordBreaker.setText(chIterator1);
        this.cursor = this.countCharacters(text, 0, text.length());
        this.reader = this.countWords(text, 0, text.length());
        this.comp = TextLinesKt.countLines(text);
        this.listeners = new ArrayList();
        // The pending values start at -1, and onReplace does not reset them after use, so each
        // onReplace needs an onInsert for the same edit before it.
        this.pendingCharacters = -1;
        this.pending = -1;
        this.pendingLines = -1;
    }

    /**
     * An empty range, or one whose first line ends past end, counts as one line. Otherwise the
     * loop moves from line end to line end, adding one per step, plus one for an empty line that
     * closes the whole text.
     */
    public static int countBreaks(EditableSpannable text, int start, int end) {
        TextLinesKt.checkRangeOf(start, end, text);
        int index = TextLinesKt.lineEndOf(start, text);

        int count;
        if (start != end && index <= end) {
            count = 0;

            while (true) {
                ++count;
                int nextLineEnd = TextLinesKt.lineEndOf(index, text);
                // The range stops inside the next line, so that partial line is counted as well.
                if (index + 1 <= end && end < nextLineEnd) {
                    return count + 1;
                }

                if (index == end) {
                    // an empty last line at the end of the text counts too
                    if (TextLinesKt.lineStartOf(nextLineEnd, text) == index && index == nextLineEnd && nextLineEnd == text
                            .state.length()) {
                        ++count;
                    }

                    return count;
                }

                index = nextLineEnd;
            }
        }

        return 1;
    }

    /**
     * The range runs from the start of the edit's first line to the end of the line holding start
     * plus newLength, so it covers the new text in whole lines.
     */
    public void onReplace(EditableSpannable text, int start, int oldLength, int newLength) {
        int left = TextLinesKt.lineStartOf(start, text);
        int right = TextLinesKt.lineEndOf(start + newLength, text);
        int previousCharacters = this.cursor;
        int previousWords = this.reader;
        int previousLines = this.comp;
        // For example, typing one letter into a 10-character line of a 100-character text:
        // onInsert stored 10, the recount gives 11, so cursor goes from 100 to 101.
        this.cursor = previousCharacters + this.countCharacters(text, left, right) - this.pendingCharacters;
        this.reader = this.reader + this.countWords(text, left, right) - this.pending;
        this.comp = this.comp + countBreaks(text, left, right) - this.pendingLines;
        if (this.cursor != previousCharacters || this.reader != previousWords || this.comp != previousLines) {
            Iterator iterator = this.listeners.iterator();

            if (iterator.hasNext()) {
                throw org.apache.commons.compress.harmony.pack200.a_2.v(iterator);
            }

        }
    }

    public void onInsert(EditableSpannable text, int start, int oldLength, int newLength) {
        int left = TextLinesKt.lineStartOf(start, text);
        // Uses oldLength, not newLength, because this runs before the change and must cover the
        // text that will be replaced.
        int right = TextLinesKt.lineEndOf(start + oldLength, text);
        this.pendingCharacters = this.countCharacters(text, left, right);
        this.pending = this.countWords(text, left, right);
        this.pendingLines = countBreaks(text, left, right);
    }

    /**
     * Removal needs no bookkeeping here.
     */
    public void onRemove(EditableSpannable text) {
    }

    public boolean equals(Object other) {
        return other == this;
    }

    public int hashCode() {
        return Long.hashCode(this.getStableId());
    }

    public String toString() {
        return "Counter";
    }

    /**
     * Counts grapheme clusters in start..end, skipping any one-character cluster at which
     * isLineBreakAt holds. For the text a, newline, b over 0..3 with the newline reported as a
     * break, the loop counts a and b and returns 2.
     */
    public final int countCharacters(EditableSpanned text, int start, int end) {
        CharacterIterator chIterator = Outcome.asCharacterIterator(text);
        this.charBreaker.setText(chIterator);
        int nextBreak = this.charBreaker.following(start);
        int count;
        // When the range is empty or holds a single cluster, no loop is needed.
        if (start != end && nextBreak != -1 && nextBreak <= end) {
            count = 0;
        } else {
            count = end - start == 1 && TextLinesKt.isLineBreakAt(start, text) ? 0 :
                    (start < end ? 1 : 0);
            return count;
        }

        while (true) {
            // a lone line break is not counted as a character
            if (nextBreak - start != 1 || !TextLinesKt.isLineBreakAt(start, text)) {
                if (start < nextBreak) {
                    ++count;
                }
            }

            int prevBreak = this.charBreaker.next();
            // The next boundary lies past end, so the tail from nextBreak to end is counted as one
            // partial cluster before returning.
            if (prevBreak > end) {
                if (nextBreak < end && nextBreak < prevBreak) {
                    if (end - nextBreak != 1 || !TextLinesKt.isLineBreakAt(nextBreak, text)) {
                        if (nextBreak < end) {
                            ++count;
                        }
                    }
                }

                return count;
            }

            // -1 is BreakIterator.DONE: the text has no more boundaries.
            if (prevBreak == -1) {
                return count;
            }

            start = nextBreak;
            nextBreak = prevBreak;
        }
    }

    /**
     * Counts word-break segments in start..end whose first character is a letter or digit. For the
     * text hi, comma, space, yo over 0..6 the segments hi, comma, space and yo give a count of 2.
     */
    public final int countWords(EditableSpanned text, int start, int end) {
        CharacterIterator chIterator = Outcome.asCharacterIterator(text);
        this.wordBreaker.setText(chIterator);
        int nextBreak = this.wordBreaker.following(start);
        int count;
        if (start != end && nextBreak != -1 && nextBreak <= end) {
            count = 0;
        } else {
            // A range that holds a single segment counts as one word when its first character is a
            // letter or digit.
            count = start != end && Character.isLetterOrDigit(text.charAt(start)) ? 1 : 0;
            return count;
        }

        while (true) {
            if (start != nextBreak && Character.isLetterOrDigit(text.charAt(start))) {
                ++count;
            }

            int prevBreak = this.wordBreaker.next();
            // As with characters, a segment cut off by end still counts when it starts with a
            // letter or digit.
            if (prevBreak > end) {
                if (nextBreak < end && nextBreak < prevBreak) {
                    if (nextBreak != end && Character.isLetterOrDigit(text.charAt(nextBreak))) {
                        ++count;
                    }
                }

                return count;
            }

            if (prevBreak == -1) {
                return count;
            }

            start = nextBreak;
            nextBreak = prevBreak;
        }
    }
}
