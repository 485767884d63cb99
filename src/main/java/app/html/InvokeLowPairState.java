/*
 * Returns a MatchRange from start to just past '>' when a closing tag begins exactly at start,
 * otherwise null; limit, not the text length, bounds every read.
 */
package app.html;

import ranges.MatchRange;
import regex.MatchFunction;

/**
 * Match function of the HTML indent rule (kind 0): a closing tag, "</name>" with optional blanks before '>'.
 */
public final class InvokeLowPairState implements MatchFunction {
    public final int kind;

    public InvokeLowPairState(int kind) {
        this.kind = kind;
    }

    @Override
    public final MatchRange apply(int start, int limit, String text) {
        // Needs room for '<', '/' and a letter before limit; "</1>" fails here.
        if (start + 2 >= limit || !text.startsWith("</", start) || !Character.isLetter(text.charAt(start + 2))) {
            return null;
        }
        int i = start + 3;
        while (i < limit && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '-' || text.charAt(i) == ':')) {
            i++;
        }
        while (i < limit && Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        // "</div >" at 0 with limit 7 gives MatchRange(0, 7); "</div" gives null.
        return i < limit && text.charAt(i) == '>' ? new MatchRange(start, i + 1) : null;
    }
}
