/*
 * Pins an IndentRule to a line and column and exposes that pair through Range, with the line as
 * start and the column as end. Equality and hashing cover all three fields, while toString shows
 * only the line and column.
 */
package app.indent;

import format.ComposeErrors;
import app.util2.Intrinsics;

public final class IndentPoint implements Range {
    public final IndentRule rule;
    public final int line;
    public final int column;

    public IndentPoint(IndentRule rule, int line, int column) {
        Intrinsics.checkNotNullParameter("rule", rule);
        this.rule = rule;
        this.line = line;
        this.column = column;
    }

    @Override
    public final int getEnd() {
        return this.column;
    }

    @Override
    public final int getStart() {
        return this.line;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndentPoint)) {
            return false;
        }
        IndentPoint indentPoint = (IndentPoint) o;
        if (!Intrinsics.areEqual(this.rule, indentPoint.rule)) {
            return false;
        }
        return this.line == indentPoint.line && this.column == indentPoint.column;
    }

    @Override
    public final int hashCode() {
        return (((this.rule.hashCode() * 31) + this.line) * 31) + this.column;
    }

    @Override
    public final String toString() {
        return ComposeErrors.appendIntAndChar(new StringBuilder("Start[").append(this.line).append(", "), this.column, ']');
    }
}
