/*
 * Walks the caret through BidiRuns, the bidirectional runs of a text range, using TextIndex's
 * packed offset and affinity. getNextBreak and getPreviousBreak each take a packed index and an
 * array of line-break offsets, and return the next caret stop, or null past the edge. The caret
 * helper prints a stop as its offset plus ^ for upstream or v for downstream.
 */
package app.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.richtext.TextDirectionSpan;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Caret steps over mixed-direction text: the visual order the cursor keys follow. */
public class BidiRunsTest {
    private static String caret(TextIndex index) {
        int packed = index.index;
        return TextIndex.absoluteIndex(packed) + (TextIndex.affinityOf(packed) == Affinity.UPSTREAM ? "^" : "v");
    }

    @Test
    public void stepsRightGoInVisualOrderThroughAnRtlRunAndStopAtTheEdge() {
        // Three Latin letters followed by three Hebrew ones, which make one LTR run and one RTL
        // run.
        BidiRuns runs = new BidiRuns(0, 6, "abc\u05d0\u05d1\u05d2");
        assertEquals(2, runs.getRunCount());
        List<String> steps = new ArrayList<>();
        TextIndex caret = new TextIndex(TextIndex.applyAffinity(0, Affinity.DOWNSTREAM));
        while ((caret = runs.getNextBreak(caret.index, new int[0])) != null) {
            steps.add(caret(caret));
        }
        // From 3^ the caret enters the RTL run at its logical end, 6^. The offsets then fall to 3v
        // at the run's far visual edge, where the walk returns null.
        assertEquals(List.of("1v", "2v", "3^", "6^", "5v", "4v", "3v"), steps);
        // and back to the left from the RTL run's edge into the LTR run
        assertEquals("6^", caret(runs.getPreviousBreak(TextIndex.applyAffinity(5, Affinity.DOWNSTREAM), new int[0])));
        assertEquals("3^", caret(runs.getPreviousBreak(TextIndex.applyAffinity(6, Affinity.UPSTREAM), new int[0])));
        // Offset 0 downstream has nothing further left, so the result is null.
        assertNull(runs.getPreviousBreak(TextIndex.applyAffinity(0, Affinity.DOWNSTREAM), new int[0]));
    }

    @Test
    public void aLineBreakFlipsTheSideBeforeTheCaretMovesOn() {
        // The breaks array marks offset 3 as a line start. The first step lands upstream at it,
        // and the next step stays at 3 but flips to downstream.
        BidiRuns runs = new BidiRuns(0, 4, "ab\ncd".substring(0, 4));
        int[] breaks = {3};
        TextIndex atBreak = runs.getNextBreak(TextIndex.applyAffinity(2, Affinity.DOWNSTREAM), breaks);
        assertEquals("3^", caret(atBreak));
        assertEquals("3v", caret(runs.getNextBreak(atBreak.index, breaks)));
    }

    @Test
    public void directionSpanOfTheTextSetsTheBaseDirection() {
        EditableSpannable text = new EditableSpannable("abc");
        // Here values()[1] gives a right-to-left base, which overrides the LTR base the same
        // letters get without the span.
        text.setSpan(new TextDirectionSpan(TextDirection.values()[1]), 0, 3, 0);
        assertTrue(new BidiRuns(0, 3, text).isRtl());
        assertTrue(new BidiRuns(0, 3, "abc").isLtr());
    }
}
