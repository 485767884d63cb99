/*
 * Checks two IndentUtils lookups: leadingWhitespace returns the blanks that open the line holding
 * an offset, and hasScopeAt tells whether a span whose scope matches a selector covers an offset,
 * its edges included.
 */
package app.indent;

import static org.junit.Assert.*;

import app.text2.EditableSpannable;
import config.ScheduleConfig;
import java.util.Collections;
import org.junit.Test;

/** The line indent a new line starts from, and the scope lookups completion triggers ask. */
public class IndentUtilsTest {
    @Test
    public void leadingWhitespaceIsTheBlankStartOfTheOffsetsLine() {
        String text = "a {\n\t  color: red;\n}";
        // Offset 10 is the second "o" of "color", on a line that opens with a tab and two spaces;
        // offset 1 sits on a line starting with "a", so the result is empty.
        assertEquals("\t  ", IndentUtils.INSTANCE.leadingWhitespace(10, text));
        assertEquals("", IndentUtils.INSTANCE.leadingWhitespace(1, text));
        // a blank line stops at its line break
        assertEquals("  ", IndentUtils.INSTANCE.leadingWhitespace(3, "x\n  \ny"));
    }

    @Test
    public void scopesAreFoundAtAnOffsetInsideOrAtTheirEdges() {
        EditableSpannable text = new EditableSpannable("a:hover {}");
        text.setSpan(new ListBlock(new Scope("meta.selector.css", Collections.singletonList("source.css"))), 0, 7, 0);
        Selector selector = ScheduleConfig.selectorOf("meta.selector");
        assertTrue(IndentUtils.hasScopeAt(text, selector, 2));
        // Offset 7 is the span's end and still counts as covered; offset 9 lies past it.
        assertTrue(IndentUtils.hasScopeAt(text, selector, 7));
        assertFalse(IndentUtils.hasScopeAt(text, selector, 9));
        assertFalse(IndentUtils.hasScopeAt(text, ScheduleConfig.selectorOf("meta.property-name"), 2));
    }
}
