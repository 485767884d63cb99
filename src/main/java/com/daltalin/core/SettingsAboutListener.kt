/*
 * Starts the settings activity for index 0 or the about activity for index 1, using the owning
 * AppManager's context, and returns true to mark the click as handled; any other index throws, so
 * only these two values may be passed.
 */
package com.daltalin.core

import android.content.Intent
import android.view.MenuItem
import com.daltalin.ui.AboutActivity
import com.daltalin.ui.SettingsActivity

class SettingsAboutListener(private val index: Int, private val plugin: AppManager) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (index) {
            0 -> {
                plugin.context.startActivity(Intent(plugin.context, SettingsActivity::class.java))
                true
            }
            1 -> {
                plugin.context.startActivity(Intent(plugin.context, AboutActivity::class.java))
                true
            }
            else -> throw NullPointerException()
        }
    }
}
