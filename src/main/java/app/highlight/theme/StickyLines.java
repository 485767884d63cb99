/*
 * Holds background, border and hovered TextStyles for sticky lines as a value object with
 * field-wise equality, hash and string form.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class StickyLines {
    
    public final TextStyle background;
    public final TextStyle border;
    public final TextStyle hovered;
    
    public StickyLines(TextStyle background, TextStyle border, TextStyle hovered) {
        this.background = background;
        this.border = border;
        this.hovered = hovered;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StickyLines)) return false;
        
        StickyLines that = (StickyLines) other;
        if (!Equality.areEqual(this.background, that.background)) return false;
        if (!Equality.areEqual(this.border, that.border)) return false;
        if (!Equality.areEqual(this.hovered, that.hovered)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // None of the three fields may be null here. The fold uses the same order as equals, so
        // reordering one requires reordering the other.
        int result = background.hashCode();
        result = 31 * result + border.hashCode();
        result = 31 * result + hovered.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "StickyLines(" +
                "background=" + background +
                ", border=" + border +
                ", hovered=" + hovered +
                ')';
    }
}
