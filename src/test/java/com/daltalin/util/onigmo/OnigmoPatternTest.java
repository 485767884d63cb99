/*
 * Checks OnigmoPattern's lookups, its escape normalization and Matcher2's stepping, and
 * RegexPattern's group numbering, by matching short strings and comparing offsets, group texts and
 * indexes.
 */
package com.daltalin.util.onigmo;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import regex.Match;
import regex.Matcher2;
import regex.RegexPattern;

/** The Onigmo patterns (through the JNI binding) and the java.util.regex named-group pattern. */
// Under Robolectric like the app: the JVM lets one class loader only load the native binding
@RunWith(RobolectricTestRunner.class)
public class OnigmoPatternTest {
    @Test
    public void namedGroupsAndCharOffsets() {
        OnigmoPattern p = new OnigmoPattern("(?<prop>[a-z-]+)\\s*:");
        // é is one char, so the match starts at char 3 (é, {, space), where a UTF-8 byte offset
        // would be 4.
        Match m = p.find("é{ font-size : 1px }", 0);
        assertEquals(3, m.start(0));
        assertEquals("font-size", m.group(1).toString());
        assertEquals(1, p.indexOf("prop"));
        assertEquals(-1, p.indexOf("value"));
        assertEquals("prop", p.nameOf(1));
        assertEquals(1, p.groupCount());
        assertNull(p.find("no colon here", 0));
    }

    @Test
    public void hexEscapesAreNormalizedAndBadPatternsThrow() {
        OnigmoPattern p = new OnigmoPattern("\\x41+");
        // The short hex escape is rewritten in its braced form, and two patterns with the same
        // normalized text are equal.
        assertEquals("\\x{41}+", p.getPattern());
        assertEquals(new OnigmoPattern("\\x{41}+"), p);
        // matchAt anchors at the index: from 1 it meets AA, from 0 it meets the z.
        assertTrue(p.matchAt("zAA", 1));
        assertFalse(p.matchAt("zAA", 0));
        assertThrows(IllegalArgumentException.class, () -> new OnigmoPattern("(unclosed"));
    }

    @Test
    public void matcherStepsOverEmptyMatchesAndKeepsToItsRegion() {
        Matcher2 m = new OnigmoPattern("x*").matcher("axb");
        StringBuilder seen = new StringBuilder();
        while (m.find()) {
            seen.append(m.start(0)).append('-').append(m.end(0)).append(' ');
        }
        // The empty matches at 0, 2 and 3 are each reported once, with the scan moved one char
        // past them, and the x at 1-2 comes between them.
        assertEquals("0-0 1-2 2-2 3-3 ", seen.toString());
        Matcher2 r = new OnigmoPattern("\\d").matcher("1 2 3 4");
        // The region 2..5 holds "2 3", so 2 and 4 are found and 6 lies outside it.
        r.region(2, 5);
        assertTrue(r.find());
        assertEquals(2, r.start(0));
        assertTrue(r.find());
        assertEquals(4, r.start(0));
        assertFalse(r.find());
    }

    @Test
    public void gposAnchorsBackslashG() {
        Matcher2 m = new OnigmoPattern("\\Gfoo").matcher("foo foo");
        // gpos sets where \G anchors, so a find from 0 still matches only at 4; without it \G sits
        // at the search start and find(1) fails.
        m.gpos(4);
        assertTrue(m.find(0));
        assertEquals(4, m.start(0));
        Matcher2 plain = new OnigmoPattern("\\Gfoo").matcher("foo foo");
        assertTrue(plain.find(0));
        assertEquals(0, plain.start(0));
        assertFalse(plain.find(1));
    }

    @Test
    public void javaRegexPatternTurnsNamedGroupsIntoNumbers() {
        RegexPattern p = new RegexPattern(new kotlin.text.Regex("a(b)(?<n>c)\\k<n>"));
        // The named group is counted with the numbered ones, so n is group 2; \k<n> needs a second
        // c, which xabcd lacks.
        assertEquals(2, p.indexOf("n"));
        Match m = p.find("xabcc", 0);
        assertEquals(1, m.start(0));
        assertEquals("c", m.group(2).toString());
        assertNull(p.find("xabcd", 0));
    }
}
