/*
 * Reads and writes the editor's preferences under fixed keys. The readers take a Composer and go
 * through rememberPreference with a default, so they run during composition. The savers take a
 * Context and write to the default shared preferences with apply, which stores asynchronously.
 * Each saver writes the key one reader reads: isModeActive reads what setBooleanSetting writes,
 * isMinimapEnabled what saveEditorToggle writes, and getFontFamily what saveEditorFont writes.
 */
package app.editor.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.editor2.FontFamily;
import androidx.preference.PreferenceManager;
import settings.PreferenceStateKt;
import state.LoadState;

/** The editor's preferences: the composable readers of the settings rows, and their writers. */
public final class EditorSettingsKt {
    public static final String WORD_WRAP = "com.daltalin.editor.pref.word_wrap";
    public static final String FONT = "com.daltalin.editor.pref.font";
    public static final String FONT_SIZE = "com.daltalin.editor.pref.font_size";
    public static final String KEYS = "com.daltalin.editor.pref.keys";
    public static final String LINE_NUMBERS = "com.daltalin.editor.pref.show_line_numbers";
    public static final String MINIMAP = "com.daltalin.editor.pref.minimap";
    public static final String AUTO_SAVE = "com.daltalin.editor.pref.auto_save";
    public static final String MODE = "com.daltalin.editor.pref.mode";

    private static boolean flag(String key, boolean defaultValue, Composer composer) {
        // Boolean.TRUE.equals turns a null or non-Boolean value into false instead of throwing.
        return Boolean.TRUE.equals(PreferenceStateKt.rememberPreference(key, Boolean.valueOf(defaultValue), composer, 0));
    }

    public static boolean isWordWrapEnabled(Composer composer) {
        return flag(WORD_WRAP, false, composer);
    }

    public static boolean isLineNumbersEnabled(Composer composer) {
        return flag(LINE_NUMBERS, true, composer);
    }

    public static boolean isMinimapEnabled(Composer composer) {
        return flag(MINIMAP, false, composer);
    }

    public static boolean isAutoSaveEnabled(Composer composer) {
        return flag(AUTO_SAVE, true, composer);
    }

    public static int getFontSize(Composer composer) {
        // Falls back to 22 when unset; a stored value that is not a Number makes the cast throw.
        return ((Number) PreferenceStateKt.rememberPreference(FONT_SIZE, Integer.valueOf(22), composer, 0)).intValue();
    }

    public static FontFamily getFontFamily(Composer composer) {
        // The stored string is the font's key, as saveEditorFont writes it; parse turns it back
        // into a FontFamily, with JetBrains Mono's key as the default.
        return FontFamily.parse((String) PreferenceStateKt.rememberPreference(FONT, FontFamily.JETBRAINS_MONO.key, composer, 0));
    }

    /** The characters of the extra keys row. */
    public static String getSpacedText(Composer composer) {
        return (String) PreferenceStateKt.rememberPreference(KEYS, "", composer, 0);
    }

    public static void saveEditorFont(Context context, FontFamily font) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(FONT, font.key).apply();
    }

    /** The minimap row's switch. */
    public static void saveEditorToggle(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MINIMAP, enabled).apply();
    }

    /** The editor menu's mode: EditorActionCallback kinds 8 and 7 turn it on and off, ComposeContent kind 5 reads it. */
    public static boolean isModeActive(Composer composer) {
        return flag(MODE, false, composer);
    }

    public static void setBooleanSetting(Context context, boolean active) {
        // Writes under MODE, the key isModeActive reads; apply stores it in memory at once and on
        // disk later.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(MODE, active).apply();
    }

    /** The text of an editor window's load state, or null while it is not read or failed. */
    public static Object unwrap(Object loadable) {
        // A loadable that is not a LoadState makes the cast throw.
        return ((LoadState) loadable).value;
    }
}
