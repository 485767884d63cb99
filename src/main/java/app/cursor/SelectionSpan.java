/*
 * Styles selected text for one Cursor2. apply sets the text color from the cursor settings when
 * one is configured and always sets the background. renderSpan paints fill, stroke and outline
 * with one color. Both take that color from computeCursorColor, which prefers the configured
 * selection background and otherwise derives a color from the engine's cursor color. Settings are
 * read through a property delegate built on the cursor's text.
 */
package app.cursor;

import app.style.StyleBuilder;
import app.render.ColorValue;
import app.style.TextStyle;

import app.text.EditorContext;
import app.text.RenderingEngine;

import app.work.PropertyDelegate;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanRenderer;
import app.richtext.StyleApplier;

import app.text2.SpannedText;

public final class SelectionSpan extends AbstractSpan implements StyleApplier, SpanRenderer, FormatterHost {
    public static final S6.e_2[] $$delegatedProperties;
    public final Cursor2 cursor;
    public final int maxLength;
    public final PropertyDelegate settingsProperty;

    static {
        // The property reference for the settings delegate is created once per class and passed as
        // the key on every getValue call.
        M6.q_2 propertyReference = new M6.q_2(SelectionSpan.class, "settings", "getSettings()Lcom/daltalin/text/cursor/CursorSettings;", 0);
        $$delegatedProperties = new S6.e_2[]{propertyReference};
    }

    public SelectionSpan(Cursor2 cursor2) {
        this.cursor = cursor2;
        // getKind reports this fixed value of 65536.
        this.maxLength = 65536;
        this.settingsProperty = CursorSettingsStore.createSettingsDelegate(cursor2.text);
    }

    @Override
    public final void apply(EditorContext editorContext, SpannedText spannedText, TextStyle textStyle) {
        S6.e_2 kProperty = $$delegatedProperties[0];
        ColorValue colorValue = ((CursorSettings) this.settingsProperty.getValue(this, kProperty)).selectionForegroundColor;
        if (colorValue != null) {
            textStyle.color = colorValue.value;
        }
        textStyle.backgroundColor = computeCursorColor(editorContext);
    }

    @Override
    public final int getKind() {
        return this.maxLength;
    }

    public final int computeCursorColor(EditorContext editorContext) {
        S6.e_2 kProperty = $$delegatedProperties[0];
        // A configured selection background takes precedence over any derived color.
        ColorValue colorValue = ((CursorSettings) this.settingsProperty.getValue(this, kProperty)).selectionBackgroundColor;
        if (colorValue != null) {
            return colorValue.value;
        }
        RenderingEngine renderingEngine = editorContext.engine;
        int color;
        // When the engine is invalidated, each color channel passes through adjustChannel. The
        // alpha byte is kept unchanged in both branches.
        if (renderingEngine.invalidated) {
            int i = renderingEngine.cursorColor;
            color = ColorValue.argb(i >>> 24, ColorValue.adjustChannel(i >> 16 & 0xff),
                    ColorValue.adjustChannel(i >> 8 & 0xff), ColorValue.adjustChannel(i & 0xff));
        } else {
            int i = renderingEngine.cursorColor;
            // For a red channel of 100 the result is 155 × 0.7 + 100 = 208.5, truncated to 208. A
            // channel of 255 stays 255.
            int red = i >> 16 & 0xff;
            int green = i >> 8 & 0xff;
            int blue = i & 0xff;
            // Move each channel 70% of the way towards white
            color = ColorValue.argb(i >>> 24, (int) ((255 - red) * 0.7 + red), (int) ((255 - green) * 0.7 + green),
                    (int) ((255 - blue) * 0.7 + blue));
        }
        return color;
    }

    @Override
    public final void renderSpan(EditorContext editorContext, SpannedText spannedText, StyleBuilder colorSet) {
        // Fill, stroke and outline all get the value that apply uses for the text background.
        int computeCursorColor = computeCursorColor(editorContext);
        colorSet.fill = computeCursorColor;
        colorSet.stroke = computeCursorColor;
        colorSet.outline = computeCursorColor;
    }
}
