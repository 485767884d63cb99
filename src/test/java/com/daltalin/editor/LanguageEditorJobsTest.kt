/*
 * Opens an editor window through openEditor on a file in external storage, then drives it with
 * keys through dispatchKeyEvent and with text through an InputConnection. Each step that depends
 * on asynchronous work (indent data, highlighting, completion lists, the browser's load) is polled
 * with until rather than given a fixed delay. open sets activity and context reads it, so open has
 * to run first.
 */
package com.daltalin.editor

import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.daltalin.browser.BrowserWindow
import com.daltalin.app.AppActivity
import com.daltalin.core.AppContextWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 7, 8 and 10's Run: the language plugins at work in an editor window opened on a file. */
@RunWith(RobolectricTestRunner::class)
class LanguageEditorJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: AppActivity

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun context(): AppContextWrapper = activity.root.currentArchive().context

    private fun open(name: String, text: String): EditorWindow {
        val file = File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeText(text) }
        val window = compose.openEditor(file).also { activity = it.context.host.activity }
        // The window's toolbar items being non-empty is taken as the sign that its language
        // support is ready; waitForIdle then lets compose settle.
        until { window.toolbarItems.value.isNotEmpty() }
        compose.waitForIdle()
        return window
    }

    private fun key(window: EditorWindow, code: Int) {
        // This KeyEvent carries no meta state; idling afterwards runs whatever the key handler
        // posted.
        window.getScope().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun enterAfterAnOpeningBraceIndentsTheNewLineByTheCssIndent() {
        val window = open("indent.css", "a {")
        val keyboard = window.getScope().onCreateInputConnection(EditorInfo())
        keyboard.setSelection(3, 3)
        // The IndentController is looked up as a span at the text's end offset, and the cast
        // throws if no controller is found there.
        val controller = (window.getScope().text as app.text2.EditableSpannable).let { it.getSpanAt(it.length, app.indent.IndentController::class.java) as app.indent.IndentController }
        until { controller.getIndentData2().isNotEmpty() } // the indent rule's match of "{"
        key(window, KeyEvent.KEYCODE_ENTER)
        until { window.getScope().text.toString() != "a {" }
        // The new line gets a two-space indent.
        assertEquals("a {\n  ", window.getScope().text.toString())
        keyboard.commitText("b", 1)
        key(window, KeyEvent.KEYCODE_MOVE_HOME) // Home: to the start of the line's content, after its indent
        // Worked number: the text is "a {\n  b" with the cursor after b, at 7; Home lands after
        // the indent, at 4 + 2 = 6.
        assertEquals(6, app.text2.TextIndex.toIntOffset(app.cursor.TextEditorUtils.getSelectionStart(window.getScope().text)!!.index))
    }

    @Test
    fun typingInACssRuleOffersPropertiesAndTheChosenOneIsInserted() {
        val window = open("complete.css", "a {\n  \n}") // typed on the block's indented blank line
        val keyboard = window.getScope().onCreateInputConnection(EditorInfo())
        // Offset 6 is "a {\n" (4 characters) plus the two indent spaces, which is the end of the
        // blank line.
        keyboard.setSelection(6, 6)
        keyboard.commitText("c", 1)
        keyboard.commitText("o", 1)
        until { compose.onAllNodesWithText("color", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("a {\n  co\n}", window.getScope().text.toString()) // a typed letter keeps the line's indent
        compose.onAllNodesWithText("margin").assertCountEquals(0) // filtered by what was typed
        compose.onAllNodesWithText("color")[0].performClick()
        until { window.getScope().text.toString() != "a {\n  co\n}" }
        assertEquals("a {\n  color: \n}", window.getScope().text.toString())
        // Offset 13 is "a {\n  " (6) plus "color: " (7), which is where the value is typed.
        until { app.css.completion.CssTrigger.VALUE.isTriggeredAt(window.getScope().text, 13) } // the highlighter has marked the name
        // Each letter is followed by waitForIdle so the completion list is rebuilt after every
        // keystroke.
        for (c in "tom") { keyboard.commitText(c.toString(), 1); compose.waitForIdle() } // the property's values
        until { compose.onAllNodesWithText("tomato").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTypedOpeningTagGetsItsClosingTag() {
        val window = open("tags.html", "")
        val keyboard = window.getScope().onCreateInputConnection(EditorInfo())
        // The closing quote is typed over the one inserted with the opening quote, so the text
        // keeps one pair.
        for (c in "<div class=\"a\">") keyboard.commitText(c.toString(), 1) // the quote's pair, typed over
        until { window.getScope().text.toString() != "<div class=\"a\">" }
        assertEquals("<div class=\"a\"></div>", window.getScope().text.toString())
        // The cursor stays before the inserted closing tag.
        assertEquals("<div class=\"a\">", keyboard.getTextBeforeCursor(20, 0).toString())
    }

    @Test
    fun runInTheHtmlEditorSavesThePageAndOpensItInTheBrowser() {
        val window = open("site/run.html", "<p>hi</p>")
        // Offset 9 is the end of "<p>hi</p>", and the "!" leaves the text unsaved, so the file's
        // contents below show that Run wrote it.
        window.getScope().onCreateInputConnection(EditorInfo()).apply { setSelection(9, 9); commitText("!", 1) }
        compose.onNodeWithContentDescription("Run").performClick()
        val browsers = { context().windowManager.findWindows(BrowserWindow::class.java).map { it as BrowserWindow } }
        // The Robolectric WebView shadow records the last loaded url, and the test polls until a
        // browser window has loaded the file's own uri.
        until { browsers().any { shadowOf(it.webViewHolder.webView).lastLoadedUrl == window.fileUri.toString() } }
        assertEquals("<p>hi</p>!", File(window.fileUri.path!!).readText()) // saved before it is shown
    }
}
