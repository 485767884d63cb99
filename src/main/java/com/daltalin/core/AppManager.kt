/*
 * Adds a settings item and an about item to the menu, and a general preferences screen holding a
 * theme choice. Each menu item gets a SettingsAboutListener whose index picks the activity it
 * opens.
 */
package com.daltalin.core

import android.view.Menu
import androidx.preference.PreferenceManager
import app.shared.plugin.AppContext
import app.shared.plugin.PreferenceExtension
import app.shared.util.addArrayListPreference
import app.shared.util.addScreen
import com.qamar.ide.web.R

class AppManager(context: AppContext) : PreferenceExtension(context) {

    override fun onCreateMenu(menu: Menu) {
        // Orders 99 and 100 put settings just before about.
        menu.add(0, Menu.NONE, 99, R.string.action_settings).setOnMenuItemClickListener(SettingsAboutListener(0, this))
        menu.add(0, Menu.NONE, 100, R.string.action_about).setOnMenuItemClickListener(SettingsAboutListener(1, this))
    }

    override fun onCreatePreferences(preferenceManager: PreferenceManager) {
        val e = preferenceManager.preferenceScreen
        e.addScreen("com.daltalin.core.preference.screen", R.string.title_general).apply {
            // The stored value is one of auto, dark or light, and auto is the default.
            addArrayListPreference("com.daltalin.core.preference.theme", R.string.title_theme, R.array.theme_entries, listOf("auto", "dark", "light"), "auto")
        }
    }
}
