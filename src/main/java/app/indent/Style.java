/*
 * Immutable set of four text flags and two optional colors, compared and hashed field by field.
 * StyledSpan.apply reads it to adjust a TextStyle.
 */
package app.indent;

import app.style.Color;

public final class Style {
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean strikethrough;
    public final Color foregroundColor;
    public final Color backgroundColor;

    /**
     * Either color may be null; StyledSpan.apply then leaves that color of the TextStyle
     * unchanged.
     */
    public Style(boolean bold, boolean italic, boolean underline, boolean strikethrough, Color foregroundColor, Color backgroundColor) {
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Style)) {
            return false;
        }
        Style style = (Style) other;
        if(this.bold != style.bold) {
            return false;
        }
        if(this.italic != style.italic) {
            return false;
        }
        if(this.underline != style.underline) {
            return false;
        }
        if(this.strikethrough != style.strikethrough) {
            return false;
        }
        if(!M6.k_2.a(this.foregroundColor, style.foregroundColor)) {
            return false;
        }
        if(!M6.k_2.a(this.backgroundColor, style.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 when true and 1237 when false, the values Boolean.hashCode uses,
        // folded with 31 in field order.
        int flagsHash = (((((((this.bold ? 1231 : 1237) * 31) + (this.italic ? 1231 : 1237)) * 31) + (this.underline ? 1231 : 1237)) * 31) + (this.strikethrough ? 1231 : 1237)) * 31;
        Color color = this.foregroundColor;
        // A color contributes its int value and a null color contributes 0; the background is
        // added last without a further multiply.
        int foregroundHash = (flagsHash + (color == null ? 0 : color.value)) * 31;
        Color color2 = this.backgroundColor;
        return foregroundHash + (color2 != null ? color2.value : 0);
    }

    @Override
    public final String toString() {
        return "Style(bold=" + this.bold + ", italic=" + this.italic + ", underline=" + this.underline + ", strikethrough=" + this.strikethrough + ", foregroundColor=" + this.foregroundColor + ", backgroundColor=" + this.backgroundColor + ")";
    }
}
