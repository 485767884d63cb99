package com.daltalin.editor

import android.content.ClipboardManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.preference.PreferenceManager
import app.cursor.TextEditorUtils
import app.editor.settings.EditorSettingsKt
import app.text2.TextIndex
import androidx.test.core.app.ApplicationProvider
import com.daltalin.app.AppActivity
import com.daltalin.core.AppContextWrapper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 5 and 9: a file opened from outside in an editor window, edited in it, searched and replaced. */
// a screen a phone has: the frame's tab row leaves the window too little height on the default 470 dp
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h640dp")
class EditorJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: AppActivity

    private fun until(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun context(): AppContextWrapper = activity.root.currentArchive().context

    private fun editors() = context().windowManager.findWindows(EditorWindow::class.java)

    private fun open(file: File): EditorWindow = compose.openEditor(file).also { activity = it.context.host.activity }

    private fun file(name: String, text: String) =
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeText(text) }

    @Test
    fun aViewIntentOpensAnEditorOnTheFileOnce() {
        val page = file("site/page.html", "<p>hi</p>")
        val window = open(page)
        assertEquals(Uri.fromFile(page), window.fileUri)
        assertEquals("<p>hi</p>", window.getScope().text.toString())
        compose.waitForIdle() // its text is drawn, highlighted or not
        // its name shows in the title bar and once in its tab (the tab's icon is the editor's)
        compose.onAllNodesWithText("page.html", useUnmergedTree = true).assertCountEquals(2)
        val drawn = StringBuilder()
        window.getScope().draw(object : android.graphics.Canvas() {
            override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: android.graphics.Paint) { drawn.append(text, index, count) }
        })
        assertEquals("<p>hi</p>", drawn.toString())
        // the same file again reuses the window; a file of no known type opens nothing
        context().intentManager.findReceiver(viewIntent(page))
        context().intentManager.findReceiver(viewIntent(File(page.parentFile, "logo.bin").apply { writeBytes(byteArrayOf(0, 1, 2, -1)) }))
        compose.waitForIdle()
        assertEquals(1, editors().size)
    }

    @Test
    fun typeMoveTheCursorUndoRedoAndAutoSave() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean(EditorSettingsKt.AUTO_SAVE, false) // turned on below, from the editor's menu
            .putString(EditorSettingsKt.KEYS, "<>").commit() // the key bar's keys after its own
        val notes = file("notes.txt", "abc")
        val window = open(notes)
        val view = window.getScope()
        view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON))
        assertFalse(window.hasInitialTextOrSaved()) // unedited, even after an Undo: nothing to save
        val keyboard = view.onCreateInputConnection(EditorInfo())
        keyboard.setSelection(3, 3)
        keyboard.commitText("d", 1)
        assertEquals("abcd", view.text.toString())
        assertEquals("abcd", keyboard.getTextBeforeCursor(10, 0).toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a pause: the next edit is undone apart
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E))
        assertEquals("abced", view.text.toString())
        assertEquals("abce", keyboard.getTextBeforeCursor(10, 0).toString())
        view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON))
        assertEquals("abcd", view.text.toString())
        view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 0, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON))
        assertEquals("abced", view.text.toString()) // redone
        // the key bar under the text (app.util.AppUtils.showTextMenu): its undo and redo buttons
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.editor_undo)).performClick()
        assertEquals("abcd", view.text.toString())
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.editor_redo)).performClick()
        assertEquals("abced", view.text.toString())
        // its last button, a key of the preference's, past the screen's width: scrolled to and pressed, it types
        compose.onNodeWithText(">").performScrollTo().performClick()
        assertEquals("abce>d", view.text.toString())
        keyboard.setSelection(2, 2) // its Left button moves the cursor one back, its Tab pads to the next indent stop
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.key_left)).performScrollTo().performClick()
        assertEquals("a", keyboard.getTextBeforeCursor(10, 0).toString())
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.key_tab)).performScrollTo().performClick()
        assertEquals("a   bce>d", view.text.toString())
        // auto save turned on in the editor's settings: the open editor writes the text once the edits settle
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.more_options)).performClick()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.editor_settings_open)).performClick()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.editor_auto_save)).performScrollTo().performClick()
        until { notes.readText() == "a   bce>d" }
        keyboard.setSelection(0, 4) // the keyboard's text replaces a selection
        keyboard.commitText("x", 1)
        assertEquals("xbce>d", view.text.toString())
    }

    @Test
    fun selectCopyCutPasteSaveAndCloseAfterThePrompt() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean(EditorSettingsKt.AUTO_SAVE, false).commit() // saved only when asked, so closing asks first
        val file = file("list.txt", "one two")
        val window = open(file)
        val view = window.getScope()
        val keyboard = view.onCreateInputConnection(EditorInfo())
        fun ctrl(key: Int) = view.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key, 0, KeyEvent.META_CTRL_ON))
        val clipboard = { activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString() }
        ctrl(KeyEvent.KEYCODE_A) // select all and copy
        ctrl(KeyEvent.KEYCODE_C)
        assertEquals("one two", clipboard())
        val time = SystemClock.uptimeMillis() // a long press on the first word selects it
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 5f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // the text bar shows over the selection, Copy first
        val bar = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow!!
        assertTrue(bar.isShowing)
        assertEquals(activity.getString(com.qamar.ide.web.R.string.cursor_copy), ((bar.contentView as android.view.ViewGroup).getChildAt(0) as android.widget.Button).text.toString())
        ctrl(KeyEvent.KEYCODE_C)
        assertEquals("one", clipboard())
        ctrl(KeyEvent.KEYCODE_X) // cut it, paste it back and at the end
        assertEquals(" two", view.text.toString())
        keyboard.setSelection(0, 0)
        ctrl(KeyEvent.KEYCODE_V)
        keyboard.setSelection(7, 7)
        ctrl(KeyEvent.KEYCODE_V)
        assertEquals("one twoone", view.text.toString())
        app.editor2.EditorActionCallback(window, 3).invoke() // the editor menu's save
        until { file.readText() == "one twoone" && !window.hasInitialTextOrSaved() }
        keyboard.commitText("!", 1)
        until { window.hasInitialTextOrSaved() }
        compose.onNodeWithTag(activity.getString(2131886126)).performClick() // close: the unsaved change is asked about
        compose.onNodeWithText(activity.getString(2131886516)).assertExists()
        compose.onNodeWithText(activity.getString(android.R.string.ok)).performClick()
        until { editors().isEmpty() }
        assertEquals("one twoone", file.readText())
    }

    @Test
    fun findNextAndPreviousWithOptionsReplaceOneAndAllThroughTheFindBar() {
        val window = open(file("style.css", "a { color: red }\nb { color: red }\ni { color: red }"))
        val text = window.getScope().text
        // the editor menu: its settings dialog, then its replace bar
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.more_options)).performClick()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.editor_settings_open)).performClick()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.editor_word_wrap)).assertExists()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.close)).performClick()
        compose.onNodeWithContentDescription(context().getString(com.qamar.ide.web.R.string.more_options)).performClick()
        compose.onNodeWithText(context().getString(com.qamar.ide.web.R.string.editor_replace)).performClick()
        val fields = compose.onAllNodes(hasSetTextAction() and hasAnySibling(isToggleable()))
        fields[0].performTextInput("RED")
        fields[1].performTextInput("blue")
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(isToggleable()))
        buttons[2].performClick() // find next: the first match, case ignored, is selected
        compose.waitForIdle()
        assertEquals(11, TextIndex.toIntOffset(TextEditorUtils.getSelectionStart(text)!!.index))
        buttons[3].performClick() // replace it (and go to the next)
        compose.waitForIdle()
        assertEquals("a { color: blue }\nb { color: red }\ni { color: red }", text.toString())
        buttons[0].performClick() // replace all the others
        compose.waitForIdle()
        assertEquals("a { color: blue }\nb { color: blue }\ni { color: blue }", text.toString())
        // a regex with the case option: no match for "B", then, case ignored, find previous reaches the one match
        val options = compose.onAllNodes(isToggleable())
        options[1].performClick()
        options[0].performClick()
        fields[0].performTextReplacement("B \\{ color: (blue|red)")
        buttons[1].performClick()
        compose.waitForIdle()
        assertEquals(context().getString(com.qamar.ide.web.R.string.editor_find_no_match), ShadowToast.getTextOfLatestToast())
        options[0].performClick()
        buttons[1].performClick()
        compose.waitForIdle()
        assertEquals(18, TextIndex.toIntOffset(TextEditorUtils.getSelectionStart(text)!!.index))
        fields[0].performTextReplacement("\\}$") // find previous reaches a match on the last character
        buttons[1].performClick()
        compose.waitForIdle()
        assertEquals(text.length - 1, TextIndex.toIntOffset(TextEditorUtils.getSelectionStart(text)!!.index))
    }
}
