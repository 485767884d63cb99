/*
 * Bundles the styles for block comments, line comments and documentation comments, with the
 * documentation part held as a nested DocCommentStyles. Equality and hashing reach into that
 * nested value through its own methods.
 */
package app.highlight.theme;

public final class CommentStyles {
    public final TextStyle blockComment;
    public final DocCommentStyles jsdoc;
    public final TextStyle lineComment;

    public CommentStyles(TextStyle textStyle, DocCommentStyles docCommentStyles, TextStyle textStyle2) {
        this.blockComment = textStyle;
        this.jsdoc = docCommentStyles;
        this.lineComment = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentStyles)) {
            return false;
        }
        CommentStyles commentStyles = (CommentStyles) obj;
        TextStyle textStyle = commentStyles.blockComment;
        TextStyle textStyle2 = this.blockComment;
        // jsdoc is compared as a whole DocCommentStyles, so two instances are equal only if their
        // nested styles also match.
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.jsdoc, commentStyles.jsdoc) && M6.k_2.a(this.lineComment, commentStyles.lineComment);
    }

    @Override
    public final int hashCode() {
        // Worked example: with hash codes 1, 2 and 3 for blockComment, jsdoc and lineComment, the
        // result is (2 + 1*31)*31 + 3 = 1026. Int overflow wraps silently.
        return this.lineComment.hashCode() + ((this.jsdoc.hashCode() + (this.blockComment.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Comments(blockComment=");
        sb.append(this.blockComment);
        sb.append(", jsdoc=");
        sb.append(this.jsdoc);
        sb.append(", lineComment=");
        return h2.a_2.w(sb, this.lineComment, ')');
    }
}
