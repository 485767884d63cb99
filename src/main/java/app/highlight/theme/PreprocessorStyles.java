/*
 * Keeps the style for preprocessor directives and the style for header paths as one comparable,
 * hashable value.
 */
package app.highlight.theme;

public final class PreprocessorStyles {
    public final TextStyle directive;
    public final TextStyle headerPath;

    /**
     * The directive style comes first, then the header path style.
     */
    public PreprocessorStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.directive = textStyle;
        this.headerPath = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreprocessorStyles)) {
            return false;
        }
        PreprocessorStyles preprocessorStyles = (PreprocessorStyles) obj;
        TextStyle textStyle = preprocessorStyles.directive;
        TextStyle textStyle2 = this.directive;
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.headerPath, preprocessorStyles.headerPath);
    }

    @Override
    public final int hashCode() {
        // The directive hash is multiplied by 31 and the header path hash is added. Both fields
        // must be non-null.
        return this.headerPath.hashCode() + (this.directive.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Printed under the Preprocessor label.
        StringBuilder sb = new StringBuilder("Preprocessor(directive=");
        sb.append(this.directive);
        sb.append(", headerPath=");
        return h2.a_2.w(sb, this.headerPath, ')');
    }
}
