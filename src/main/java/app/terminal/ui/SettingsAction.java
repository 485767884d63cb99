/*
 * A click callback whose kind picks the action. Kinds 0 and 1 call ToggleHelper.update with false
 * and true against ThemePreferences.instance. Any other kind opens a ChoiceDialog of text sizes.
 * SettingsScreen builds kind 0 for the light-theme row, 1 for the dark-theme row and 2 for the
 * text-size row.
 */
package app.terminal.ui;

import L6.a_2;

import M6.k_2;

import R6.g_2;

import app.ui.common.ComposeUtils;

import callbacks.SelectionCallback;

import dialogs.ChoiceDialog;

import pickers.ToggleHelper;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAction implements a_2 {

	public final int kind;
	public final SettingsScreen screen;

	public SettingsAction(SettingsScreen source, int kind) {
		this.kind = kind;
		this.screen = source;
	}

	@Override
	public Object c() {

		var result = x6.n_2.a;
		var context = screen.context;

		switch (this.kind) {

			case 0: {
				var mode = (boolean) false;
				var themeStore = ThemePreferences.instance;
				ToggleHelper.update(context, mode, themeStore);
				return result;
			}
			case 1: {
				var mode2 = (boolean) true;
				var themeStore2 = ThemePreferences.instance;
				ToggleHelper.update(context, mode2, themeStore2);
				return result;
			}
			default: {
				ThemePreferences themeStore3 = ThemePreferences.instance;
				k_2.f("context", context);
				var prefs = ComposeUtils.getAppPreferences(context);
				// Uses 18 when nothing is stored, the same default that getTextSize uses.
				var currentSize = prefs.getInt("com.daltalin.terminal.pref.text_size", 18);

				// text sizes 10..40 offered in the picker
				List<Integer> sizeOptions = y6.n_2.c0(new g_2(10, 40, 1));
				var labels = new ArrayList<String>(y6.p_2.t(sizeOptions, 10));

				// Labels are added in sizeOptions order, so each dialog position matches the same
				// position in the list handed to SelectionCallback.
				for (Number value : sizeOptions) {
					labels.add(String.valueOf(value.intValue()));
				}
				// indexOf compares the boxed int with equals and returns -1 when the stored size
				// is not offered, e.g. a stored 42.
				var elementIndex = sizeOptions.indexOf(currentSize);
				var onSelected = new SelectionCallback(screen, 18, sizeOptions);

				ChoiceDialog.show(context, null, labels, elementIndex, onSelected);
				return result;
			}
		}
	}
}
