/*
 * Opens a single-choice list of every TerminalTheme for either the dark or the light setting and
 * saves the choice. The labels are built in the themes' declaration order. The row shown as
 * checked is the stored theme's ordinal, and the chosen row's index picks the theme back from the
 * same array, so label, ordinal and index all line up.
 */
package pickers;

import android.content.Context;

import app.terminal.ui.TerminalTheme;
import app.terminal.ui.ThemePreferences;

import java.util.ArrayList;

/** The theme picker of the terminal settings: the dark or the light theme, from the four TerminalTheme labels. */
public final class ToggleHelper {
    /**
     * String resource ids passed to getString, one for each theme by position in the values()
     * order.
     */
    private static final int[] LABELS = {2131886680, 2131886612, 2131886681, 2131886638};

    private ToggleHelper() {
    }

    public static void update(Context context, boolean dark, ThemePreferences preferences) {
        TerminalTheme[] themes = TerminalTheme.values();
        ArrayList labels = new ArrayList();
        for (int i = 0; i < themes.length; i++) {
            labels.add(context.getString(LABELS[i]));
        }
        String stored = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(dark ? "com.daltalin.terminal.pref.dark_theme" : "com.daltalin.terminal.pref.light_theme", ThemePreferences.defaultLightTheme);
        int checked = app.terminal.ui.TerminalThemeCompanion.fromValue(stored, TerminalTheme.WHITE_ON_BLACK).ordinal();
        // Like the preference key, the title string also depends on dark. The callback stores the
        // theme through the setter that matches dark.
        shims.TerminalShims.chooseOne(context, context.getString(dark ? 2131886624 : 2131886649), labels, checked, (kotlin.jvm.functions.Function1) index -> {
            TerminalTheme theme = themes[(Integer) index];
            if (dark) {
                preferences.setDarkTheme(context, theme);
            } else {
                preferences.setLightTheme(context, theme);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
