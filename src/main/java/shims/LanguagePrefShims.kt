@file:JvmName("LanguagePrefShims")

package shims

import androidx.compose.runtime.Composable
import settings.rememberPreference

/**
 * The language settings' values read in composition (app.ui2.ComposeContent kinds 8 to 11, through the merged
 * holders' preferenceValue/htmlValue/optionValue/switchValue and their flags, names/10-start.txt): language 0 CSS,
 * 1 HTML, 2 JavaScript, 3 PHP; setting 1 tabs for indenting, 2 auto delete indent, 3 syntax highlighting,
 * 4 auto completion, each with the default the editor reads it with.
 */
private val languages = arrayOf("css", "html", "javascript", "php")
private val flags = arrayOf("", "use_tabs_for_indenting", "auto_delete_indent", "syntax_highlighting", "auto_completion")

@Composable
fun languageIndent(language: Int): Int =
    (rememberPreference("com.daltalin.lang.${languages[language]}.pref.indent", if (language < 2) 2 else 4) as Number).toInt()

@Composable
fun languageFlag(language: Int, setting: Int): Boolean =
    rememberPreference("com.daltalin.lang.${languages[language]}.pref.${flags[setting]}", setting != 1) as Boolean
