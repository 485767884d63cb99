package app.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.richtext.AbstractSpan;
import app.richtext.MarkSpan;
import org.junit.Test;

/** Spanned text that is not edited (what an input method commits): its spans, and how they travel into the editor's text. */
public class EditableTextTest {
    /** A span that travels with its text (not one of the text's own helpers). */
    static final class Carried extends AbstractSpan {
    }

    @Test
    public void spansOfCommittedTextArriveAtTheirPlaceAndTextHelpersStayBehind() {
        EditableText committed = new EditableText("bold");
        Carried carried = new Carried();
        MarkSpan helper = new MarkSpan();
        Object result = committed.modifyText(owner -> {
            EditableSpanned text = (EditableSpanned) owner;
            text.setSpan(carried, 1, 3, 3);
            text.setSpan(helper, 0, 4, 3);
            return "done";
        });
        assertEquals("done", result);
        assertEquals(1, committed.getSpanStart(carried));

        EditableSpannable document = new EditableSpannable("a  text");
        document.replace(2, 2, committed);
        assertEquals("a bold text", document.toString());
        assertEquals(3, document.getSpanStart(carried));
        assertEquals(5, document.getSpanEnd(carried));
        assertFalse(document.containsSpan(helper));

        CharSequence part = document.subSequence(2, 6);
        assertEquals("bold", part.toString());
        assertEquals(1, ((SpannedText) part).getSpanStart(carried));
    }
}
