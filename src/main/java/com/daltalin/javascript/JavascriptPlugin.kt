/*
 * Adds JavaScript support to the editor. Once constructed, it registers with the Editor in the
 * context registry. The editor can then ask whether a URI is a .js file, and the plugin attaches
 * highlighting, symbols and an indenter and applies indent settings. It also adds a New submenu
 * item and a preference screen whose keys are read back in applyPreferences.
 */
package com.daltalin.javascript

import android.content.SharedPreferences
import android.net.Uri
import android.view.Menu
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.core.base.AppContext
import app.core.base.PreferenceExtension
import app.core.config.EditorConfig
import app.core.ext.attach
import app.core.javascript.JavascriptIndenter
import app.core.javascript.JavascriptSymbols
import app.core.javascript.JavascriptSyntax
import app.core.javascript.NewJavascriptDialog
import app.core.plugin.Plugin
import app.core.util.addListPreference
import app.core.util.addPreferenceScreen
import app.core.util.addSwitchPreference
import app.core.util.getFileExtension
import com.daltalin.editor.Editor
import com.daltalin.editor.EditorWindow
import com.qamar.ide.web.R

class JavascriptPlugin(context: AppContext) : PreferenceExtension(context), Plugin {
	
	init {
		context.registry.get(Editor::class.java).register(this)
	}
	
	override fun attachToEditor(editor: EditorWindow) {
		val view = editor.editorView
		
		attach(view, JavascriptSyntax.rules)

		attach(view, JavascriptSymbols)

		EditorConfig.setIndenter(view, JavascriptIndenter)
	}
	
	override fun acceptsUri(uri: Uri): Boolean {
		// Only an extension equal to "js" matches, and the comparison is case-sensitive, so "JS"
		// is not accepted.
		return  getFileExtension(uri, context) == "js"
	}
	
	override fun applyPreferences(preferences: SharedPreferences, editor: EditorWindow) {
		val context = editor.context
		
		val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)
		// The list preference stores its choice as a string, so it is parsed here; the fallback
		// "2" matches the default offered in addPreferences.
		val indentSize = defaultPref.getString("com.daltalin.javascript.preference.indent", "2")!!.toInt()
		
		val useTabs = defaultPref.getBoolean("com.daltalin.javascript.preference.use_tabs_for_indent", false)
		
		val tab = when {
			useTabs -> '\t'
			else -> ' '
		}
		
		// Repeats the chosen character indentSize times: size 4 without tabs gives four spaces,
		// and size 2 with tabs gives two tab characters.
		val indent = Array(indentSize) {
			tab
		}.joinToString("")
		
		EditorConfig.setIndentText(editor.editorView, indent)
		// This flag is read from the preferences passed in, while the indent settings above come
		// from the default shared preferences.
		EditorConfig.setAutoDeleteIndent(editor.editorView,
			preferences.getBoolean("com.daltalin.javascript.preference.auto_delete_indent", true))
	}
	
	override fun addMenuItems(menu: Menu) {
		// Menu.NONE is 0, so the item gets order 4 inside the action_new submenu.
		val menuItem = menu.findItem(R.id.action_new).subMenu.add(
			0, 0, Menu.NONE + 4, R.string.action_javascript)
			
		menuItem.setOnMenuItemClickListener {
			NewJavascriptDialog(context).open()
			true
		}
	}

	override fun addPreferences(preferenceManager: PreferenceManager) {
		val screen = preferenceManager.findPreference<PreferenceScreen>("com.daltalin.editor.preference.screen")!!
		val codePreferenceRoot = screen.addPreferenceScreen(
			"com.daltalin.js.preference.screen", R.string.title_javascript)
		
		// Entries and values are the same strings "1" to "8", so the stored value is the digit
		// that applyPreferences parses.
		val indents = (1..8).map { it.toString() }
		codePreferenceRoot.addListPreference("com.daltalin.javascript.preference.indent", R.string.title_indent,
							indents, indents, "2")
		
		codePreferenceRoot.addSwitchPreference("com.daltalin.javascript.preference.use_tabs_for_indent",
			R.string.title_use_tabs_for_indent, R.string.summary_use_tabs_for_indent, false)
		codePreferenceRoot.addSwitchPreference("com.daltalin.javascript.preference.auto_delete_indent",
			R.string.title_auto_delete_indent, R.string.summary_auto_delete_indent, true)
		codePreferenceRoot.addSwitchPreference("com.daltalin.javascript.preference.syntax_highlighting",
			R.string.title_syntax_highlighting, null, true)
	}
}
