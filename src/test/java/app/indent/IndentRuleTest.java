/*
 * Checks IndentRule construction: the one-argument form gets a non-null endIndent, the
 * six-argument form with a null end pattern gets none, and a start level of -1 throws
 * IllegalArgumentException with a fixed message.
 */
package app.indent;

import static org.junit.Assert.*;

import org.junit.Test;
import kotlin.text.Regex;

/** An indent rule's levels and its end rule. */
public class IndentRuleTest {
    @Test
    public void aBracePairRuleHasAnEndRuleAndARuleWithoutAnEndHasNone() {
        assertNotNull(new IndentRule("css").endIndent);
        assertNull(new IndentRule("open", new Regex(":"), null, 1, 0, 0).endIndent);
    }

    @Test
    public void aNegativeLevelIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new IndentRule("x", new Regex("\\{"), new Regex("}"), 1, -1, 0));
        assertEquals("the start level can't be negative", e.getMessage());
    }
}
