/*
 * Text helpers for editor offsets: a span-based boundary test at an offset, a word-prefix fuzzy
 * match of a query against a name, and two backward scans from an offset.
 */
package app.indent;

import app.measure.SpanUtilsKt;
import app.text2.LayoutItem;
import app.text2.SpannedText;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class TextUtils2 {
    /**
     * Matches runs of dashes, runs of underscores, or the empty gap before each upper-case letter,
     * so each capital stays with the word it starts.
     */
    public static final U6.g_2 CAMEL_SPLIT = new U6.g_2("-+|_+|(?=\\p{Upper})");
    /**
     * Used to strip dashes and underscores from the query before matching.
     */
    public static final U6.g_2 SEPARATOR = new U6.g_2("-+|_+");

    public static final boolean isWordStart(SpannedText spannedText, int i) {
        boolean nonEmpty;
        // Only spans of type IndentRuleBase at offset i are checked; the first span that passes
        // returns true.
        I6.j_2 spansInRange = (I6.j_2) (Object) spannedText.getSpansInRange(i, i, IndentRuleBase.class);
        Iterator it = ((T6.i) spansInRange.b).iterator();
        while (it.hasNext()) {
            LayoutItem layoutItem = (LayoutItem) ((L6.c_2) spansInRange.c).l(it.next());
            if (layoutItem.getStart() < layoutItem.getEnd()) {
                nonEmpty = true;
            } else {
                nonEmpty = false;
            }
            if (nonEmpty) {
                // For a non-empty span, true when i is strictly inside it (start < i < end), at
                // its start when hasValidSpanType holds, or at its end when isSpanBoundaryValid
                // holds.
                if (((i < layoutItem.getEnd() && layoutItem.getStart() + 1 <= i) || (i == layoutItem.getStart() && SpanUtilsKt.hasValidSpanType(layoutItem))) || (i == layoutItem.getEnd() && SpanUtilsKt.isSpanBoundaryValid(layoutItem))) {
                    return true;
                }
            } else if (i == layoutItem.getStart() && SpanUtilsKt.isValidSpan(layoutItem)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean fuzzyMatch(CharSequence sequence, String query) {
        M6.k_2.f("<this>", sequence);
        U6.g_2 regex = CAMEL_SPLIT;
        int index = 0;
        U6.i.T0(0);
        // split the text into words at dashes, underscores and upper-case letters
        Matcher matcher = regex.f.matcher(sequence);
        List parts;
        if (!matcher.find()) {
            parts = p7.b_2.j(sequence.toString());
        } else {
            ArrayList found = new ArrayList<>(10);
            do {
                // Each part runs from the last match end to this match start: "getLineNumber"
                // splits into "get", "Line" and "Number", and a leading capital gives an empty
                // first part.
                found.add(sequence.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            found.add(sequence.subSequence(index, sequence.length()).toString());
            parts = found;
        }
        ArrayList lowered = new ArrayList<>(y6.p_2.t(parts, 10));
        for (String part : (List<String>) parts) {
            lowered.add(part.toLowerCase(Locale.ROOT));
        }
        String cleaned = SEPARATOR.f.matcher(query).replaceAll("").toLowerCase(Locale.ROOT);
        // match the query against the leading characters of each word in turn
        int matched = 0;
        for (String part : (ArrayList<String>) lowered) {
            int length = part.length();
            // matched counts the query characters used up; a word character that differs from the
            // expected one ends that word without using the character, and the walk moves to the
            // next word.
            for (int j = 0; j < length; j++) {
                Character next = U6.i.G0(matched, cleaned);
                if (next == null) {
                    return true;
                }
                char expected = next;
                if (part.charAt(j) != expected) {
                    break;
                }
                matched++;
            }
        }
        if (U6.i.D0(sequence, "ln")) {
            if (matched == U6.i.F0(cleaned) && U6.p_2.r0(cleaned, "l", false)) {
                return true;
            }
            if (matched == U6.i.F0(cleaned) - 1 && U6.p_2.r0(cleaned, "ln", false)) {
                return true;
            }
        }
        // Without an earlier return, the match succeeds only when matched equals the cleaned
        // query's length.
        return matched == cleaned.length();
    }

    public static final int findNonWordBefore(SpannedText spannedText, int i) {
        // An offset outside the text is returned unchanged; inside it, the scan moves left to the
        // first character that is not a letter or digit, or gives -1 if there is none. In "ab c",
        // offset 3 yields 2.
        if (i < 0 || i >= spannedText.length()) {
            return i;
        }
        while (i > -1) {
            if (!Character.isLetterOrDigit(spannedText.charAt(i))) {
                return i;
            }
            i--;
        }
        return -1;
    }

    public static final int findNonWhitespaceBefore(SpannedText spannedText, int i) {
        // The same bounds rule applies; the scan stops at the first character for which I2.f.f0 is
        // false, or gives -1.
        if (i < 0 || i >= spannedText.length()) {
            return i;
        }
        while (i > -1) {
            if (!I2.f.f0(spannedText.charAt(i))) {
                return i;
            }
            i--;
        }
        return -1;
    }
}
