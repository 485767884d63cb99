package app.ui;

import app.html.VoidElementNames;
import ranges.MatchRange;
import regex.MatchFunction;

/**
 * Match function of the HTML indent rule (kind 10): an opening tag that takes a closing tag, that is
 * "<name ...>" whose name is no void element and which is not closed by "/>"; quoted values may hold '>'.
 */
public final class ServiceAdapter implements MatchFunction {
    public final int kind;

    public ServiceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final MatchRange apply(int start, int limit, String text) {
        if (start >= limit || text.charAt(start) != '<') {
            return null;
        }
        int nameEnd = start + 1;
        while (nameEnd < limit && (Character.isLetterOrDigit(text.charAt(nameEnd)) || text.charAt(nameEnd) == '-' || text.charAt(nameEnd) == ':')) {
            nameEnd++;
        }
        if (nameEnd == start + 1 || !Character.isLetter(text.charAt(start + 1)) || VoidElementNames.voidTagNames.a(text.substring(start + 1, nameEnd).toLowerCase())) {
            return null;
        }
        char quote = 0;
        for (int i = nameEnd; i < limit; i++) {
            char c = text.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '<') {
                return null;
            } else if (c == '>') {
                return text.charAt(i - 1) == '/' ? null : new MatchRange(start, i + 1);
            }
        }
        return null;
    }
}
