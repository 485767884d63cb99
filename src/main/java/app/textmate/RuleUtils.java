/*
 * Static helpers for rule construction: a global counter for rule ids, a regex that spots numeric
 * back references, lookup of a fallback name in a capture map, guarded regex compilation, and
 * splitting of name strings into parts. The class is abstract and all members are static, so it
 * keeps no per-instance state.
 */
package app.textmate;

import com.daltalin.util.onigmo.OnigmoPattern;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import regex.NeverPattern;
import regex.Pattern;

public abstract class RuleUtils {
    /**
     * Atomic, so ids stay distinct when rules are built on several threads; the first id handed
     * out is 1.
     */
    public static final AtomicLong ruleCounter;
    /**
     * Matches a backslash followed by one or more digits, such as \1 or \12.
     */
    public static final U6.g_2 backRefPattern;

    static {
        AtomicLong atomicLong = new AtomicLong();
        ruleCounter = atomicLong;
        U6.g_2 textRegex = new U6.g_2("\\\\\\d+");
        backRefPattern = textRegex;
    }

    /**
     * Group 0's name wins if present; otherwise the first capture with a non-null name in the
     * map's iteration order, which depends on the map passed in. An empty map, or one with no
     * names, yields null.
     */
    public static final String findCaptureName(Map<Integer, CaptureInfo> map) {
        CaptureInfo captureInfo = map.get(0);
        String name;
        if (captureInfo != null) {
            name = captureInfo.name;
            if (name != null) {
                return name;
            }
        }
        Iterator<CaptureInfo> iterator = map.values().iterator();
        CaptureInfo found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (found.name == null);
        if (found == null || (name = found.name) == null) {
            name = null;
        }
        return name;
    }

    /**
     * Returns NeverPattern when hasBackRefs is true and the text contains a backslash-digit
     * sequence. It also returns NeverPattern when OnigmoPattern throws; the stack trace is then
     * printed and no exception reaches the caller. With hasBackRefs false the back-reference scan
     * is skipped.
     */
    public static final Pattern compilePattern(String pattern, boolean hasBackRefs) {
        Pattern result = NeverPattern.INSTANCE;
        // A pattern with back references never matches on its own.
        if (!hasBackRefs || !backRefPattern.f.matcher(pattern).find()) {
            try {
                OnigmoPattern newPattern = new OnigmoPattern(pattern);
                result = newPattern;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Each call takes a new counter value, so the same name gets a new id every time: with the
     * counter at 4, createRuleId("comment") returns Rule[comment:5] and a following
     * createRuleId(null) returns Rule[6].
     */
    public static final String createRuleId(String name) {
        long id = ruleCounter.incrementAndGet();
        if (name == null) {
            return "Rule[" + id + ']';
        }
        return "Rule[" + name + ':' + id + ']';
    }

    /**
     * Characters for which I2.f.f0 is true separate the parts, and a run of them counts as one
     * gap. Null gives null, and input with no separator comes back as a one-element array of
     * itself. A leading separator yields an empty first part, while trailing separators add
     * nothing. If f0 accepts spaces, " a  b " gives ["", "a", "b"].
     */
    public static final String[] splitOnWhitespace(String str) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        int end = 0;
        while (true) {
            if (end >= length) {
                end = -1;
                break;
            }
            if (I2.f.f0(str.charAt(end))) {
                break;
            }
            end++;
        }
        if (end == -1) {
            return new String[]{str};
        }
        z6.b_2 list = p7.b_2.d();
        int start = 0;
        while (true) {
            String part = str.substring(start, end);
            M6.k_2.e("substring(...)", part);
            list.add(part);
            if (end == str.length()) {
                return (String[]) p7.b_2.b(list).toArray(new String[0]);
            }
            // Skip the whitespace run.
            int length1 = str.length();
            while (true) {
                if (end >= length1) {
                    start = -1;
                    break;
                }
                if (!I2.f.f0(str.charAt(end))) {
                    start = end;
                    break;
                }
                end++;
            }
            if (start == -1) {
                return (String[]) p7.b_2.b(list).toArray(new String[0]);
            }
            // Find the end of the next word.
            int length2 = str.length();
            end = start;
            while (true) {
                if (end >= length2) {
                    end = -1;
                    break;
                }
                if (I2.f.f0(str.charAt(end))) {
                    break;
                }
                end++;
            }
            if (end != -1) {
                continue;
            }
            // The last word runs to the end of the string; setting end to the length makes the
            // next pass add it and return.
            end = str.length();
        }
    }
}
