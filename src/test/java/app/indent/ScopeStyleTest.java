/*
 * Checks how createIndentRule turns a scope and a theme's rules into a span: the most specific
 * matching selector decides the style, equally specific ones merge, and the scope decides the span
 * class even with no rules. It also checks the selector matching the completion triggers use:
 * dot-bounded prefixes, comma unions, the empty selector and a refused scope name.
 */
package app.indent;

import static org.junit.Assert.*;

import app.style.Color;
import app.theme.StyleRules;
import config.ScheduleConfig;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Which style a token's scope gets from a theme's rules: the most specific selector, and the span kind. */
public class ScopeStyleTest {
    static final Color RED = new Color(0xFFFF0000);
    static final Color BLUE = new Color(0xFF0000FF);

    /**
     * Builds one theme rule from a selector string, with only bold, italic and the foreground
     * color set.
     */
    static SelectableStyle rule(String selector, boolean bold, boolean italic, Color foreground) {
        return new SelectableStyle(ScheduleConfig.selectorOf(selector), new Style(bold, italic, false, false, foreground, null));
    }

    static BlockBase span(StyleRules rules, String name, String... parents) {
        return IndentUtils.INSTANCE.createIndentRule(new Scope(name, Arrays.asList(parents)), rules);
    }

    @Test
    public void theMostSpecificSelectorWinsAndEqualOnesMerge() {
        StyleRules rules = new StyleRules(Arrays.asList(
                rule("string", false, false, RED),
                rule("string.quoted", true, false, null),
                rule("keyword", false, false, BLUE),
                rule("keyword", true, false, null),
                rule("meta.selector entity.name.tag", false, false, BLUE),
                rule(".bracket.curly", false, true, null)));
        StyledSpan string = (StyledSpan) span(rules, "string.quoted.double.css", "source.css");
        // "string.quoted" beats "string", so the result is bold with no foreground: the red of the
        // less specific rule is not carried over.
        assertEquals(new Style(true, false, false, false, null, null), string.style);
        assertTrue("strings keep their text", string instanceof StyledRun);
        // The two equal "keyword" rules merge, giving the blue of one and the bold of the other.
        assertEquals(new Style(true, false, false, false, BLUE, null), ((StyledSpan) span(rules, "keyword.other.important.css", "source.css")).style);
        // The descendant selector applies only when meta.selector.css is among the parents: here
        // it yields a blue PlainRun, and without that parent a ListBlock.
        BlockBase tag = span(rules, "entity.name.tag.css", "source.css", "meta.selector.css");
        assertTrue(tag instanceof PlainRun);
        assertEquals(BLUE, ((StyledSpan) tag).style.foregroundColor);
        assertTrue(span(rules, "entity.name.tag.css", "source.css") instanceof ListBlock);
        // The ".bracket.curly" rule reaches this scope, whose name holds those parts after its
        // start, so the span is italic.
        assertTrue(((StyledSpan) span(rules, "punctuation.section.property-list.bracket.curly.css", "source.css")).style.italic);
    }

    @Test
    public void unstyledCommentsAndStringsStillKeepTheirText() {
        StyleRules none = new StyleRules(Collections.<SelectableStyle>emptyList());
        // With no rules, or null rules, comments and strings still get ParagraphBlock and a
        // property value gets ListBlock.
        assertTrue(span(none, "comment.block.css", "source.css") instanceof ParagraphBlock);
        assertTrue(span(none, "meta.property-value.css", "source.css") instanceof ListBlock);
        assertTrue(span(null, "string", "source.js") instanceof ParagraphBlock);
    }

    @Test
    public void selectorsOfTheCompletionTriggers() {
        Selector selector = ScheduleConfig.selectorOf("meta.selector");
        assertTrue(selector.matches(new Scope("meta.selector.css", Collections.emptyList())));
        // The prefix must end at a dot, so "meta.selectors" is not a match.
        assertFalse(selector.matches(new Scope("meta.selectors", Collections.emptyList())));
        Selector either = ScheduleConfig.selectorOf("entity.other.attribute-name.pseudo-class, entity.other.attribute-name.pseudo-element");
        assertTrue(either.matches(new Scope("entity.other.attribute-name.pseudo-element.css", Collections.emptyList())));
        // Each alternative has four dot-separated parts, and the union's specificity is 4.
        assertEquals(4, either.getSpecificity());
        assertTrue(ScheduleConfig.selectorOf("").matches(new Scope("anything", Collections.emptyList())));
        assertThrows(IllegalArgumentException.class, () -> new Scope(".css", Collections.emptyList()));
    }
}
