/*
 * Builds rule match sets over Onigmo patterns and checks how sortedRules is ordered after
 * advanceRules: earliest start first, and at equal starts LENGTH rules put the longer match first
 * while ORDER rules keep definition order. Rules with no match left stay out of the active count
 * until reset, and LambdaPattern takes its matches from a function instead of a regex.
 */
package regex;

import static org.junit.Assert.*;

import app.spans.CompiledPattern;
import com.daltalin.util.onigmo.OnigmoPattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ranges.MatchRange;

/** How the tokenizer picks among rules matching at once: earliest start, then precedence. */
// Under Robolectric like the app: the JVM lets one class loader only load the native binding
@RunWith(RobolectricTestRunner.class)
public class RuleMatchSetTest {
    /** A rule of the tokenizer: one pattern and its precedence. */
    static final class Rule extends CompiledPattern {
        final Pattern pattern;
        final Precedence precedence;

        Rule(String regex, Precedence precedence) {
            this.pattern = new OnigmoPattern(regex);
            this.precedence = precedence;
        }

        @Override
        public Precedence getPrecedence() {
            return precedence;
        }

        @Override
        public Matcher2 matcher2(String text) {
            return pattern.matcher(text);
        }

        @Override
        public String describe() {
            return pattern.toString();
        }
    }

    /**
     * The index i given to each state is the rule's place among the arguments, the definition
     * order that ORDER precedence falls back on.
     */
    static RuleMatchSet set(String text, Rule... rules) {
        RuleMatchState[] states = new RuleMatchState[rules.length];
        for (int i = 0; i < rules.length; i++) {
            states[i] = new RuleMatchState(i, rules[i], rules[i].matcher2(text));
        }
        return new RuleMatchSet(states);
    }

    @Test
    public void earliestMatchFirstThenLongestOrDefinitionOrder() {
        String text = "color: #fff;";
        Rule word = new Rule("[a-z]+", Precedence.LENGTH);
        Rule letter = new Rule("[a-z]", Precedence.LENGTH);
        Rule hash = new Rule("#[0-9a-f]+", Precedence.ORDER);
        // In "color: #fff;" word matches "color" and letter matches "c", both at 0, and hash
        // matches "#fff" at 7; as LENGTH rules, word (5 chars) sorts before letter (1 char)
        // although letter is passed first.
        RuleMatchSet longest = set(text, letter, hash, word);
        longest.advanceRules(0, text.length());
        assertEquals(3, longest.getActiveCount());
        assertSame(word, longest.sortedRules[0].rule);
        assertSame(letter, longest.sortedRules[1].rule);
        assertSame(hash, longest.sortedRules[2].rule);

        // The same two patterns under ORDER: both match at 0 and the one defined first wins
        // although it matches less text.
        Rule first = new Rule("[a-z]", Precedence.ORDER);
        Rule second = new Rule("[a-z]+", Precedence.ORDER);
        RuleMatchSet ordered = set(text, first, second);
        ordered.advanceRules(0, text.length());
        assertSame(first, ordered.sortedRules[0].rule);
    }

    @Test
    public void rulesWithoutFurtherMatchesDropOutAndResetBringsThemBack() {
        String text = "a: b;";
        Rule colon = new Rule(":", Precedence.ORDER);
        Rule word = new Rule("\\w+", Precedence.ORDER);
        RuleMatchSet rules = set(text, colon, word);
        rules.advanceRules(0, text.length());
        assertSame(word, rules.sortedRules[0].rule);
        // From 2 there is no ':' left, so colon drops out of the active rules, and word moves on
        // to "b" at 3.
        rules.advanceRules(2, text.length());
        assertEquals(1, rules.getActiveCount());
        assertSame(word, rules.sortedRules[0].rule);
        assertEquals(3, rules.sortedRules[0].start);
        // reset makes both rules active again and puts start back to -1.
        rules.reset();
        assertEquals(2, rules.getActiveCount());
        assertEquals(-1, rules.rules[0].start);
    }

    @Test
    public void codeBackedPatternsReportWhereTheyMatch() {
        // a pattern whose logic finds "</" at the tried position
        LambdaPattern closing = new LambdaPattern((start, limit, text) ->
                text.startsWith("</", start) && start + 2 <= limit ? new MatchRange(start, start + 2) : null);
        // In "<a></a></b>" the text "</" begins at 3 and at 7, so find reports those two and then
        // nothing.
        Matcher2 m = closing.matcher("<a></a></b>");
        assertTrue(m.find());
        assertEquals(3, m.start(0));
        assertTrue(m.find());
        assertEquals(7, m.start(0));
        assertFalse(m.find());
        // This function reports an empty range one past the tried position, and find throws
        // IllegalStateException for it.
        LambdaPattern wrong = new LambdaPattern((start, limit, text) -> new MatchRange(start + 1, start + 1));
        assertThrows(IllegalStateException.class, () -> wrong.find("abc", 0));
    }
}
