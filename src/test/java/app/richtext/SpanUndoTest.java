package app.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.text2.EditableSpannable;
import java.util.List;
import org.junit.Test;

/** The undo side of span changes: what the recorder keeps, and how a span action is undone and redone. */
public class SpanUndoTest {
    @Test
    public void undoingASpanActionPutsSpansBackAndRedoingMovesThemAgain() {
        EditableSpannable text = new EditableSpannable("hello world");
        MarkSpan moved = new MarkSpan();
        MarkSpan added = new MarkSpan();
        text.setSpan(moved, 0, 5, 3);
        text.setSpan(added, 6, 8, 3);
        // newer change first: `moved` went 6..11 -> 2..4 -> 0..5, and `added` was new
        SpanAction action = new SpanAction(text, List.of(
                new SpanChange(moved, 2, 4, 3, 0, 5, 3),
                new SpanChange(added, -1, -1, 0, 6, 8, 3),
                new SpanChange(moved, 6, 11, 3, 2, 4, 3)));

        SpanAction redo = action.reverse();
        assertEquals(6, text.getSpanStart(moved));
        assertEquals(11, text.getSpanEnd(moved));
        assertFalse(text.containsSpan(added));

        redo.reverse();
        assertEquals(0, text.getSpanStart(moved));
        assertEquals(5, text.getSpanEnd(moved));
        assertEquals(6, text.getSpanStart(added));
        assertThrows(IllegalArgumentException.class, () -> new SpanAction(text, List.of()));
    }

    @Test
    public void whileAnEditIsRecordedOnlyChangesTouchingItsRangeAreKept() {
        ChangeRecorder recorder = new ChangeRecorder(new EditableSpannable("0123456789"));
        recorder.recording = true;
        recorder.start = 5;
        recorder.end = 8;
        MarkSpan span = new MarkSpan();
        recorder.addModification(span, 0, 1, 3, 2, 4, 3);   // away from 5..8: dropped
        recorder.addModification(span, 0, 1, 3, 8, 10, 3);  // touches its end: kept
        recorder.addModification(span, 0, 1, 3, 7, 12, 3);  // overlaps: kept
        recorder.addModification(span, 0, 1, 3, -1, -1, 0); // had no place: kept
        assertEquals(3, recorder.modifications.size());
        assertEquals(8, ((SpanChange) recorder.modifications.get(0)).oldStart);
        recorder.recording = false;
        recorder.addModification(span, 0, 1, 3, 2, 4, 3);   // outside an edit: kept
        assertEquals(4, recorder.modifications.size());
    }
}
