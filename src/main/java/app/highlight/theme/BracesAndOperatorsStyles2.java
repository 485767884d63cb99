/*
 * Holds seven text styles for punctuation and operator tokens as one immutable value, so themes
 * can share a whole group by reference. Each field is set once in the constructor. equals compares
 * the fields in declaration order, hashCode folds them in the same order, and toString prints them
 * under the label BracesAndOperators.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class BracesAndOperatorsStyles2 {
    public final TextStyle braces;
    public final TextStyle brackets;
    public final TextStyle comma;
    public final TextStyle dot;
    public final TextStyle operator;
    public final TextStyle parentheses;
    public final TextStyle semicolon;

    /**
     * Arguments are positional and all of type TextStyle, so swapping two still compiles and
     * silently swaps the styles. No argument is checked here.
     */
    public BracesAndOperatorsStyles2(TextStyle braces,
                              TextStyle brackets,
                              TextStyle comma,
                              TextStyle dot,
                              TextStyle operator,
                              TextStyle parentheses,
                              TextStyle semicolon) {
        this.braces = braces;
        this.brackets = brackets;
        this.comma = comma;
        this.dot = dot;
        this.operator = operator;
        this.parentheses = parentheses;
        this.semicolon = semicolon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BracesAndOperatorsStyles2)) {
            return false;
        }

        BracesAndOperatorsStyles2 that = (BracesAndOperatorsStyles2) obj;
        // Each field goes through Equality.areEqual rather than a direct equals call. The first
        // mismatch ends the comparison with false.
        if (!Equality.areEqual(this.braces, that.braces)) {
            return false;
        }
        if (!Equality.areEqual(this.brackets, that.brackets)) {
            return false;
        }
        if (!Equality.areEqual(this.comma, that.comma)) {
            return false;
        }
        if (!Equality.areEqual(this.dot, that.dot)) {
            return false;
        }
        if (!Equality.areEqual(this.operator, that.operator)) {
            return false;
        }
        if (!Equality.areEqual(this.parentheses, that.parentheses)) {
            return false;
        }
        return Equality.areEqual(this.semicolon, that.semicolon);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on every field directly, so all seven must be
        // non-null or hashing throws NullPointerException. Each step multiplies the running value
        // by 31 before adding the next field, so the order matters: with braces hashing to 1 and
        // brackets to 2, the value after two fields is 31 * 1 + 2 = 33.
        int result = this.braces.hashCode();
        result = 31 * result + this.brackets.hashCode();
        result = 31 * result + this.comma.hashCode();
        result = 31 * result + this.dot.hashCode();
        result = 31 * result + this.operator.hashCode();
        result = 31 * result + this.parentheses.hashCode();
        return 31 * result + this.semicolon.hashCode();
    }

    @Override
    public String toString() {
        return "BracesAndOperators(braces=" + this.braces +
               ", brackets=" + this.brackets +
               ", comma=" + this.comma +
               ", dot=" + this.dot +
               ", operator=" + this.operator +
               ", parentheses=" + this.parentheses +
               ", semicolon=" + this.semicolon + ")";
    }
}
