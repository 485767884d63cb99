/*
 * Holds eight styles for identifiers, split by where they are declared or exported and by whether
 * they name functions, variables, labels or parameters. The fields are final and assigned only in
 * the constructor. Equality, hashing and printing all follow the same declaration order, from
 * exportedFunction to parameter.
 */
package app.highlight.theme;

public final class IdentifierStyles {
    public final TextStyle exportedFunction;
    public final TextStyle exportedVariable;
    public final TextStyle globalFunction;
    public final TextStyle globalVariable;
    public final TextStyle label;
    public final TextStyle localFunction;
    public final TextStyle localVariable;
    public final TextStyle parameter;

    /**
     * Eight TextStyle parameters bind strictly by position. Function and variable styles
     * alternate, so an off-by-one argument list still compiles but swaps those categories.
     */
    public IdentifierStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, TextStyle textStyle4, TextStyle textStyle5, TextStyle textStyle6, TextStyle textStyle7, TextStyle textStyle8) {
        this.exportedFunction = textStyle;
        this.exportedVariable = textStyle2;
        this.globalFunction = textStyle3;
        this.globalVariable = textStyle4;
        this.label = textStyle5;
        this.localFunction = textStyle6;
        this.localVariable = textStyle7;
        this.parameter = textStyle8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null as well as other types.
        if (!(obj instanceof IdentifierStyles)) {
            return false;
        }
        IdentifierStyles identifierStyles = (IdentifierStyles) obj;
        TextStyle textStyle = identifierStyles.exportedFunction;
        TextStyle textStyle2 = this.exportedFunction;
        // Compares the fields pairwise in declaration order through M6.k_2.a, returning false at
        // the first mismatch.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.exportedVariable, identifierStyles.exportedVariable) && M6.k_2.a(this.globalFunction, identifierStyles.globalFunction) && M6.k_2.a(this.globalVariable, identifierStyles.globalVariable) && M6.k_2.a(this.label, identifierStyles.label) && M6.k_2.a(this.localFunction, identifierStyles.localFunction) && M6.k_2.a(this.localVariable, identifierStyles.localVariable) && M6.k_2.a(this.parameter, identifierStyles.parameter);
    }

    @Override
    public final int hashCode() {
        // exportedFunction seeds the value times 31 and parameter is added at the end, each
        // through a direct hashCode call. A null in either throws NullPointerException.
        return this.parameter.hashCode() + h2.a_2.q(this.localVariable, h2.a_2.q(this.localFunction, h2.a_2.q(this.label, h2.a_2.q(this.globalVariable, h2.a_2.q(this.globalFunction, h2.a_2.q(this.exportedVariable, this.exportedFunction.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label Identifiers is printed instead of the class name. The fields appear in the
        // same order as the constructor parameters.
        StringBuilder sb = new StringBuilder("Identifiers(exportedFunction=");
        sb.append(this.exportedFunction);
        sb.append(", exportedVariable=");
        sb.append(this.exportedVariable);
        sb.append(", globalFunction=");
        sb.append(this.globalFunction);
        sb.append(", globalVariable=");
        sb.append(this.globalVariable);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", localFunction=");
        sb.append(this.localFunction);
        sb.append(", localVariable=");
        sb.append(this.localVariable);
        sb.append(", parameter=");
        return h2.a_2.w(sb, this.parameter, ')');
    }
}
