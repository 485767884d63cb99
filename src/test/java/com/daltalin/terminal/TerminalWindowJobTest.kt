package com.daltalin.terminal

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.terminal.ui.RunningState
import com.daltalin.app.AppActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 11 from the launcher: the terminal group on the rail opens a terminal whose shell runs in the app's environment. */
@RunWith(RobolectricTestRunner::class)
class TerminalWindowJobTest {
    @get:Rule
    val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun theTerminalGroupRunsAShellThatTakesInputAndTheExtraKeys() {
        val activity = compose.activity
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); activity.root.currentArchive() != null }
        val context = activity.root.currentArchive().context
        compose.onAllNodesWithContentDescription(context.getString(com.qamar.ide.web.R.string.terminal)).onFirst().performClick()
        lateinit var running: RunningState
        compose.waitUntil(20_000) {
            val window = context.windowManager.findWindows(TerminalWindow::class.java).firstOrNull() as TerminalWindow?
            (window?.state as? RunningState)?.also { running = it } != null
        }
        running.terminalView.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText("echo \$APP_BIN:", 1)
        compose.onNodeWithText("~").performScrollTo().performClick()
        running.session.write("\r")
        val bin = File(context.filesDir, "alif/bin").path
        runCatching { compose.waitUntil(10_000) { running.session.transcriptText.contains("$bin:~") } }
        assertTrue(running.session.transcriptText, running.session.transcriptText.contains("$bin:~"))
    }
}
