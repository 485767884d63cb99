/*
 * Static entry points for cursor settings on an editable text. One builds a property delegate
 * backed by a kind 0 SettingsDelegate; the other writes new settings as a span over the whole
 * text.
 */
package app.cursor;

import app.render.ColorValue;

import app.text2.EditableSpanned;

import app.work.PropertyDelegate;

public abstract class CursorSettingsStore {
    public static final CursorSettings defaultSettings;
    public static final S6.e_2[] delegatedProperties;

    static {
        M6.p_2 spanProperty = new M6.p_2(M6.b_2.f, CursorSettingsStore.class, "span", "<v#0>", 1);
        M6.y_2.a.getClass();
        delegatedProperties = new S6.e_2[]{(S6.e_2) spanProperty};
        defaultSettings = new CursorSettings();
    }

    public static final PropertyDelegate createSettingsDelegate(EditableSpanned editableSpanned) {
        M6.k_2.f("text", editableSpanned);
        return new PropertyDelegate(1, new SettingsDelegate(new M6.x_2(0), editableSpanned, 0));
    }

    public static final void setSettings(EditableSpanned editableSpanned, CursorSettings cursorSettings) {
        CursorSettings current;
        CursorSettingsSpan cursorSettingsSpan = (CursorSettingsSpan) editableSpanned.getLastSpan(CursorSettingsSpan.class);
        // With no span, or no settings on it, the all-null default counts as current.
        if (cursorSettingsSpan == null || (current = cursorSettingsSpan.settings) == null) {
            current = defaultSettings;
        }
        // Equal settings return early, so unchanged values never replace the span.
        if (cursorSettings.equals(current)) {
            return;
        }
        ColorValue colorValue = cursorSettings.cursorColor;
        ColorValue colorValue2 = cursorSettings.selectionForegroundColor;
        // Fields are passed in constructor order, not declaration order.
        editableSpanned.setSpanOverAll(new CursorSettingsSpan(colorValue, colorValue2, cursorSettings.selectionBackgroundColor, cursorSettings.handleColor, cursorSettings.currentLineBackground), 0);
    }
}
