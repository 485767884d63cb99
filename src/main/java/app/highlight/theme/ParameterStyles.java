/*
 * Pairs the style for a method's self parameter with the style for ordinary parameters, as a value
 * compared and hashed field by field.
 */
package app.highlight.theme;

public final class ParameterStyles {
    /**
     * PythonLanguageRules.apply maps this field to the variable.language.special.self scope.
     */
    public final TextStyle selfParameter;
    public final TextStyle parameter;

    public ParameterStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.selfParameter = textStyle;
        this.parameter = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParameterStyles)) {
            return false;
        }
        ParameterStyles parameterStyles = (ParameterStyles) obj;
        TextStyle textStyle = parameterStyles.selfParameter;
        TextStyle textStyle2 = this.selfParameter;
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.parameter, parameterStyles.parameter);
    }

    @Override
    public final int hashCode() {
        // selfParameter hash 2 and parameter hash 9 give 2*31 + 9 = 71. A null in either field
        // throws.
        return this.parameter.hashCode() + (this.selfParameter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints with the Parameters label, which MacroParameterStyles also uses.
        StringBuilder sb = new StringBuilder("Parameters(selfParameter=");
        sb.append(this.selfParameter);
        sb.append(", parameter=");
        return h2.a_2.w(sb, this.parameter, ')');
    }
}
