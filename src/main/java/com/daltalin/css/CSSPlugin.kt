/*
 * Wires CSS support into the editor. It registers itself with the Editor service when constructed
 * and claims URIs whose extension is css. When installed on an editor window, it adds
 * highlighting, delimiter and auto-completion features and a CSS indenter to the window's session.
 * It also adds a CSS screen under the editor preference screen and a new CSS style item to the New
 * submenu. applyPreferences turns the stored indent settings into an indent string and an
 * auto-delete flag on the same session.
 */
package com.daltalin.css

import android.content.SharedPreferences
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.shared.css.CssAutoCompletion
import app.shared.css.CssDelimiterFeature
import app.shared.css.CssHighlighter
import app.shared.css.CssIndentFeature
import app.shared.css.CssStyleDialog
import app.shared.editor.Plugin
import app.shared.indent.IndentSettings
import app.shared.plugin.AppContext
import app.shared.plugin.PreferenceExtension
import app.shared.util.addListPreference
import app.shared.util.addScreen
import app.shared.util.addSwitchPreference
import app.shared.util.fileExtension
import app.shared.web.addFeature
import com.daltalin.editor.Editor
import com.daltalin.editor.EditorWindow
import com.qamar.ide.web.R

class CSSPlugin(context: AppContext) : PreferenceExtension(context), Plugin {

    init {
        context.services.get(Editor::class.java).register(this)
    }

    override fun canOpen(uri: Uri): Boolean {
        return uri.fileExtension(context) == "css"
    }
    
    override fun applyPreferences(preferences: SharedPreferences, editor: EditorWindow) {
        // The indent width and character come from the default preferences, not from the given ones
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(editor.context)
        // The list preference stores strings, so the value is parsed; the screen offers "1" to
        // "8", and the default is "2".
        val indentSize = defaultPreferences.getString("com.daltalin.css.preference.indent", "2")!!.toInt()
        val useTabs = defaultPreferences.getBoolean("com.daltalin.css.preference.use_tabs_for_indent", false)
        val builder = StringBuilder()
        // The indent unit is one character repeated: size 4 without tabs gives four spaces, and
        // size 4 with tabs gives four tab characters.
        repeat(indentSize) {
            if (!useTabs) {
                builder.append(' ')
            } else {
                builder.append('\t')
            }
        }
        val indent = builder.toString()
        IndentSettings.setIndentString(editor.session, indent)
        // Unlike the two indent keys, this flag is read from the preferences passed in, and it
        // defaults to true.
        val autoDeleteIndent = preferences.getBoolean("com.daltalin.css.preference.auto_delete_indent", true)
        IndentSettings.setAutoDeleteIndent(editor.session, autoDeleteIndent)
    }

    override fun onCreatePreferences(preferenceManager: PreferenceManager) {
        // The CSS screen is nested under the editor screen, so that screen must already exist; if
        // the key is not found, the null result makes the non-null cast throw.
        val e = preferenceManager.preferenceScreen!!.findPreference<Preference>("com.daltalin.editor.preference.screen") as PreferenceScreen
        e.addScreen("com.daltalin.css.preference.screen", R.string.title_css).apply {
            val itemCount = 8
            // Produces the strings "1" to "8", which serve as both the entries and the values of
            // the list.
            val values = (1..itemCount).map { "$it" }
            addListPreference("com.daltalin.css.preference.indent", R.string.title_indent, values, values, "2")
            addSwitchPreference("com.daltalin.css.preference.use_tabs_for_indent", R.string.title_use_tabs_for_indent, R.string.summary_use_tabs_for_indent, false)
            addSwitchPreference("com.daltalin.css.preference.auto_delete_indent", R.string.title_auto_delete_indent, R.string.summary_auto_delete_indent, true)
            addSwitchPreference("com.daltalin.css.preference.syntax_highlighting", R.string.title_syntax_highlighting, null, true)
        }
    }

    override fun onCreateMenu(menu: Menu) {
        (menu.findItem(R.id.action_new)).subMenu.apply {
            // Order 3 places this item after the HTML plugin's project and page items, which use
            // orders 1 and 2 in the same submenu.
            add(Menu.NONE, Menu.NONE, 3, R.string.action_css_style).setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    CssStyleDialog(context).show()
                    return true
                }
            })
        }
    }

    override fun install(editor: EditorWindow) {
        editor.session.apply {
            addFeature(CssHighlighter)
            addFeature(CssDelimiterFeature)
            addFeature(CssAutoCompletion)
            // The indenter is set through IndentSettings rather than addFeature, the same helper
            // applyPreferences uses for the indent string and the auto-delete flag.
            IndentSettings.setIndenter(this, CssIndentFeature)
        }
    }
}
