/*
 * Handles the two toolbar items of a browser window: index 0 swaps the browser for an editor on
 * the same page, and index 1 toggles a log panel at the bottom. The editor and the log view are
 * cached in the browser's extras under HtmlPlugin's keys, so repeated clicks reuse them. A new
 * editor and the browser are linked both ways, so the editor's Run item can find this browser
 * again.
 */
package com.daltalin.html

import android.net.Uri
import android.util.Log
import android.view.MenuItem
import androidx.core.view.children
import app.shared.util.toast
import app.shared.web.LogView
import com.daltalin.browser.BrowserWindow
import com.daltalin.editor.Editor
import com.daltalin.editor.EditorWindow
import com.daltalin.html.HtmlPlugin.Companion.INTENT_KEY_BROWSER
import com.daltalin.html.HtmlPlugin.Companion.INTENT_KEY_EDITOR
import com.daltalin.html.HtmlPlugin.Companion.INTENT_KEY_LOGS
import com.qamar.ide.web.R

class EditLogsListener(private val index: Int, private val plugin: HtmlPlugin, private val browser: BrowserWindow) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> {
                var editorWindow = browser.extras[INTENT_KEY_EDITOR] as EditorWindow?
                if (editorWindow == null) {
                    Log.i("HtmlPlugin", "Creating a new editor to replace $browser")
                    val editor = browser.context.services.get(Editor::class.java)
                    val uri = Uri.parse(browser.url)
                    // A null result means the page cannot be opened for editing; a toast is shown,
                    // and the browser stays in place.
                    editorWindow = editor.open(uri)
                    if (editorWindow == null) {
                        plugin.context.toast(R.string.error_page_not_editable)
                        return true
                    }
                    editorWindow.extras[INTENT_KEY_BROWSER] = browser
                    browser.extras[INTENT_KEY_EDITOR] = editorWindow
                }
                // A cached editor is refreshed just like a new one before it takes the browser's
                // place in the same slot.
                editorWindow.refresh()
                browser.slot()!!.replaceWindow(browser, editorWindow)
            }
            1 -> {
                var v = browser.extras[INTENT_KEY_LOGS] as LogView?
                if (v == null) {
                    v = LogView(plugin.context, browser)
                    browser.extras[INTENT_KEY_LOGS] = v
                }
                // This toggles the panel: when the log view already heads the bottom area, the
                // click hides it instead of showing it again.
                if (browser.bottom.children.firstOrNull() == v)
                    browser.hideBottom()
                else
                    browser.showBottom(v)
            }
            else -> throw NullPointerException()
        }
        return true
    }
}
