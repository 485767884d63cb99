/*
 * Wraps an IndentRule as an IndentSpan and hands it back through getRule. Equality and hashing go
 * by the rule alone, so end spans with equal rules are interchangeable, yet an IndentStartSpan
 * holding the same rule never equals one because equals checks the class first.
 */
package app.indent;

import app.util2.Intrinsics;

public final class IndentEndSpan extends IndentSpan {
    public final IndentRule rule;

    public IndentEndSpan(IndentRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndentEndSpan)) {
            return false;
        }
        IndentEndSpan indentEndSpan = (IndentEndSpan) o;
        return Intrinsics.areEqual(this.rule, indentEndSpan.rule);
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
        return "IndentEndSpan(rule=" + this.rule + ')';
    }
}
