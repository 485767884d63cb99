/*
 * Groups the string-related styles, two TextStyles and an EscapeStyle2 wrapper, with field-wise
 * equality, hash and string form. KotlinTheme.apply registers the two TextStyles, and KotlinTheme
 * builds the wrapper from the palette's escape colour.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class Strings {
    
    /**
     * KotlinTheme.apply registers this style under the escape scope.
     */
    public final TextStyle escapeInStringAndTemplateBraces;
    public final EscapeStyle2 escapeSequence;
    public final TextStyle stringText;
    
    public Strings(
            TextStyle escapeInStringAndTemplateBraces,
            EscapeStyle2 escapeSequence,
            TextStyle stringText) {
        this.escapeInStringAndTemplateBraces = escapeInStringAndTemplateBraces;
        this.escapeSequence = escapeSequence;
        this.stringText = stringText;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Strings)) return false;
        
        Strings that = (Strings) other;
        if (!Equality.areEqual(this.escapeInStringAndTemplateBraces, 
                that.escapeInStringAndTemplateBraces)) return false;
        if (!Equality.areEqual(this.escapeSequence, that.escapeSequence)) return false;
        if (!Equality.areEqual(this.stringText, that.stringText)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // All three fields are dereferenced, and escapeSequence.color as well, so none of them may
        // be null when a hash is needed.
        int result = escapeInStringAndTemplateBraces.hashCode();
        // The escape sequence contributes the hash of its wrapped value
        result = 31 * result + escapeSequence.color.hashCode();
        result = 31 * result + stringText.hashCode();
        return result;
    }
    
    /**
     * escapeSequence is printed through EscapeStyle2's own toString, not through its wrapped
     * colour.
     */
    @Override
    public String toString() {
        return "Strings(" +
                "escapeInStringAndTemplateBraces=" + escapeInStringAndTemplateBraces +
                ", escapeSequence=" + escapeSequence +
                ", stringText=" + stringText +
                ')';
    }
}
