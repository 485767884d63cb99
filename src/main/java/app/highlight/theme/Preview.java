/*
 * Pairs a background and a border TextStyle into a value object with field-wise equality, hash and
 * string form.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class Preview {
    
    public final TextStyle background;
    public final TextStyle border;
    
    public Preview(TextStyle background, TextStyle border) {
        this.background = background;
        this.border = border;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Preview)) return false;
        
        Preview that = (Preview) other;
        if (!Equality.areEqual(this.background, that.background)) return false;
        if (!Equality.areEqual(this.border, that.border)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Both fields must be non-null here. For hashes 2 and 5 the result is 31 × 2 + 5 = 67.
        int result = background.hashCode();
        result = 31 * result + border.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "Preview(" +
                "background=" + background +
                ", border=" + border +
                ')';
    }
}
