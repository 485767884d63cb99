/*
 * Holds the styles for punctuation and operator tokens in eight final TextStyle fields. The fields
 * are set once in the constructor and never reassigned. Equality, hashing and the printed form all
 * walk the fields in the same declaration order, from arrowFunction to semicolon.
 */
package app.highlight.theme;

public final class BracesAndOperatorsStyles {
    public final TextStyle arrowFunction;
    public final TextStyle braces;
    public final TextStyle brackets;
    public final TextStyle comma;
    public final TextStyle dot;
    public final TextStyle operation;
    public final TextStyle parenthesis;
    public final TextStyle semicolon;

    /**
     * Arguments bind by position in field order. All eight share the TextStyle type, so swapping
     * two arguments at a call site compiles and silently swaps those two styles.
     */
    public BracesAndOperatorsStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8) {
        this.arrowFunction = textStyle;
        this.braces = textStyle2;
        this.brackets = textStyle3;
        this.comma = textStyle4;
        this.dot = textStyle5;
        this.operation = textStyle6;
        this.parenthesis = textStyle7;
        this.semicolon = textStyle8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and any other type before the cast below.
        if (!(obj instanceof BracesAndOperatorsStyles)) {
            return false;
        }
        BracesAndOperatorsStyles bracesAndOperatorsStyles = (BracesAndOperatorsStyles) obj;
        TextStyle textStyle = bracesAndOperatorsStyles.arrowFunction;
        TextStyle textStyle2 = this.arrowFunction;
        // Fields are compared pairwise through M6.k_2.a in declaration order, and the && chain
        // stops at the first pair that differs.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.braces, bracesAndOperatorsStyles.braces) && M6.k_2.a(this.brackets, bracesAndOperatorsStyles.brackets) && M6.k_2.a(this.comma, bracesAndOperatorsStyles.comma) && M6.k_2.a(this.dot, bracesAndOperatorsStyles.dot) && M6.k_2.a(this.operation, bracesAndOperatorsStyles.operation) && M6.k_2.a(this.parenthesis, bracesAndOperatorsStyles.parenthesis) && M6.k_2.a(this.semicolon, bracesAndOperatorsStyles.semicolon);
    }

    @Override
    public final int hashCode() {
        // arrowFunction seeds the value by being multiplied by 31, and semicolon is added last.
        // Both are hashed with direct hashCode calls, so a null in either field throws
        // NullPointerException here.
        return this.semicolon.hashCode() + h2.a_2.q(this.parenthesis, h2.a_2.q(this.operation, h2.a_2.q(this.dot, h2.a_2.q(this.comma, h2.a_2.q(this.brackets, h2.a_2.q(this.braces, this.arrowFunction.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label is BracesAndOperators rather than the class name. The last field and
        // the closing ')' are handed to h2.a_2.w together with the builder.
        StringBuilder sb = new StringBuilder("BracesAndOperators(arrowFunction=");
        sb.append(this.arrowFunction);
        sb.append(", braces=");
        sb.append(this.braces);
        sb.append(", brackets=");
        sb.append(this.brackets);
        sb.append(", comma=");
        sb.append(this.comma);
        sb.append(", dot=");
        sb.append(this.dot);
        sb.append(", operation=");
        sb.append(this.operation);
        sb.append(", parenthesis=");
        sb.append(this.parenthesis);
        sb.append(", semicolon=");
        return h2.a_2.w(sb, this.semicolon, ')');
    }
}
