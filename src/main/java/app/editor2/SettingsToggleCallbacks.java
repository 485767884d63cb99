/*
 * Saves one editor setting from a dialog index or a switch value, with the setting fixed by kind.
 * Kinds 0 and 3 write the word-wrap and line-numbers flags directly, and any kind outside 0 to 4
 * writes auto-save. Kind 4 passes its flag to EditorSettingsKt.saveEditorToggle. Kinds 1 and 2
 * turn an index from FontPickerProvider's four- or five-entry font list into a FontFamily for
 * saveEditorFont.
 */
package app.editor2;

import android.content.SharedPreferences;

import app.editor.settings.EditorSettingsKt;
import app.ui.common.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsToggleCallbacks implements Function1 {
    public final int kind;
    public final EditorSettingsReceiver settings;

    public SettingsToggleCallbacks(EditorSettingsReceiver settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws ClassCastException for a non-Boolean and NullPointerException
                // for null, before anything is written.
                boolean it = ((Boolean) obj).booleanValue();
                M6.k_2.f("context", settings.context);
                SharedPreferences preferences = ComposeUtils.getAppPreferences(settings.context);
                M6.k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.editor.pref.word_wrap", it);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so readers in the same process see the new value immediately.
                editor.apply();
                return Unit.INSTANCE;
            case 1:
                int i = ((Integer) obj).intValue();
                // Index 1 gives SANS_SERIF, 2 gives SERIF and 3 gives DEFAULT. Any other index, 0
                // included, gives MONOSPACE.
                EditorSettingsKt.saveEditorFont(settings.context, i != 1 ? i != 2 ? i != 3 ? FontFamily.MONOSPACE : FontFamily.DEFAULT : FontFamily.SERIF : FontFamily.SANS_SERIF);
                return Unit.INSTANCE;
            case 2:
                int i2 = ((Integer) obj).intValue();
                // Index 1 gives MONOSPACE, 2 SANS_SERIF, 3 SERIF and 4 DEFAULT. Any other index, 0
                // or out of range, saves JETBRAINS_MONO instead of failing.
                EditorSettingsKt.saveEditorFont(settings.context, i2 != 1 ? i2 != 2 ? i2 != 3 ? i2 != 4 ? FontFamily.JETBRAINS_MONO : FontFamily.DEFAULT : FontFamily.SERIF : FontFamily.SANS_SERIF : FontFamily.MONOSPACE);
                return Unit.INSTANCE;
            case 3:
                boolean typeInfo = ((Boolean) obj).booleanValue();
                M6.k_2.f("context", settings.context);
                SharedPreferences preferences2 = ComposeUtils.getAppPreferences(settings.context);
                M6.k_2.c(preferences2);
                SharedPreferences.Editor editor2 = preferences2.edit();
                // Same write pattern as case 0, under the line-numbers key.
                editor2.putBoolean("com.daltalin.editor.pref.show_line_numbers", typeInfo);
                editor2.apply();
                return Unit.INSTANCE;
            case 4:
                boolean enabled = ((Boolean) obj).booleanValue();
                EditorSettingsKt.saveEditorToggle(settings.context, enabled);
                return Unit.INSTANCE;
            // Reached for every kind outside 0 to 4, negatives included.
            default:
                boolean it2 = ((Boolean) obj).booleanValue();
                M6.k_2.f("context", settings.context);
                SharedPreferences preferences3 = ComposeUtils.getAppPreferences(settings.context);
                M6.k_2.c(preferences3);
                SharedPreferences.Editor editor3 = preferences3.edit();
                editor3.putBoolean("com.daltalin.editor.pref.auto_save", it2);
                editor3.apply();
                return Unit.INSTANCE;
        }
    }
}
