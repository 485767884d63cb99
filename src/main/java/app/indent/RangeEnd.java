/*
 * Immutable Range tied to an IndentRule; it equals another only when rule, start and end all
 * match.
 */
package app.indent;

import T1.U_2;

public final class RangeEnd implements Range {
    public final IndentRule rule;
    public final int start;
    public final int end;

    public RangeEnd(IndentRule indentRule, int start, int end) {
        // rule must be non-null; start and end are stored without any order or range check.
        M6.k_2.f("rule", indentRule);
        this.rule = indentRule;
        this.start = start;
        this.end = end;
    }

    @Override
    public final int getEnd() {
        return this.end;
    }

    @Override
    public final int getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RangeEnd)) {
            return false;
        }
        RangeEnd rangeEnd = (RangeEnd) other;
        if(!M6.k_2.a(this.rule, rangeEnd.rule)) {
            return false;
        }
        if(this.start != rangeEnd.start) {
            return false;
        }
        if(this.end != rangeEnd.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines rule, start and end with factor 31 in that order, over the same fields as
        // equals.
        return (this.rule.hashCode() * 31 + this.start) * 31 + this.end;
    }

    @Override
    public final String toString() {
        // The rule is left out of the text: start 3 and end 7 print as End[3, 7].
        StringBuilder sb = new StringBuilder("End[");
        sb.append(this.start);
        sb.append(", ");
        return U_2.o(sb, this.end, ']');
    }
}
