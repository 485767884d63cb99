/*
 * Receives a value chosen on the settings screen and stores it as a preference, with the handling
 * picked by kind. Kinds 0, 1 and 2 and the default write a boolean under their own key in the
 * SharedPreferences that a_2.y returns for the host activity. Kind 1 also applies the change to
 * the activity window at once, and kind 3 turns a dialog index into a ThemeMode saved through
 * AppUtils. The boolean kinds expect a Boolean argument and kind 3 expects an Integer; any other
 * type fails its cast. Every branch returns n_2.a.
 */
package com.daltalin.core;

import I2.l_2;
import L6.c_2;
import M6.k_2;
import O6.a_2;
import util.AppUtils;
import util.ConstraintUtils;
import x6.n_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import com.daltalin.app.AppActivity;

/** Value callbacks of the settings screen, selected by kind. */
public final class SettingsToggleCallback implements c_2 {

    public final SettingsWindow settingsWindow;
    /**
     * Kinds 0 to 3 each have their own branch; every other value saves the exit-confirmation
     * preference.
     */
    public final int kind;

    public SettingsToggleCallback(SettingsWindow settingsActivity, int kind) {
        this.kind = kind;
        this.settingsWindow = settingsActivity;
    }

    @Override
    public final Object l(Object obj) {
        switch (kind) {
            case 0: {
                boolean enabled = ((Boolean) obj).booleanValue();
                SettingsWindow serviceWindow = this.settingsWindow;
                AppActivity activity = serviceWindow.context.host.activity;
                k_2.f("context", activity);
                SharedPreferences preferences = a_2.y(activity);
                k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.core.pref.compact_bar", enabled);
                // apply() updates the in-memory preferences right away and writes them to disk in
                // the background, so a read right after this sees the new value.
                editor.apply();
                return n_2.a;
            }
            case 1: {
                boolean enabled = ((Boolean) obj).booleanValue();
                SettingsWindow serviceWindow = this.settingsWindow;
                Activity activity = serviceWindow.context.host.activity;
                k_2.f("activity", activity);
                SharedPreferences preferences = a_2.y(activity);
                k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.core.pref.full_screen", enabled);
                editor.apply();
                // The preference is stored before the window changes, so if changing the window
                // fails the setting is already kept.
                if (enabled) {
                    ConstraintUtils.enterFullScreen(activity);
                } else {
                    // Show the system bars again.
                    Window window = activity.getWindow();
                    View decorView = activity.getWindow().getDecorView();
                    l_2 decorViewHelper = new l_2(decorView);
                    int i2 = Build.VERSION.SDK_INT;
                    // Shows the bars again through WindowInsetsControllerCompat for the activity's
                    // window and decor view.
                    new WindowInsetsControllerCompat(window, decorView).show(7);
                }
                return n_2.a;
            }
            case 2: {
                boolean enabled = ((Boolean) obj).booleanValue();
                SettingsWindow serviceWindow = this.settingsWindow;
                AppActivity activity = serviceWindow.context.host.activity;
                k_2.f("context", activity);
                SharedPreferences preferences = a_2.y(activity);
                k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("com.daltalin.core.pref.multi_window", enabled);
                editor.apply();
                return n_2.a;
            }
            case 3: {
                ThemeMode mode;
                int selectedOption = ((Integer) obj).intValue();
                // Index 1 gives ON, 2 gives OFF, and any other index, including 0 or an
                // out-of-range value, gives AUTO.
                if (selectedOption != 1) {
                    mode = selectedOption != 2 ? ThemeMode.AUTO : ThemeMode.OFF;
                } else {
                    mode = ThemeMode.ON;
                }
                // Saving goes through AppUtils rather than an editor here, so the stored form of
                // the mode is decided there.
                AppUtils.saveDarkModePreference(this.settingsWindow.context, mode);
                return n_2.a;
            }
            default: {
                boolean confirm = ((Boolean) obj).booleanValue();
                SettingsWindow serviceWindow = this.settingsWindow;
                AppActivity activity = serviceWindow.context.host.activity;
                k_2.f("context", activity);
                SharedPreferences preferences = a_2.y(activity);
                k_2.c(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                // A true value stores the exit-confirmation flag as on, and a false value stores
                // it as off.
                editor.putBoolean("com.daltalin.core.pref.confirm_before_exiting_app", confirm);
                editor.apply();
                return n_2.a;
            }
        }
    }
}
