/*
 * Wraps an IndentRule as an IndentSpan and returns it from getRule. Equality and hashing go by the
 * rule only, so start spans with equal rules are interchangeable, while an IndentEndSpan with an
 * equal rule still differs because equals checks the class first.
 */
package app.indent;

import app.util2.Intrinsics;

public final class IndentStartSpan extends IndentSpan {
    public final IndentRule rule;

    public IndentStartSpan(IndentRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndentStartSpan)) {
            return false;
        }
        IndentStartSpan indentStartSpan = (IndentStartSpan) o;
        return Intrinsics.areEqual(this.rule, indentStartSpan.rule);
    }

    @Override
    public final IndentRule getRule() {
        return this.rule;
    }

    @Override
    public final int hashCode() {
        return this.rule.hashCode();
    }

    @Override
    public final String toString() {
        return "IndentStartSpan(rule=" + this.rule + ')';
    }
}
