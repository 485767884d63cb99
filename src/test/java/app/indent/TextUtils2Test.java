/*
 * Checks TextUtils2.fuzzyMatch, where the query's letters must match word starts in order, and the
 * backward scans used to find where the typed word begins.
 */
package app.indent;

import static org.junit.Assert.*;

import app.text2.EditableSpannable;
import org.junit.Test;

/** How completion items match what was typed, and where the typed word starts. */
public class TextUtils2Test {
    @Test
    public void queriesMatchTheStartsOfTheWordsInOrder() {
        assertTrue(TextUtils2.fuzzyMatch("background-color", "bc"));
        assertTrue(TextUtils2.fuzzyMatch("background-color", "back-col"));
        assertTrue(TextUtils2.fuzzyMatch("getUserName", "gun"));
        assertTrue(TextUtils2.fuzzyMatch("border", ""));
        assertFalse(TextUtils2.fuzzyMatch("background-color", "cb"));
        // "bgc" fails because g occurs only inside "background", not at the start of a word.
        assertFalse(TextUtils2.fuzzyMatch("background-color", "bgc"));
        // a trailing "ln" may be skipped, as in print + ln
        assertTrue(TextUtils2.fuzzyMatch("println", "pln"));
        assertFalse(TextUtils2.fuzzyMatch("printf", "pln"));
    }

    @Test
    public void backwardWalksStopAtTheFirstNonWordOrNonBlank() {
        EditableSpannable text = new EditableSpannable("a: bc  d");
        // In "a: bc  d", scanning back from 4 stops at the space at 2; "abc" has no non-word
        // character before 2, so the result is -1.
        assertEquals(2, TextUtils2.findNonWordBefore(text, 4));
        assertEquals(-1, TextUtils2.findNonWordBefore(new EditableSpannable("abc"), 2));
        assertEquals(4, TextUtils2.findNonWhitespaceBefore(text, 6));
        // From 6 the blank at 5 is skipped to "c" at 4; 9, past the eight-character text, comes
        // back unchanged.
        assertEquals(9, TextUtils2.findNonWhitespaceBefore(text, 9));
    }
}
