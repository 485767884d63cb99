/*
 * Checks how CursorSettingsStore keeps cursor settings on a text as spans. A delegate reads the
 * current settings back. Setting the defaults or an equal value adds no span, and the most recent
 * different value is what the delegate returns.
 */
package app.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.render.ColorValue;
import app.text2.EditableSpannable;
import app.work.PropertyDelegate;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

/** The cursor colours of a text: the last settings set count, and unchanged settings add nothing. */
public class CursorSettingsTest {
    private static int settingsSpans(EditableSpannable text) {
        // Counts every CursorSettingsSpan over the whole text.
        return SequencesKt.count(text.getAllSpans(CursorSettingsSpan.class));
    }

    @Test
    public void theLastSettingsSetAreReadAndRepeatsAddNoSpan() {
        EditableSpannable text = new EditableSpannable("let x = 1");
        PropertyDelegate settings = CursorSettingsStore.createSettingsDelegate(text);
        // Before anything is set, the delegate returns the shared default instance itself, not
        // just an equal copy.
        assertSame(CursorSettingsStore.defaultSettings, settings.getValue(null, CursorSettingsStore.delegatedProperties[0]));

        CursorSettingsStore.setSettings(text, new CursorSettings());       // the defaults again: no span
        assertEquals(0, settingsSpans(text));

        CursorSettings red = new CursorSettings(new ColorValue(0xFFFF0000L), null, null, null, null);
        CursorSettingsStore.setSettings(text, red);
        assertEquals(red, settings.getValue(null, CursorSettingsStore.delegatedProperties[0]));
        // A second red settings object that is equal but not the same instance adds no span, so
        // the count stays at one.
        CursorSettingsStore.setSettings(text, new CursorSettings(new ColorValue(0xFFFF0000L), null, null, null, null));
        assertEquals(1, settingsSpans(text));

        CursorSettings blue = new CursorSettings(new ColorValue(0xFF0000FFL), null, null, null, null);
        CursorSettingsStore.setSettings(text, blue);
        // Setting blue replaces red, so the delegate returns blue.
        assertEquals(blue, settings.getValue(null, CursorSettingsStore.delegatedProperties[0]));
    }
}
