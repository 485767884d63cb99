/*
 * Checks two CSS completion items. A property matches a hyphenated abbreviation of its name but
 * not a word of its description, and it is inserted at an offset followed by a colon and a space.
 * A pseudo-class is inserted unchanged after the colon already typed.
 */
package app.css.completion;

import static org.junit.Assert.*;

import app.text2.EditableSpannable;
import org.junit.Test;

/** What the CSS completion items match and what they insert. */
public class CssCompletionItemsTest {
    @Test
    public void aPropertyMatchesByItsNameAndInsertsItWithAColon() {
        CssProperty property = new CssProperty("background-color", "Sets the background colour");
        assertTrue(property.matches("back-col"));
        assertFalse(property.matches("sets"));
        EditableSpannable text = new EditableSpannable("a { ; }");
        // Offset 4 falls right after "{ ", so the inserted name and colon go before the existing
        // semicolon.
        property.applyTo(text, 4);
        assertEquals("a { background-color: ; }", text.toString());
    }

    @Test
    public void aPseudoClassIsInsertedAsItStands() {
        EditableSpannable text = new EditableSpannable("a:");
        new CssPseudoClass("hover", "While the pointer is over it").applyTo(text, 2);
        assertEquals("a:hover", text.toString());
    }
}
