package app.work;

import app.cursor.CursorSettings;
import app.cursor.CursorSettingsSpan;
import app.cursor.CursorSettingsStore;
import app.cursor.SettingsDelegate;

/**
 * A delegated property read from the text's spans (R8 merged such delegates, the kind picks one):
 * kind 1 gives the cursor settings of the last CursorSettingsSpan, or the all-null defaults.
 */
public final class PropertyDelegate {
    public final int kind;
    public final Object source;

    public PropertyDelegate(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final Object getValue(Object owner, S6.e_2 property) {
        if (this.kind != 1) {
            throw new IllegalArgumentException("PropertyDelegate kind " + this.kind);
        }
        CursorSettingsSpan span = (CursorSettingsSpan) ((SettingsDelegate) this.source).getValue(owner, property);
        CursorSettings settings = span != null ? span.settings : null;
        return settings != null ? settings : CursorSettingsStore.defaultSettings;
    }
}
