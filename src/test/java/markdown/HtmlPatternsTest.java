/*
 * Checks HtmlPatterns' backward search for a tag's '<', its reading of tag names, and the
 * void-element name matcher, all on short literal strings.
 */
package markdown;

import static org.junit.Assert.*;

import app.html.VoidElementNames;
import org.junit.Test;

/** The tag lookups that closing-tag insertion and HTML completion rest on. */
public class HtmlPatternsTest {
    @Test
    public void tagOpenIsFoundFromInsideOrJustAfterTheTag() {
        String html = "<p>x <div class=\"a\">";
        int gt = html.length() - 1;
        // The string is 20 chars long, with the div's '<' at 5 and its '>' at 19; the search is
        // tried on the '>', one past it and inside the attributes.
        assertEquals(5, HtmlPatterns.findTagOpen(gt, html));
        assertEquals(5, HtmlPatterns.findTagOpen(gt + 1, html));
        assertEquals(5, HtmlPatterns.findTagOpen(10, html));
        // between two tags: the '>' of <p> ends the search
        assertEquals(-1, HtmlPatterns.findTagOpen(4, html));
    }

    @Test
    public void tagNamesOfOpeningAndClosingTags() {
        assertEquals("div", HtmlPatterns.readTagName(19, "<p>x <div class=\"a\">"));
        // A closing tag's '/' is skipped, and a position inside the name still gives the whole
        // name; with no '<' the result is null.
        assertEquals("li", HtmlPatterns.readTagName(4, "</li>"));
        assertEquals("span", HtmlPatterns.readTagName(3, "<span"));
        assertNull(HtmlPatterns.readTagName(2, "ab"));
    }

    @Test
    public void voidElementsTakeNoClosingTag() {
        assertTrue(VoidElementNames.voidTagNames.matches("br"));
        assertTrue(VoidElementNames.voidTagNames.matches("!DOCTYPE"));
        // The name must match whole: bra is not taken for br.
        assertFalse(VoidElementNames.voidTagNames.matches("bra"));
        assertFalse(VoidElementNames.voidTagNames.matches("div"));
    }
}
