/*
 * Keeps the invalid and valid escape-sequence styles as a pair. It has the same shape and printed
 * label as EscapeSequenceStyles, but it is a separate type, so instances of the two classes never
 * compare equal.
 */
package app.highlight.theme;

public final class StringEscapeStyles {
    public final TextStyle invalid;
    public final TextStyle valid;

    public StringEscapeStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.invalid = textStyle;
        this.valid = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringEscapeStyles)) {
            return false;
        }
        StringEscapeStyles stringEscapeStyles = (StringEscapeStyles) obj;
        TextStyle textStyle = stringEscapeStyles.invalid;
        TextStyle textStyle2 = this.invalid;
        // The instanceof check above means an EscapeSequenceStyles with the same styles still
        // yields false.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.valid, stringEscapeStyles.valid);
    }

    @Override
    public final int hashCode() {
        // Invalid hash 1 and valid hash 2 give 1*31 + 2 = 33. Swapping the fields gives 63.
        return this.valid.hashCode() + (this.invalid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label EscapeSequence matches the one EscapeSequenceStyles prints.
        StringBuilder sb = new StringBuilder("EscapeSequence(invalid=");
        sb.append(this.invalid);
        sb.append(", valid=");
        return h2.a_2.w(sb, this.valid, ')');
    }
}
