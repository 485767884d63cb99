/*
 * Pairs the style for where a special name is defined with the style for where it is used. The
 * pair is compared, hashed and printed as one value.
 */
package app.highlight.theme;

public final class SpecialNameStyles {
    public final TextStyle definition;
    public final TextStyle usage;

    /**
     * The definition style comes first, then the usage style.
     */
    public SpecialNameStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.definition = textStyle;
        this.usage = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialNameStyles)) {
            return false;
        }
        SpecialNameStyles specialNameStyles = (SpecialNameStyles) obj;
        TextStyle textStyle = specialNameStyles.definition;
        TextStyle textStyle2 = this.definition;
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.usage, specialNameStyles.usage);
    }

    @Override
    public final int hashCode() {
        // Definition hash 6 and usage hash 1 give 6*31 + 1 = 187. A null in either field throws
        // NullPointerException.
        return this.usage.hashCode() + (this.definition.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Printed under the SpecialNames label.
        StringBuilder sb = new StringBuilder("SpecialNames(definition=");
        sb.append(this.definition);
        sb.append(", usage=");
        return h2.a_2.w(sb, this.usage, ')');
    }
}
