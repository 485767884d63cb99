package app.theme;

import app.terminal.ui.ThemePreferences;
import app.widgets.AppUtils;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ThemeMode;

/**
 * The terminal's dark-theme button (app.ui2.ToggleAction case 1): the terminal's colours follow the app
 * theme (ThemeLocal.getColorScheme), so the button switches the app's theme mode away from the shown one.
 */
public final class ThemeSwitcher {
    public static final void applyTheme(AppContextWrapper context, boolean dark, ThemePreferences preferences) {
        AppUtils.saveDarkModePreference(context, dark ? ThemeMode.OFF : ThemeMode.ON);
    }
}
