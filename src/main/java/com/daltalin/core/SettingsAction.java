/*
 * Runs one settings-screen action, chosen by the kind fixed at construction. Kind 0 opens a
 * three-choice dark-mode dialog preselected from the stored preference. Kind 1 refreshes the
 * window's context. Kind 2 brings up an About window. Any other kind removes one entry from the
 * settings window's screenStore. Every branch returns n_2.a.
 */
package com.daltalin.core;

import E5.m_2;
import M6.k_2;
import O6.a_2;
import dialog.ChoiceDialog;
import app.ui2.Window2;
import x6.n_2;
import y6.o_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.ListIterator;

/** Actions of the settings screen, selected by kind. */
public final class SettingsAction implements L6.a_2 {

    public final SettingsWindow settingsWindow;
    /**
     * Kinds 0, 1 and 2 each have their own branch; every other value, negative ones included,
     * takes the default branch.
     */
    public final int kind;

    public SettingsAction(SettingsWindow settingsActivity, int kind) {
        this.kind = kind;
        this.settingsWindow = settingsActivity;
    }

    @Override
    public final Object c() {
        ThemeMode themeMode;
        int i;
        Object obj;
        switch (kind) {
            case 0:
                List labels = o_2.p(new String[]{this.settingsWindow.context.getString(2131886608), this.settingsWindow.context.getString(2131886657), this.settingsWindow.context.getString(2131886656)});
                SettingsWindow settingsActivity = this.settingsWindow;
                Context context = settingsActivity.context;
                SharedPreferences prefs = a_2.y(context);
                // A stored "on" gives ON and "off" gives OFF; any other string, and a missing key
                // (which reads as "auto"), gives AUTO.
                String rawPref = prefs.getString("com.daltalin.core.pref.dark_mode", "auto");
                if (k_2.a(rawPref, "on")) {
                    themeMode = ThemeMode.ON;
                } else if (k_2.a(rawPref, "off")) {
                    themeMode = ThemeMode.OFF;
                } else {
                    themeMode = ThemeMode.AUTO;
                }
                // The selected choice index follows the mode's ordinal.
                switch (themeMode.ordinal()) {
                    case 0:
                        i = 0;
                        break;
                    case 1:
                        i = 1;
                        break;
                    case 2:
                        i = 2;
                        break;
                    // Reached only if ThemeMode has more than three constants, so adding one
                    // requires a case here.
                    default:
                        throw new m_2();
                }
                // The chosen index goes to SettingsToggleCallback kind 3, which maps 1 to ON, 2 to
                // OFF and any other index to AUTO; picking the second label (index 1) therefore
                // stores ON.
                ChoiceDialog.show(context, null, labels, i, new SettingsToggleCallback(settingsActivity, 3));
                return n_2.a;
            case 1:
                this.settingsWindow.context.refresh();
                return n_2.a;
            case 2:
                Window2 thisWin = this.settingsWindow;
                // Scans the window list for the first AboutWindow; obj is left null when the list
                // has none.
                ListIterator it = ((g0.q_2) thisWin.context.getWindowManager().windowState.windowList).listIterator();
                while (true) {
                    H0.q_2 safeIterator = (H0.q_2) it;
                    if (!safeIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = safeIterator.next();
                    if (AboutWindow.class.isInstance((Window2) obj)) {
                        break;
                    }
                }
                AboutWindow aboutWindow = (AboutWindow) obj;
                // An open AboutWindow is reused rather than duplicated, and open(true) is called
                // on whichever one results.
                if (aboutWindow == null) {
                    aboutWindow = new AboutWindow(thisWin.context);
                }
                aboutWindow.open(true);
                return n_2.a;
            default:
                // Removes the screenStore entry that o_2.o selects from the list.
                java.util.List observableList = this.settingsWindow.screenStore;
                observableList.remove(o_2.o(observableList));
                return n_2.a;
        }
    }
}
