/*
 * Span form of the cursor settings: it stores the five colors itself and also wraps them in a
 * CursorSettings, which CursorSettingsStore reads back from the text's last span of this class.
 * Its kind is fixed at 39. Equality and hashing follow the five colors exactly as CursorSettings
 * does, so a span and its settings object produce the same hash.
 */
package app.cursor;

import app.render.ColorValue;

import app.richtext.AbstractSpan;
import app.richtext.DocumentSpan;
import app.richtext.FormatterHost;

public final class CursorSettingsSpan extends AbstractSpan implements DocumentSpan, FormatterHost {
    public final ColorValue cursorColor;
    public final ColorValue handleColor;
    public final ColorValue selectionBackgroundColor;
    public final ColorValue selectionForegroundColor;
    public final ColorValue currentLineBackground;
    /**
     * Derived from the five colors at construction; equals and hashCode leave it out, since it can
     * only match when the colors already do.
     */
    public final CursorSettings settings;

    /**
     * Takes colors in the same order as the CursorSettings constructor (cursor, selection
     * foreground, selection background, handle, current line), not in field declaration order.
     */
    public CursorSettingsSpan(ColorValue colorValue, ColorValue colorValue2, ColorValue colorValue3, ColorValue colorValue4, ColorValue colorValue5) {
        this.cursorColor = colorValue;
        this.selectionForegroundColor = colorValue2;
        this.selectionBackgroundColor = colorValue3;
        this.handleColor = colorValue4;
        this.currentLineBackground = colorValue5;
        this.settings = new CursorSettings(colorValue, colorValue2, colorValue3, colorValue4, colorValue5);
    }

    @Override
    public final int getKind() {
        return 39;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CursorSettingsSpan)) {
            return false;
        }
        CursorSettingsSpan cursorSettingsSpan = (CursorSettingsSpan) obj;
        // Two spans are equal when all five colors match, whatever their identity.
        if (!M6.k_2.a(this.cursorColor, cursorSettingsSpan.cursorColor) || !M6.k_2.a(this.selectionForegroundColor, cursorSettingsSpan.selectionForegroundColor) || !M6.k_2.a(this.selectionBackgroundColor, cursorSettingsSpan.selectionBackgroundColor) || !M6.k_2.a(this.handleColor, cursorSettingsSpan.handleColor) || !M6.k_2.a(this.currentLineBackground, cursorSettingsSpan.currentLineBackground)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ColorValue colorValue = this.cursorColor;
        int i = 0;
        // Uses the same 31-based combination as CursorSettings.hashCode, with null colors counting
        // as 0.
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
        return "CursorSettingsSpan(cursorColor=" + this.cursorColor + ", selectionForegroundColor=" + this.selectionForegroundColor + ", selectionBackgroundColor=" + this.selectionBackgroundColor + ", handleColor=" + this.handleColor + ", currentLineBackground=" + this.currentLineBackground + ")";
    }
}
