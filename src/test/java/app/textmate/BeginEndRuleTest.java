package app.textmate;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import regex.Matcher2;

/** A begin/end region closes where its end regex, with \N filled from the begin match, matches. */
// Under Robolectric like the app: the JVM lets one class loader only load the native binding
@RunWith(RobolectricTestRunner.class)
public class BeginEndRuleTest {
    @Test
    public void endBackReferencesTakeTheBeginMatch() {
        BeginEndRule tag = new BeginEndRule("meta.tag", null, "<(\\w+)>", "</\\1>", false, new HashMap<>(), new HashMap<>(), new ArrayList<>());
        String text = "<div><span>x</span></div>";
        Matcher2 begin = tag.matcher2(text);
        assertTrue(begin.find(0));
        Matcher2 end = tag.matchWithCaptures(text, 0, text.length(), begin);
        assertTrue(end.find(5));
        assertEquals(19, end.start(0));
        // without a begin match the end span's own regex is used, and an unfilled \1 never matches
        assertFalse(tag.endMatcher.matcher2(text).find(0));
        assertFalse(tag.matchWithCaptures(text, 0, text.length(), null).find(0));
    }
}
