/*
 * Checks how compilePattern chooses between an OnigmoPattern and the shared NeverPattern fallback,
 * how scope strings split into names, and how a rule's name and id are picked. The last test
 * gathers every match, begin, end and while regex from four bundled grammars with collect, and
 * requires each one to compile.
 */
package app.textmate;

import static org.junit.Assert.*;

import com.daltalin.util.onigmo.OnigmoPattern;
import androidx.test.core.app.ApplicationProvider;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import regex.NeverPattern;

/** How grammar rules compile their regexes, split scope names and name themselves. */
// Under Robolectric like the app: the JVM lets one class loader only load the native binding
@RunWith(RobolectricTestRunner.class)
public class RuleUtilsTest {
    @Test
    public void patternsFallBackToNeverMatching() {
        assertTrue(RuleUtils.compilePattern("(?<=\\s)#[0-9a-f]{3,6}\\b", false) instanceof OnigmoPattern);
        // a broken regex and an end regex with a back-reference (filled from the begin match later)
        assertSame(NeverPattern.INSTANCE, RuleUtils.compilePattern("[a-z", false));
        // With the second argument true this back-reference turns into the fallback. The same text
        // with false, on the next line, compiles, so the flag alone decides the outcome.
        assertSame(NeverPattern.INSTANCE, RuleUtils.compilePattern("</(\\w+)\\1>", true));
        assertTrue(RuleUtils.compilePattern("</(\\w+)\\1>", false) instanceof OnigmoPattern);
    }

    @Test
    public void scopeNamesSplitAtWhitespace() {
        assertArrayEquals(new String[]{"meta.tag", "entity.name.tag.html"}, RuleUtils.splitOnWhitespace("meta.tag  entity.name.tag.html"));
        // Runs of whitespace act as one separator, as the double space above shows. A leading
        // space yields an empty first name, and a trailing one adds nothing.
        assertArrayEquals(new String[]{"", "a"}, RuleUtils.splitOnWhitespace(" a "));
        assertArrayEquals(new String[]{"string"}, RuleUtils.splitOnWhitespace("string"));
        assertNull(RuleUtils.splitOnWhitespace(null));
    }

    @Test
    public void ruleIdsTakeGroupZeroCaptureFirst() {
        Map<Integer, CaptureInfo> captures = new LinkedHashMap<>();
        captures.put(1, new CaptureInfo(null));
        captures.put(2, new CaptureInfo("punctuation.definition"));
        assertEquals("punctuation.definition", RuleUtils.findCaptureName(captures));
        captures.put(0, new CaptureInfo("keyword.other"));
        // Group 0 wins even though it was put last into the insertion-ordered map. Without it, the
        // first group with a non-null name, 2, was taken.
        assertEquals("keyword.other", RuleUtils.findCaptureName(captures));
        assertTrue(RuleUtils.createRuleId("keyword.other").startsWith("Rule[keyword.other:"));
        // Two ids made for the same null name differ, so an id does not come from the name alone.
        assertNotEquals(RuleUtils.createRuleId(null), RuleUtils.createRuleId(null));
    }

    @Test
    public void everyRegexOfTheBundledGrammarsCompiles() throws Exception {
        for (String grammar : new String[]{"css", "html", "javascript", "php"}) {
            try (InputStream in = ApplicationProvider.getApplicationContext().getAssets().open("grammars/" + grammar + ".tmLanguage.json")) {
                List<String> regexes = new ArrayList<>();
                collect(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()), regexes);
                // Guards against a walk that finds almost nothing, which would let the loop below
                // pass with no checks.
                assertTrue(grammar, regexes.size() > 10);
                for (String regex : regexes) {
                    assertTrue(grammar + ": " + regex, RuleUtils.compilePattern(regex, false) instanceof OnigmoPattern);
                }
            }
        }
    }

    private static void collect(Object node, List<String> regexes) throws Exception {
        if (node instanceof JSONObject) {
            JSONObject dict = (JSONObject) node;
            for (java.util.Iterator<String> keys = dict.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = dict.get(key);
                // Only string values under the four regex keys are kept. Any other value,
                // including a non-string under those keys, is walked further, and scalars end the
                // walk.
                if (value instanceof String && (key.equals("match") || key.equals("begin") || key.equals("end") || key.equals("while"))) {
                    regexes.add((String) value);
                } else {
                    collect(value, regexes);
                }
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                collect(((JSONArray) node).get(i), regexes);
            }
        }
    }
}
