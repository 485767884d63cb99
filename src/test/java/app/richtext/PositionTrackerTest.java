package app.richtext;

import static org.junit.Assert.assertEquals;

import app.text2.Affinity;
import app.text2.EditableSpannable;
import app.text2.TextIndex;
import java.lang.ref.WeakReference;
import org.junit.Test;

/** A position kept by the editor (the caret it scrolls back to) follows the edits of its text. */
public class PositionTrackerTest {
    @Test
    public void trackedPositionMovesWithEditsAndKeepsItsSide() {
        EditableSpannable text = new EditableSpannable("hello world");
        PositionTracker tracker = new PositionTracker(text);
        TrackedIndex tracked = new TrackedIndex(tracker, TextIndex.applyAffinity(6, Affinity.UPSTREAM));
        tracker.references.add(new WeakReference<>(tracked));

        text.insert(6, "big ");          // typed at it: pushed on
        assertEquals(10, TextIndex.absoluteIndex(tracked.getIndex()));
        text.insert(0, ">");             // before it
        assertEquals(11, TextIndex.absoluteIndex(tracked.getIndex()));
        text.insert(14, "!");            // after it: stays
        assertEquals(11, TextIndex.absoluteIndex(tracked.getIndex()));
        text.replace(9, 13, "x");        // its text replaced: lands after the new text
        assertEquals(10, TextIndex.absoluteIndex(tracked.getIndex()));
        assertEquals(Affinity.UPSTREAM, TextIndex.affinityOf(tracked.getIndex()));
        assertEquals(">hello bixr!ld", text.toString());

        tracked.unregister();
        text.insert(0, "..");
        assertEquals(10, TextIndex.absoluteIndex(tracked.getIndex()));
    }
}
