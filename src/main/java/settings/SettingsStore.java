package settings;

import androidx.compose.runtime.Composer;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ThemeMode;

import kotlin.jvm.functions.Function0;

/**
 * The settings of the core (com.daltalin.core.pref.*) read in composition, and the theme choice
 * dialogs. The settings window writes them (SettingsToggleCallback, SettingsAction).
 */
public final class SettingsStore {
    /** dark_mode: "on" or "off", anything else (also nothing stored) is AUTO. */
    public static final ThemeMode getThemeMode(Composer composer) {
        Object value = PreferenceStateKt.rememberPreference("com.daltalin.core.pref.dark_mode", "auto", composer, 0);
        return "on".equals(value) ? ThemeMode.ON : "off".equals(value) ? ThemeMode.OFF : ThemeMode.AUTO;
    }

    public static final boolean isToggleSettingEnabled(Composer composer) {
        return Boolean.TRUE.equals(PreferenceStateKt.rememberPreference("com.daltalin.core.pref.compact_bar", Boolean.FALSE, composer, 0));
    }

    public static final boolean isMultiWindowModeEnabled(Composer composer) {
        return Boolean.TRUE.equals(PreferenceStateKt.rememberPreference("com.daltalin.core.pref.multi_window", Boolean.FALSE, composer, 0));
    }

    public static final boolean isDoubleTapExitEnabled(Composer composer) {
        return Boolean.TRUE.equals(PreferenceStateKt.rememberPreference("com.daltalin.core.pref.confirm_before_exiting_app", Boolean.FALSE, composer, 0));
    }

    /** The dark editor themes (the navigator's primary entries); the one chosen is stored by its title. */
    public static final void darkThemeDialog(AppContextWrapper context, Function0 onDismiss, Composer composer, int changed) {
        ThemeDialogKt.ThemeDialog(context.navigator.primaryEntries, "com.daltalin.core.pref.dark_theme", onDismiss, composer, 0);
    }

    /** The light editor themes (the navigator's secondary entries). */
    public static final void lightThemeDialog(AppContextWrapper context, Function0 onDismiss, Composer composer, int changed) {
        ThemeDialogKt.ThemeDialog(context.navigator.secondaryEntries, "com.daltalin.core.pref.light_theme", onDismiss, composer, 0);
    }
}
