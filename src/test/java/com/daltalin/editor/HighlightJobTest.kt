/*
 * Opens a CSS file in an editor window with the dark mode preference off and waits for the
 * highlighter to attach StyledSpans. It then turns the preference on and waits for the colours to
 * change. styles maps each span's scope name to its foreground colour, so a later span with the
 * same scope replaces an earlier one in the map.
 */
package com.daltalin.editor

import android.os.Environment
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.indent.StyledSpan
import app.text2.EditableSpanned
import java.io.File
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: a CSS file opened from outside gets its tokens' styles from the app theme, other ones in the dark theme. */
@RunWith(RobolectricTestRunner::class)
class HighlightJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Highlighting runs as posted work, so each check first idles the main looper; the wait fails
     * after 20 seconds.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    // the colour of each token that has a style, by its scope
    private fun styles(text: EditableSpanned): Map<String, Int?> =
        text.getAllSpansOfType(StyledSpan::class.java).map { it.span as StyledSpan }.associate { it.content.name to it.style.foregroundColor?.value }

    @Test
    fun cssTokensGetTheThemesStyles() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        preferences.edit().putString("com.daltalin.core.pref.dark_mode", "off").commit()
        val file = File(Environment.getExternalStorageDirectory(), "style.css").apply { writeText("/* c */\na { color: red; }") }
        val text = compose.openEditor(file).getScope().text
        // Both scopes must be present before colours are read, because a partly highlighted text
        // gives an incomplete map.
        until { "support.type.property-name.css" in styles(text) && "comment.block.css" in styles(text) }
        val light = styles(text)
        assertNotEquals(light["comment.block.css"], light["support.type.property-name.css"])
        preferences.edit().putString("com.daltalin.core.pref.dark_mode", "on").commit()
        // The restyle is asynchronous: the property-name colour is polled until it is set and
        // differs from its light value, and only then is the comment colour compared.
        until { styles(text)["support.type.property-name.css"].let { it != null && it != light["support.type.property-name.css"] } }
        assertNotEquals(light["comment.block.css"], styles(text)["comment.block.css"])
    }
}
