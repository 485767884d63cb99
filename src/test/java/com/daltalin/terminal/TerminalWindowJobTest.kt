/*
 * Drives the terminal through the launcher's activity under Robolectric: openTerminal clicks the
 * rail's terminal entry and polls the window manager until the first TerminalWindow reaches
 * RunningState, then hands that state to each test. One test types through the view's input
 * connection and an extra key, then reads the session transcript. The other picks settings through
 * their list dialogs and reads the emulator view's paint and background by reflection.
 */
package com.daltalin.terminal

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.graphics.Paint
import android.util.TypedValue
import app.terminal.ui.RunningState
import app.terminal.ui.SettingsAction
import app.terminal.ui.SettingsScreen
import app.terminal.ui.TerminalTheme
import com.daltalin.util.terminal.EmulatorView
import com.daltalin.app.AppActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 11 from the launcher: the terminal group on the rail opens a terminal whose shell runs in the app's environment; the terminal settings reach it. */
@RunWith(RobolectricTestRunner::class)
class TerminalWindowJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<AppActivity>()

    /** Opens a terminal from the rail's terminal group and waits for its shell. */
    private fun openTerminal(): RunningState {
        val activity = compose.activity
        // Each poll idles the main looper so that work posted by the activity runs; without it the
        // archive would not appear while the test thread waits.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); activity.root.currentArchive() != null }
        val context = activity.root.currentArchive().context
        compose.onAllNodesWithContentDescription(context.getString(com.qamar.ide.web.R.string.terminal), useUnmergedTree = true).onFirst().performClick()
        lateinit var running: RunningState
        compose.waitUntil(20_000) {
            // The state is captured inside the condition, so running is assigned before waitUntil
            // returns; a window that is still starting has another state and keeps the loop going.
            val window = context.windowManager.findWindows(TerminalWindow::class.java).firstOrNull() as TerminalWindow?
            (window?.state as? RunningState)?.also { running = it } != null
        }
        return running
    }

    @Test
    fun theTerminalGroupRunsAShellThatTakesInputAndTheExtraKeys() {
        val running = openTerminal()
        val context = compose.activity.root.currentArchive().context
        running.terminalView.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText("echo \$APP_BIN:", 1)
        // The extra key appends "~" after the committed text, so the line sent on the carriage
        // return is echo $APP_BIN:~.
        compose.onNodeWithText("~").performScrollTo().performClick()
        running.session.write("\r")
        val bin = File(context.filesDir, "alif/bin").path
        // A timeout is swallowed here so that the assertion below fails with the whole transcript
        // as its message; the typed command shows $APP_BIN unexpanded, so only the echoed output
        // can hold the bin path followed by :~.
        runCatching { compose.waitUntil(10_000) { running.session.transcriptText.contains("$bin:~") } }
        assertTrue(running.session.transcriptText, running.session.transcriptText.contains("$bin:~"))
        // the shell starts in the app's home (HOME, the external storage)
        running.terminalView.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText("cd && pwd\r", 1)
        val home = android.os.Environment.getExternalStorageDirectory().path
        // A whole line must equal the path, so the command line itself does not count, only pwd's
        // output.
        runCatching { compose.waitUntil(10_000) { running.session.transcriptText.lines().contains(home) } }
        assertTrue(running.session.transcriptText, running.session.transcriptText.lines().contains(home))
    }

    @Test
    fun theSettingsPickedThemeAndTextSizeReachTheOpenTerminal() {
        val view = openTerminal().terminalView
        val context = compose.activity.root.currentArchive().context
        val screen = context.serviceManager.findService(SettingsScreen::class.java) as SettingsScreen
        // This runs on the UI thread: the action opens its list dialog, and the item at that
        // position is clicked as a tap would click it.
        fun pick(action: SettingsAction, item: Int) = compose.runOnUiThread {
            action.invoke()
            ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, item, item.toLong())
        }
        pick(SettingsAction(screen, 2), 20) // the sizes run from 10: 30 sp
        pick(SettingsAction(screen, 0), TerminalTheme.BLACK_ON_WHITE.ordinal) // the light mode's theme
        compose.waitForIdle()
        fun field(name: String) = EmulatorView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)
        // Paint.textSize is in pixels, so the expected 30 sp goes through the display metrics
        // first.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, context.resources.displayMetrics)
        assertEquals(size, (field("paint") as Paint).textSize, 0.01f)
        // The black-on-white theme gives opaque black text on an opaque white background.
        assertEquals(0xff000000.toInt(), (field("paint") as Paint).color)
        assertEquals(0xffffffff.toInt(), field("background"))
    }
}
