/*
 * Span bound to a cursor, whose rendering reads the cursor settings from the text through a
 * property delegate. When a current line background is set, it applies that color to fill, stroke
 * and outline. It reports kind 4101, and on detach it runs a DeferredAction on the text through
 * runSilently.
 */
package app.cursor;

import editor.DeferredAction;

import app.render.ColorValue;
import app.style.StyleBuilder;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanRenderer;

import app.text.EditorContext;
import app.text2.EditableSpanned;
import app.text2.SpannedText;

import app.work.PropertyDelegate;

public final class CursorSpan4 extends AbstractSpan implements SpanRenderer, FormatterHost {
    public static final S6.e_2[] delegatedProperties;
    public final Cursor2 cursor;
    public final PropertyDelegate settingsDelegate;

    static {
        M6.q_2 settingsProperty = new M6.q_2(CursorSpan4.class, "settings", "getSettings()Lcom/daltalin/text/cursor/CursorSettings;", 0);
        M6.y_2.a.getClass();
        delegatedProperties = new S6.e_2[]{settingsProperty};
    }

    public CursorSpan4(EditableSpanned editableSpanned, Cursor2 cursor) {
        M6.k_2.f("text", editableSpanned);
        M6.k_2.f("cursor", cursor);
        this.cursor = cursor;
        // The delegate is bound to this text at construction, and renderSpan reads it through
        // delegatedProperties[0].
        this.settingsDelegate = CursorSettingsStore.createSettingsDelegate(editableSpanned);
    }

    @Override
    public final int getKind() {
        return 4101;
    }

    @Override
    public final void onDetach(EditableSpanned editableSpanned, int i, int i2, boolean z9) {
        // The work is handed to a DeferredAction holding this span and the text rather than done
        // inline.
        editableSpanned.runSilently(new DeferredAction(this, 1, editableSpanned));
    }

    @Override
    public final void renderSpan(EditorContext editorContext, SpannedText spannedText, StyleBuilder renderPosition) {
        M6.k_2.f("context", editorContext);
        M6.k_2.f("text", spannedText);
        S6.e_2 property = delegatedProperties[0];
        ColorValue colorValue = ((CursorSettings) this.settingsDelegate.getValue(this, property)).currentLineBackground;
        // A null background leaves renderPosition's fill, stroke and outline as they were.
        if (colorValue != null) {
            int value = colorValue.value;
            renderPosition.fill = value;
            renderPosition.stroke = value;
            renderPosition.outline = value;
        }
    }
}
