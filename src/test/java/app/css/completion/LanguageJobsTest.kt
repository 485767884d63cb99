/*
 * Starts the app under Robolectric and checks the language providers registered with the editor
 * settings service. It tests which URIs each provider claims, that the CSS property index is
 * copied and its version recorded, HTML tag and attribute completion, and that the language
 * settings setters write to the default shared preferences.
 */
package app.css.completion

import android.net.Uri
import androidx.preference.PreferenceManager
import app.compose.helpers.loadPropertyEntries
import app.editor2.EditorSettingsReceiver
import app.html.HtmlAttribute
import app.html.HtmlCompletionRule
import app.html.HtmlElement
import app.html.HtmlPreferenceSetter
import app.text2.EditableSpannable
import com.daltalin.core.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Language jobs from the launcher (AppStart.kt): the language plugins every lang configure registers,
 * the CSS index the CSS service copies (job 8), HTML tag and attribute completion (job 8), and the
 * language settings kept in the preferences (job 16). They wait with the chain (AppContextWrapper).
 */
@RunWith(RobolectricTestRunner::class)
class LanguageJobsTest {
    /**
     * Finds the editor settings receiver among the app's services and keeps only those of its
     * plugins that are language providers.
     */
    private fun languages(context: com.daltalin.core.AppContextWrapper) =
        (context.serviceManager.findService(EditorSettingsReceiver::class.java) as EditorSettingsReceiver)
            .plugins.filterIsInstance<LanguageProvider>()

    @Test
    fun eachFileGoesToItsLanguageAndUnknownOnesToNone() {
        val plugins = languages(startApp())
        // Lists the kind of every provider that claims the URI, so a URI claimed by two languages
        // would show two entries.
        fun kinds(uri: String) = plugins.filter { it.canOpen(Uri.parse(uri)) }.map { it.kind }
        assertEquals(listOf(0), kinds("file:///sdcard/site/style.css"))
        // Upper-case INDEX.HTM shows that the HTML provider also takes .htm names in capitals.
        assertEquals(listOf(1), kinds("file:///sdcard/site/INDEX.HTM"))
        assertEquals(listOf(2), kinds("file:///sdcard/site/app.mjs"))
        assertEquals(listOf(3), kinds("file:///sdcard/site/index.php"))
        assertEquals(listOf(4), kinds("file:///sdcard/site/notes.txt"))
        // A png behind a content URI is claimed by no provider. The list is empty rather than
        // falling back to the plain-text kind 4.
        assertEquals(emptyList<Int>(), kinds("content://files/site/logo.png"))
        val css = plugins.first { it.kind == 0 }
        assertEquals(0, css.resolveDocument(Uri.parse("file:///sdcard/site/style.css"), EditableSpannable("a {}")).flags)
    }

    @Test
    fun theCssServiceCopiesTheIndexThatCompletesProperties() {
        val context = startApp()
        val names = loadPropertyEntries(context).map { it.name }
        assertTrue(names.contains("color"))
        assertTrue(names.contains("display"))
        // The version is read with a default of -1, so a result of 1 proves the copy recorded its
        // version.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("com.daltalin.css.key.index_database_version", -1))
    }

    @Test
    fun htmlCompletesTagsAndTheAttributesOfTheTag() {
        val tag = EditableSpannable("<")
        // A lone "<" with the caret at offset 1 is enough to start tag completion.
        assertTrue(HtmlCompletionRule.tagRule.isTriggeredAt(tag, 1))
        val elements = HtmlCompletionRule.tagRule.findCompletions(tag, 1).map { it as HtmlElement }
        assertTrue(elements.any { it.name == "div" })
        // Deprecated tags such as center are still offered, but carry the deprecated flag.
        assertTrue(elements.first { it.name == "center" }.deprecated)
        elements.first { it.name == "div" }.applyTo(tag, 1)
        // The tag name is added after "<" with no closing bracket.
        assertEquals("<div", tag.toString())

        val attribute = EditableSpannable("<a ")
        assertTrue(HtmlCompletionRule.attributeRule.isTriggeredAt(attribute, 3))
        val names = HtmlCompletionRule.attributeRule.findCompletions(attribute, 3).map { (it as HtmlAttribute).name }
        assertTrue(names.contains("href"))
        assertTrue(names.contains("class"))
        // src is missing because the list follows the tag being written, here a, rather than
        // holding every attribute.
        assertFalse(names.contains("src"))
    }

    @Test
    fun languageSettingsAreKeptInThePreferences() {
        val context = startApp()
        val plugins = languages(context)
        val css = plugins.first { it.kind == 0 }
        val html = plugins.first { it.kind == 1 }
        @Suppress("UNCHECKED_CAST")
        fun set(setter: Any, value: Any) = (setter as (Any?) -> Any?).invoke(value)
        // A non-numeric indent is refused with false, and the next line shows that "4" is parsed
        // and accepted.
        assertEquals(false, set(PreferenceSetter(css, 0), "four"))
        assertEquals(true, set(PreferenceSetter(css, 0), "4"))
        set(PreferenceSetter(css, 1), true)
        set(HtmlPreferenceSetter(html, 3), false)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Each read passes a default that differs from the value written, so every assertion
        // proves that the write took place.
        assertEquals(4, preferences.getInt("com.daltalin.lang.css.pref.indent", 2))
        assertTrue(preferences.getBoolean("com.daltalin.lang.css.pref.use_tabs_for_indenting", false))
        assertFalse(preferences.getBoolean("com.daltalin.lang.html.pref.syntax_highlighting", true))
    }
}
