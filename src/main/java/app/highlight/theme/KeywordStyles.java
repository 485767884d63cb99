/*
 * Pairs the style for the self-reference keyword with the style for all other keywords, and
 * compares and hashes both.
 */
package app.highlight.theme;

public final class KeywordStyles {
    public final TextStyle thisKeyword;
    public final TextStyle keyword;

    /**
     * thisKeyword comes first in the argument list, ahead of keyword.
     */
    public KeywordStyles(TextStyle textStyle, TextStyle textStyle2) {
        this.thisKeyword = textStyle;
        this.keyword = textStyle2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeywordStyles)) {
            return false;
        }
        KeywordStyles keywordStyles = (KeywordStyles) obj;
        TextStyle textStyle = keywordStyles.thisKeyword;
        TextStyle textStyle2 = this.thisKeyword;
        return M6.k_2.a(textStyle2, textStyle) && M6.k_2.a(this.keyword, keywordStyles.keyword);
    }

    @Override
    public final int hashCode() {
        // With thisKeyword hash 3 and keyword hash 1, the result is 3*31 + 1 = 94.
        return this.keyword.hashCode() + (this.thisKeyword.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Printed as Keywords(thisKeyword=..., keyword=...).
        StringBuilder sb = new StringBuilder("Keywords(thisKeyword=");
        sb.append(this.thisKeyword);
        sb.append(", keyword=");
        return h2.a_2.w(sb, this.keyword, ')');
    }
}
