/*
 * Pairs the style for escape sequences the highlighter accepts with the style for those it
 * rejects. Both fields take part in equality, hashing and printing.
 */
package app.highlight.theme;

public final class EscapeSequenceStyles {
    public final TextStyle invalid;
    public final TextStyle valid;

    public EscapeSequenceStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.invalid = textStyle;
        this.valid = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EscapeSequenceStyles)) {
            return false;
        }
        EscapeSequenceStyles escapeSequenceStyles = (EscapeSequenceStyles) obj;
        TextStyle textStyle = escapeSequenceStyles.invalid;
        TextStyle textStyle2 = this.invalid;
        // Checks invalid before valid, matching the constructor's argument order.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.valid, escapeSequenceStyles.valid);
    }

    @Override
    public final int hashCode() {
        // Order matters: invalid 2 and valid 5 give 2*31 + 5 = 67, while the swapped pair gives
        // 157.
        return this.valid.hashCode() + (this.invalid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EscapeSequence(invalid=");
        sb.append(this.invalid);
        sb.append(", valid=");
        return h2.a_2.w(sb, this.valid, ')');
    }
}
