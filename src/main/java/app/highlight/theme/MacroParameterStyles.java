/*
 * Separates the style for macro parameters from the style for ordinary parameters. Both fields
 * take part in equality, hashing and printing.
 */
package app.highlight.theme;

public final class MacroParameterStyles {
    public final TextStyle macroParameter;
    public final TextStyle parameter;

    public MacroParameterStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.macroParameter = textStyle;
        this.parameter = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MacroParameterStyles)) {
            return false;
        }
        MacroParameterStyles macroParameterStyles = (MacroParameterStyles) obj;
        TextStyle textStyle = macroParameterStyles.macroParameter;
        TextStyle textStyle2 = this.macroParameter;
        // macroParameter is compared first, and the && skips the second comparison on a mismatch.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.parameter, macroParameterStyles.parameter);
    }

    @Override
    public final int hashCode() {
        // The two fields weigh differently: macroParameter is multiplied by 31 and parameter is
        // added, so swapping them usually changes the hash.
        return this.parameter.hashCode() + (this.macroParameter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label Parameters is the same one ParameterStyles prints.
        StringBuilder sb = new StringBuilder("Parameters(macroParameter=");
        sb.append(this.macroParameter);
        sb.append(", parameter=");
        return h2.a_2.w(sb, this.parameter, ')');
    }
}
