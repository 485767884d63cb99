/*
 * Pairs the style for function calls with the style for function declarations. Both fields feed
 * equality, hashing and the printed form.
 */
package app.highlight.theme;

public final class FunctionCallStyles {
    public final TextStyle call;
    public final TextStyle declaration;

    public FunctionCallStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.call = textStyle;
        this.declaration = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionCallStyles)) {
            return false;
        }
        FunctionCallStyles functionCallStyles = (FunctionCallStyles) obj;
        TextStyle textStyle = functionCallStyles.call;
        TextStyle textStyle2 = this.call;
        // call is compared before declaration, and the comparison stops at the first difference.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.declaration, functionCallStyles.declaration);
    }

    @Override
    public final int hashCode() {
        // For call hash 4 and declaration hash 7 the result is 4*31 + 7 = 131.
        return this.declaration.hashCode() + (this.call.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label Functions is also used by FunctionsStyles, so only the field names distinguish
        // the two printed forms.
        StringBuilder sb = new StringBuilder("Functions(call=");
        sb.append(this.call);
        sb.append(", declaration=");
        return h2.a_2.w(sb, this.declaration, ')');
    }
}
