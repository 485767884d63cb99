package app.terminal.ui

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.daltalin.core.AlifEnvironment
import com.daltalin.util.terminal.ShellTermSession
import com.daltalin.util.terminal.TerminalView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terminal's rules (job 11): a shell in the app's environment, typed input, its output on screen, closing. */
@RunWith(RobolectricTestRunner::class)
class TerminalSessionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val env = AlifEnvironment(context)

    private fun start(): RunningState {
        val config = TerminalConfig(context.filesDir, listOf("/bin/sh", "-i"), env.buildEnvironment(null), "PS1='> '\r")
        val session = ShellTermSession(config.dir, config.shell, config.env, config.write)
        val view = TerminalView(context, session)
        view.onResume()
        return RunningState(config, view, session)
    }

    private fun screenShows(state: RunningState, text: String): Boolean {
        repeat(100) {
            if (state.session.transcriptText.contains(text)) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun typedCommandRunsInTheAppEnvironmentAndItsOutputShows() {
        val state = start()
        state.getView().onCreateInputConnection(EditorInfo()).commitText("echo root=\$APP_ROOT\r", 1)
        assertTrue(state.session.transcriptText, screenShows(state, "root=${env.alifDir.path}"))
        state.close()
    }

    @Test
    fun closingTheRunningStateEndsTheShellAndAStoppedOneLeavesIt() {
        val running = start()
        val stopped = StoppedState(running.config, running.terminalView, running.session)
        stopped.close()
        assertFalse(running.session.process.waitFor(300, TimeUnit.MILLISECONDS))
        running.close()
        assertTrue(running.session.process.waitFor(5, TimeUnit.SECONDS))
    }
}
