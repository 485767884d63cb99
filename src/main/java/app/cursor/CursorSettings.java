/*
 * Immutable value holding five optional cursor and selection colors, where null means the color is
 * unset. The no-argument constructor builds the all-null settings that the store uses as its
 * default. Equality and hashing cover every color, so a changed setting can be detected by
 * comparing values.
 */
package app.cursor;

import app.render.ColorValue;

public final class CursorSettings {
    public final ColorValue cursorColor;
    public final ColorValue handleColor;
    public final ColorValue selectionBackgroundColor;
    public final ColorValue selectionForegroundColor;
    public final ColorValue currentLineBackground;

    public CursorSettings() {
        this(null, null, null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CursorSettings)) {
            return false;
        }
        CursorSettings cursorSettings = (CursorSettings) obj;
        // The settings are unequal if any one of the five colors, compared through M6.k_2.a,
        // differs.
        if (!M6.k_2.a(this.cursorColor, cursorSettings.cursorColor) || !M6.k_2.a(this.selectionForegroundColor, cursorSettings.selectionForegroundColor) || !M6.k_2.a(this.selectionBackgroundColor, cursorSettings.selectionBackgroundColor) || !M6.k_2.a(this.handleColor, cursorSettings.handleColor) || !M6.k_2.a(this.currentLineBackground, cursorSettings.currentLineBackground)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ColorValue colorValue = this.cursorColor;
        // Combines the colors in the order cursor, selection foreground, selection background,
        // handle, current line, multiplying by 31 between steps, with null counting as 0. For
        // example, only cursorColor set to value 1 gives 1 times 31 to the fourth, 923521, and
        // all-null gives 0.
        int i = 0;
        int m = (colorValue == null ? 0 : colorValue.value) * 31;
        ColorValue colorValue2 = this.selectionForegroundColor;
        int m2 = (m + (colorValue2 == null ? 0 : colorValue2.value)) * 31;
        ColorValue colorValue3 = this.selectionBackgroundColor;
        int m9 = (m2 + (colorValue3 == null ? 0 : colorValue3.value)) * 31;
        ColorValue colorValue4 = this.handleColor;
        int m10 = (m9 + (colorValue4 == null ? 0 : colorValue4.value)) * 31;
        ColorValue colorValue5 = this.currentLineBackground;
        if (colorValue5 != null) {
            i = colorValue5.value;
        }
        return m10 + i;
    }

    @Override
    public final String toString() {
        return "CursorSettings(cursorColor=" + this.cursorColor + ", selectionForegroundColor=" + this.selectionForegroundColor + ", selectionBackgroundColor=" + this.selectionBackgroundColor + ", handleColor=" + this.handleColor + ", currentLineBackground=" + this.currentLineBackground + ")";
    }

    /**
     * Arguments run cursor, selection foreground, selection background, handle, current line,
     * which is not the field declaration order, so callers must pass colors in this sequence.
     */
    public CursorSettings(ColorValue colorValue, ColorValue colorValue2, ColorValue colorValue3, ColorValue colorValue4, ColorValue colorValue5) {
        this.cursorColor = colorValue;
        this.selectionForegroundColor = colorValue2;
        this.selectionBackgroundColor = colorValue3;
        this.handleColor = colorValue4;
        this.currentLineBackground = colorValue5;
    }
}
