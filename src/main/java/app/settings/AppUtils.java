package app.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.preference.PreferenceManager;

import com.daltalin.core.ThemeMode;

/**
 * The app theme preference (com.daltalin.core.pref.dark_mode: auto, on or off).
 */
public final class AppUtils {
    public static final String DEFAULT_DARK_MODE = "auto";

    /** The stored mode, read in composition; a value other than "on" or "off" counts as AUTO. */
    public static final ThemeMode getDarkModePreference(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString("com.daltalin.core.pref.dark_mode", DEFAULT_DARK_MODE);
        return "on".equals(value) ? ThemeMode.ON : "off".equals(value) ? ThemeMode.OFF : ThemeMode.AUTO;
    }
}
