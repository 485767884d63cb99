/*
 * Groups the string-related styles: binary literals, ordinary text, escape sequences and f-string
 * parts. The last two are held as nested EscapeStyle and FStringStyles values.
 * PythonLanguageRules.apply reads each part of this grouping.
 */
package app.highlight.theme;

public final class StringStyles {
    public final TextStyle binaryBytes;
    public final EscapeStyle escapeSequence;
    public final FStringStyles fString;
    public final TextStyle textUnicode;

    /**
     * Binds by position as binaryBytes, escapeSequence, fString, then textUnicode. The two
     * TextStyle slots sit at either end.
     */
    public StringStyles(TextStyle textStyle, EscapeStyle escapeStyle, FStringStyles fStringStyles, TextStyle textStyle2) {
        this.binaryBytes = textStyle;
        this.escapeSequence = escapeStyle;
        this.fString = fStringStyles;
        this.textUnicode = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringStyles)) {
            return false;
        }
        StringStyles stringStyles = (StringStyles) obj;
        TextStyle textStyle = stringStyles.binaryBytes;
        TextStyle textStyle2 = this.binaryBytes;
        // Nested values are compared as whole objects, so equality depends on their own equals.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.escapeSequence, stringStyles.escapeSequence) && M6.k_2.a(this.fString, stringStyles.fString) && M6.k_2.a(this.textUnicode, stringStyles.textUnicode);
    }

    @Override
    public final int hashCode() {
        // Worked example with hashes 1, 2, 3 and 4 in field order: ((2 + 31)*31 + 3)*31 + 4 =
        // 31810. Int overflow wraps silently.
        return this.textUnicode.hashCode() + ((this.fString.hashCode() + ((this.escapeSequence.hashCode() + (this.binaryBytes.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the nested escape and f-string values through their own toString under the
        // Strings label.
        StringBuilder sb = new StringBuilder("Strings(binaryBytes=");
        sb.append(this.binaryBytes);
        sb.append(", escapeSequence=");
        sb.append(this.escapeSequence);
        sb.append(", fString=");
        sb.append(this.fString);
        sb.append(", textUnicode=");
        return h2.a_2.w(sb, this.textUnicode, ')');
    }
}
