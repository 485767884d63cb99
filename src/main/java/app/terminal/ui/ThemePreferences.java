/*
 * Reads and writes terminal display preferences through one shared instance: the light and dark
 * theme names, the text size and whether common keys are shown. Getters take a composer and read
 * through PreferenceStates or Strings, turning stored theme names into TerminalTheme values with
 * fromValue. Setters take a Context and write through the app's SharedPreferences editor. Keys and
 * defaults here must match the ones SettingsScreen and SettingsAction read directly.
 */
package app.terminal.ui;

import V.p_2;

import android.content.Context;

import M6.k_2;

import app.ui.common.ComposeUtils;

import common.Strings;

import prefs.PreferenceStates;

import theme.ThemeLocal;

public final class ThemePreferences extends ThemeLocal {

	public static final ThemePreferences instance;

	public static final String defaultDarkTheme;
	public static final String defaultLightTheme;

	static {
		ThemePreferences fromString = new ThemePreferences();
		instance = fromString;
		// Both defaults are the value string of WHITE_ON_BLACK, the same theme passed to fromValue
		// when a stored name is resolved.
		var defaultTheme = TerminalTheme.WHITE_ON_BLACK.value;
		defaultLightTheme = defaultTheme;
		defaultDarkTheme = defaultTheme;
	}


	@Override
	public TerminalTheme getDarkTheme(p_2 composer) {
		composer.R(853373347);

		var appPrefs = PreferenceStates.rememberSharedPreferences(composer);
		var themeState =
				PreferenceStates.rememberPreferenceState(appPrefs, "com.daltalin.terminal.pref.dark_theme", defaultDarkTheme, composer, 48);

		var themeString = (String) themeState.getValue();
		var fallback = TerminalTheme.WHITE_ON_BLACK;
		var darkTheme = TerminalThemeCompanion.fromValue(themeString, fallback);

		composer.p(false);
		return darkTheme;
	}

	public void setDarkTheme(Context context, TerminalTheme newTheme) {

		k_2.f("context", context);
		k_2.f("value", newTheme);
		var appPrefs = ComposeUtils.getAppPreferences(context);
		k_2.c(appPrefs);
		var editor = appPrefs.edit();
		// Stores the theme's value string, the form getDarkTheme reads back and fromValue
		// resolves.
		var explicitSetValue = newTheme.value;

		editor.putString("com.daltalin.terminal.pref.dark_theme", explicitSetValue);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// no result or error comes back here.
		editor.apply();
	}

	public boolean getShowCommonKeys(p_2 composer) {

		composer.R(-198744044);

		boolean booleanValue =
				(Boolean) Strings.getBooleanPreference(composer, "com.daltalin.terminal.pref.show_common_keys", true, composer);

		composer.p(false);
		return booleanValue;
	}

	public void setShowCommonKeys(Context context, boolean booleanValue) {

		k_2.f("context", context);
		var appPrefs = ComposeUtils.getAppPreferences(context);
		k_2.c(appPrefs);
		var editor = appPrefs.edit();
		editor.putBoolean("com.daltalin.terminal.pref.show_common_keys", booleanValue);
		editor.apply();
	}

	@Override
	public TerminalTheme getLightTheme(p_2 composer) {
		composer.R(1485329395);

		var appPrefs = PreferenceStates.rememberSharedPreferences(composer);
		var themeState =
				PreferenceStates.rememberPreferenceState(appPrefs, "com.daltalin.terminal.pref.light_theme", defaultLightTheme, composer, 48);

		var themeString = (String) themeState.getValue();
		var fallback = TerminalTheme.WHITE_ON_BLACK;
		var lightTheme = TerminalThemeCompanion.fromValue(themeString, fallback);

		composer.p(false);
		return lightTheme;
	}

	public void setLightTheme(Context context, TerminalTheme newTheme) {

		k_2.f("context", context);
		k_2.f("value", newTheme);
		var appPrefs = ComposeUtils.getAppPreferences(context);
		k_2.c(appPrefs);
		var editor = appPrefs.edit();

		var explicitSetValue = newTheme.value;
		editor.putString("com.daltalin.terminal.pref.light_theme", explicitSetValue);
		editor.apply();
	}


	public int getTextSize(p_2 composer) {

		composer.R(-1576364226);

		var sharedPrefs = PreferenceStates.rememberSharedPreferences(composer);
		// 18 is the default when no size is stored, matching the getInt default in SettingsAction.
		var mutableState = PreferenceStates.rememberIntPreferenceState(sharedPrefs, "com.daltalin.terminal.pref.text_size", 18, composer);
		var value = ((Number) mutableState.getValue()).intValue();

		composer.p(false);
		return value;
	}
}
