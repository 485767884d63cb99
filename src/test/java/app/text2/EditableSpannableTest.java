/*
 * Tests EditableSpannable, the editor's mutable text, through its edit calls and the span table
 * that follows them. The flags given to setSpan decide a span's behaviour. Flags 3 keeps the span
 * from growing at its edges, flags 2 lets it take in text typed there, and flags 5 widens it to
 * whole lines. Flags 0 on TextDirectionSpan makes equal spans join and unequal ones cut each
 * other. A Recorder set over the whole text logs every edit and span callback, which fixes the
 * order in which the text reports them.
 */
package app.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.MarkSpan;
import app.richtext.SpanListener2;
import app.richtext.TextDirectionSpan;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The editor's text model: edits, and how spans follow them by their type. */
public class EditableSpannableTest {
    /**
     * Returns start and end as a pair; both read -1 once the span has been removed.
     */
    private static int[] range(EditableSpannable text, AbstractSpan span) {
        return new int[] {text.getSpanStart(span), text.getSpanEnd(span)};
    }

    @Test
    public void editsChangeTheTextAndRejectRangesOutsideIt() {
        EditableSpannable text = new EditableSpannable("hello world");
        text.replace(0, 5, "goodbye");
        text.insert(7, ",");
        text.delete(8, 9);
        assertEquals("goodbye,world", text.toString());
        assertEquals(13, text.length());
        // The length is 13, so offset 14 lies past the end; a negative start is refused as well.
        assertThrows(IndexOutOfBoundsException.class, () -> text.insert(14, "x"));
        assertThrows(IndexOutOfBoundsException.class, () -> text.delete(-1, 2));
    }

    @Test
    public void exclusiveSpanMovesWithTheTextAndDoesNotGrowAtItsEdges() {
        EditableSpannable text = new EditableSpannable("abcde");
        MarkSpan span = new MarkSpan();
        // Trace for flags 3 on abcde with span 1..4 (bcd): X at 1 gives 2..5; Y at 5 leaves the
        // end at 5; ZZ at 3 gives 2..7; deleting the first character gives 1..6.
        text.setSpan(span, 1, 4, 3);
        text.insert(1, "X");      // at its start: pushed on
        assertEquals(2, range(text, span)[0]);
        assertEquals(5, range(text, span)[1]);
        text.insert(5, "Y");      // at its end: not taken in
        assertEquals(5, range(text, span)[1]);
        text.insert(3, "ZZ");     // inside: grows
        assertEquals(7, range(text, span)[1]);
        text.delete(0, 1);        // before it: moves back
        assertEquals(1, range(text, span)[0]);
        assertEquals(6, range(text, span)[1]);
        text.delete(1, 6);        // all its text gone: an empty exclusive span is removed
        assertFalse(text.containsSpan(span));
        assertEquals(-1, text.getSpanStart(span));
    }

    @Test
    public void inclusiveSpanTakesInTextTypedAtItsEdges() {
        EditableSpannable text = new EditableSpannable("abcde");
        MarkSpan span = new MarkSpan();
        // With flags 2, X at the start and then Y at the end both join the span, so 1..4 becomes
        // 1..5 and then 1..6.
        text.setSpan(span, 1, 4, 2);
        text.insert(1, "X");
        text.insert(5, "Y");
        assertEquals(1, range(text, span)[0]);
        assertEquals(6, range(text, span)[1]);
    }

    @Test
    public void paragraphSpanCoversWholeLines() {
        EditableSpannable text = new EditableSpannable("ab\ncd\nef");
        MarkSpan span = new MarkSpan();
        // Offset 4..5 lies on the cd line, so the span stretches to 3..6. A start after the end is
        // refused outright.
        text.setSpan(span, 4, 5, 5);
        assertEquals(3, range(text, span)[0]);
        assertEquals(6, range(text, span)[1]);
        assertThrows(IllegalArgumentException.class, () -> text.setSpan(new MarkSpan(), 3, 2, 3));
    }

    /** Records the callbacks a text gives its watcher spans. */
    static final class Recorder extends AbstractSpan implements CounterListener, SpanListener2 {
        final List<String> calls = new ArrayList<>();

        /**
         * Called before the text changes, so the text still reads the old way. The numbers are the
         * start, the replaced length and the new length.
         */
        public void onInsert(EditableSpannable text, int start, int oldLength, int newLength) {
            calls.add("before " + text + " " + start + " " + oldLength + " " + newLength);
        }

        /**
         * Called once the new text is in place.
         */
        public void onReplace(EditableSpannable text, int start, int oldLength, int newLength) {
            calls.add("on " + text);
        }

        /**
         * Called after the replace callback, still with the new text.
         */
        public void onRemove(EditableSpannable text) {
            calls.add("after " + text);
        }

        public void applyChanges(EditableSpanned text, boolean warn) {
        }

        public void markAttached(EditableSpanned text, boolean warn) {
        }

        /**
         * Every span callback skips the recorder itself, so only the other span's changes reach
         * the log.
         */
        public void adjustForEdit(EditableSpanned text, AbstractSpan span, int start, int end, int flags, boolean warn) {
            if (span != this) calls.add("removed " + start + ".." + end);
        }

        public void adjustForReplace(EditableSpanned text, AbstractSpan span, int oldStart, int oldEnd, int oldFlags,
                                     int start, int end, int flags, boolean warn) {
            if (span != this) calls.add("moved " + oldStart + ".." + oldEnd + " -> " + start + ".." + end);
        }

        public void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end, int flags, boolean warn) {
            if (span != this) calls.add("added " + start + ".." + end);
        }
    }

    @Test
    public void watchersHearTextChangesBeforeAndAfterAndSpanChanges() {
        EditableSpannable text = new EditableSpannable("abc");
        Recorder recorder = new Recorder();
        // Covers the whole text with the recorder, which must still be attached after the replace
        // and removal below.
        text.setSpanOverAll(recorder, 18);
        MarkSpan span = new MarkSpan();
        text.setSpan(span, 1, 2, 3);
        text.replace(0, 1, "xy");
        text.removeSpan(span);
        // Replacing a with xy shifts the span from 1..2 to 2..3 between the before call and the on
        // call. Its removal comes last.
        assertEquals(List.of("added 1..2", "before abc 0 1 2", "moved 1..2 -> 2..3", "on xybc", "after xybc",
                "removed 2..3"), recorder.calls);
        assertTrue(text.containsSpan(recorder));
    }

    @Test
    public void equalMergingParagraphSpansOnAdjacentLinesJoinAndUnequalOnesCutEachOther() {
        EditableSpannable text = new EditableSpannable("ab\ncd\nef");
        TextDirectionSpan first = new TextDirectionSpan(TextDirection.RIGHT_TO_LEFT);
        TextDirectionSpan second = new TextDirectionSpan(TextDirection.RIGHT_TO_LEFT);
        // Each span widens to its whole line, ab at 0..3 and cd at 3..6, so the two meet at 3.
        text.setSpan(first, 0, 1, 0);
        text.setSpan(second, 3, 4, 0);
        // equal spans that touch are one: the one set first keeps the whole range
        assertEquals(0, text.getSpanStart(first));
        assertEquals(6, text.getSpanEnd(first));
        assertFalse(text.containsSpan(second));
        // an unequal exclusive one takes its lines out of the other
        TextDirectionSpan ltr = new TextDirectionSpan(TextDirection.LEFT_TO_RIGHT);
        // Offset 4 lies on the cd line, so the LTR span widens to 3..6 and the RTL span shrinks to
        // 0..3.
        text.setSpan(ltr, 4, 4, 0);
        assertEquals(3, text.getSpanStart(ltr));
        assertEquals(6, text.getSpanEnd(ltr));
        assertEquals(0, text.getSpanStart(first));
        assertEquals(3, text.getSpanEnd(first));
    }
}
