package app.work;

import ranges.MatchRange;
import regex.MatchFunction;

/**
 * A match function that hands each try on to another one (kind 6: the end of the HTML indent rule).
 */
public final class DelegatingAdapter implements MatchFunction {
    public final int kind;
    public final MatchFunction delegate;

    public DelegatingAdapter(int kind, MatchFunction delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final MatchRange apply(int start, int limit, String text) {
        return this.delegate.apply(start, limit, text);
    }
}
