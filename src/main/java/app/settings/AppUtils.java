package app.settings;

import androidx.compose.runtime.Composer;

import com.daltalin.core.ThemeMode;

import settings.SettingsStore;

/**
 * The app theme preference (com.daltalin.core.pref.dark_mode: auto, on or off), as the settings read it.
 */
public final class AppUtils {
    public static final String DEFAULT_DARK_MODE = "auto";

    /** The stored mode, read in composition and again when the setting changes (SettingsStore.getThemeMode). */
    public static final ThemeMode getDarkModePreference(Composer composer) {
        return SettingsStore.getThemeMode(composer);
    }
}
