/*
 * Handles the HTML plugin's two New submenu items: index 0 shows the new project dialog, index 1
 * shows the new page dialog, and any other index throws.
 */
package com.daltalin.html

import android.view.MenuItem
import app.shared.web.NewPageDialog
import app.shared.web.NewProjectDialog

class NewItemListener(private val index: Int, private val plugin: HtmlPlugin) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> NewProjectDialog(plugin.context).show()
            1 -> NewPageDialog(plugin.context).show()
            else -> throw NullPointerException()
        }
        return true
    }
}
