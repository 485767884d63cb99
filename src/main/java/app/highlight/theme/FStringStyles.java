/*
 * Keeps three styles for parts of formatted strings: the expression braces, the start of a format
 * specifier and the type conversion. Value equality and hashing run over all three in declaration
 * order.
 */
package app.highlight.theme;

public final class FStringStyles {
    public final TextStyle expressionBraces;
    public final TextStyle formatSpecifierStart;
    public final TextStyle typeConversion;

    /**
     * Binds by position as expressionBraces, then formatSpecifierStart, then typeConversion.
     * PythonLanguageRules passes the same style for all three.
     */
    public FStringStyles(TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3) {
        this.expressionBraces = textStyle;
        this.formatSpecifierStart = textStyle2;
        this.typeConversion = textStyle3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FStringStyles)) {
            return false;
        }
        FStringStyles fStringStyles = (FStringStyles) obj;
        TextStyle textStyle = fStringStyles.expressionBraces;
        TextStyle textStyle2 = this.expressionBraces;
        // The && chain returns false at the first field pair that differs.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.formatSpecifierStart, fStringStyles.formatSpecifierStart) && M6.k_2.a(this.typeConversion, fStringStyles.typeConversion);
    }

    @Override
    public final int hashCode() {
        // expressionBraces and typeConversion are hashed with direct calls, so neither may be
        // null.
        return this.typeConversion.hashCode() + h2.a_2.q(this.formatSpecifierStart, this.expressionBraces.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Labelled FString in the printed form.
        StringBuilder sb = new StringBuilder("FString(expressionBraces=");
        sb.append(this.expressionBraces);
        sb.append(", formatSpecifierStart=");
        sb.append(this.formatSpecifierStart);
        sb.append(", typeConversion=");
        return h2.a_2.w(sb, this.typeConversion, ')');
    }
}
