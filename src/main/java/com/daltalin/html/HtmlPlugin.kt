/*
 * Adds HTML support to both the browser and the editor. On construction it puts itself first in
 * the browser's plugin list, adds Edit and Logs items to each open browser window, and registers
 * with the editor. Editor windows for html or htm files get highlighting, delimiter,
 * auto-completion, indent and tag features, plus a Run item. Run and Edit swap an editor and a
 * browser for the same file within one window slot, and each finds the other through the key
 * constants stored in the windows' extras. Preferences add an HTML screen under the editor screen,
 * and the New submenu gains project and page items.
 */
package com.daltalin.html

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.shared.browser.BrowserPlugin
import app.shared.editor.Plugin
import app.shared.indent.IndentSettings
import app.shared.plugin.AppContext
import app.shared.plugin.PreferenceExtension
import app.shared.util.addListPreference
import app.shared.util.addScreen
import app.shared.util.addSwitchPreference
import app.shared.util.fileExtension
import app.shared.util.now
import app.shared.web.DelimiterFeature
import app.shared.web.HtmlAutoCompletion
import app.shared.web.HtmlHighlighter
import app.shared.web.IndentFeature
import app.shared.web.TagFeature
import app.shared.web.addFeature
import app.shared.web.indentUnit
import com.daltalin.browser.Browser
import com.daltalin.browser.BrowserWindow
import com.daltalin.editor.Editor
import com.daltalin.editor.EditorWindow
import com.qamar.ide.web.R

class HtmlPlugin(context: AppContext) : PreferenceExtension(context), BrowserPlugin, Plugin {

    init {
        val browser = context.services.get(Browser::class.java)
        // addFirst puts this plugin ahead of any browser plugins already in the list.
        browser.plugins.addFirst(this)
        // Browser windows that exist before this plugin is constructed get their toolbar items
        // here.
        browser.context.windowManager.find(BrowserWindow::class.java).forEach { attach(it) }
        context.services.get(Editor::class.java).register(this)
    }

    override fun canOpen(uri: Uri): Boolean {
        val extension = uri.fileExtension(context)
        return extension == "html" || extension == "htm"
    }

    override fun onCreatePreferences(preferenceManager: PreferenceManager) {
        val e = preferenceManager.preferenceScreen!!.findPreference<Preference>("com.daltalin.editor.preference.screen") as PreferenceScreen
        e.addScreen("com.daltalin.html.preference.screen", R.string.title_html).apply {
            val itemCount = 8
            val values = (1..itemCount).map { "$it" }
            addListPreference("com.daltalin.html.preference.indent", R.string.title_indent, values, values, "2")
            addSwitchPreference("com.daltalin.html.preference.use_tabs_for_indent", R.string.title_use_tabs_for_indent, R.string.summary_use_tabs_for_indent, false)
            // This defaults to false, while the CSS plugin defaults its auto-delete flag to true;
            // applyPreferences reads the key with the same false default.
            addSwitchPreference("com.daltalin.html.preference.auto_delete_indent", R.string.title_auto_delete_indent, R.string.summary_auto_delete_indent, false)
            addSwitchPreference("com.daltalin.html.preference.syntax_highlighting", R.string.title_syntax_highlighting, null, true)
        }
    }

    override fun applyPreferences(preferences: SharedPreferences, editor: EditorWindow) {
        // Unlike CSSPlugin, the indent comes from the shared indentUnit helper; this screen's
        // indent and tab keys are not read anywhere in this file.
        val indent = indentUnit(editor.context)
        editor.session.apply {
            IndentSettings.setIndentString(this, indent)
            val autoDeleteIndent = preferences.getBoolean("com.daltalin.html.preference.auto_delete_indent", false)
            IndentSettings.setAutoDeleteIndent(this, autoDeleteIndent)
        }
    }

    override fun onCreateMenu(menu: Menu) {
        val newSubMenu = menu.findItem(R.id.action_new).subMenu
        newSubMenu.apply {
            // this@HtmlPlugin is needed because inside apply, this is the submenu; index 0 opens
            // the new project dialog and index 1 the new page dialog.
            add(Menu.NONE, Menu.NONE, 1, R.string.action_web_project).setOnMenuItemClickListener(NewItemListener(0, this@HtmlPlugin))
            add(Menu.NONE, Menu.NONE, 2, R.string.action_web_page).setOnMenuItemClickListener(NewItemListener(1, this@HtmlPlugin))
        }
    }

    override fun attach(browser: BrowserWindow) {
        browser.apply {
            // Edit always shows as an icon, while Logs, with show-as-action 0, stays in the
            // overflow menu.
            toolbar.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.action_edit).apply {
                setIcon(R.drawable.ic_edit_24)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener(EditLogsListener(0, this@HtmlPlugin, browser))
            }
            toolbar.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.action_logs).apply {
                setShowAsAction(0)
                setOnMenuItemClickListener(EditLogsListener(1, this@HtmlPlugin, browser))
            }
        }
    }

    override fun install(editor: EditorWindow) {
        Log.i("HtmlPlugin", "Installing on $editor")
        // t and t2 time the whole install and t4 times each step; they feed only the perf log
        // lines.
        val t = now()
        val t2 = now()
        val session = editor.session
        val t3 = now()
        session.addFeature(HtmlHighlighter)
        Log.i("perf", "high: " + (now() - t3))
        var t4 = now()
        session.addFeature(DelimiterFeature)
        Log.i("perf", "delimiter: " + (now() - t4))
        t4 = now()
        session.addFeature(HtmlAutoCompletion)
        Log.i("perf", "auto: " + (now() - t4))
        t4 = now()
        IndentSettings.setIndenter(session, IndentFeature)
        Log.i("perf", "indent: " + (now() - t4))
        t4 = now()
        session.addFeature(TagFeature)
        Log.i("perf", "tag: " + (now() - t4))
        Log.i("perf", "time2: " + (now() - t2) + " ms")
        t4 = now()
        editor.toolbar.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.action_run).apply {
            setIcon(R.drawable.ic_play_arrow_24)
            // 2 is the value of SHOW_AS_ACTION_ALWAYS, so Run always shows as an icon.
            setShowAsAction(2)
            setOnMenuItemClickListener(RunListener(this@HtmlPlugin, editor))
        }
        Log.i("perf", "time3: " + (now() - t4) + " ms")
        Log.i("perf", "time: " + (now() - t) + " ms")
    }

    companion object {

        /**
         * Extras keys that link an editor window to its browser, a browser to its editor, and a
         * browser to its log view.
         */
        const val INTENT_KEY_BROWSER = "com.daltalin.html.HtmlPlugin.key.browser"
        const val INTENT_KEY_EDITOR = "com.daltalin.html.HtmlPlugin.key.editor"
        const val INTENT_KEY_LOGS = "com.daltalin.html.HtmlPlugin.key.logs"

        /**
         * Reuses the browser linked to this editor, or creates one and links the two both ways. It
         * then loads the editor's URI on every call, so the browser shows the file as stored, and
         * puts the browser in the editor's slot.
         */
        fun showBrowserForEditor(plugin: HtmlPlugin, window: EditorWindow) {
            var browser = window.extras[INTENT_KEY_BROWSER] as BrowserWindow?
            if (browser == null) {
                Log.i("HtmlPlugin", "Creating a new browser to replace $window")
                browser = BrowserWindow(window.context).also {
                    it.extras[INTENT_KEY_EDITOR] = window
                    window.extras[INTENT_KEY_BROWSER] = it
                }
            }
            browser.loadUrl(window.uri.toString())
            // slot() must not be null; an editor that has no slot makes the non-null assertion
            // throw here.
            window.slot()!!.replaceWindow(window, browser)
        }
    }
}
