/*
 * Starts a real interactive /bin/sh through ShellTermSession behind a TerminalView, and checks
 * what the two state wrappers do with it. start() builds the config, then the session, then the
 * view, and resumes the view before wrapping all three in a RunningState. Input is typed through
 * the view's input connection, and output is read from the session's transcript. A StoppedState
 * built over the same session shows that only closing the running state ends the shell process.
 */
package app.terminal.ui

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.daltalin.util.terminal.ShellTermSession
import com.daltalin.util.terminal.TerminalView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terminal's rules (job 11): a shell in the configured environment, typed input, its output on screen, closing. */
@RunWith(RobolectricTestRunner::class)
class TerminalSessionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // the configured environment (TerminalWindow puts the app's in it: AlifEnvironment.buildEnvironment)
    private val env = HashMap(System.getenv()).apply { put("APP_ROOT", File(context.filesDir, "alif").path) }

    private fun start(): RunningState {
        // The last argument is written to the shell first. It sets a short prompt and ends with a
        // carriage return, as a typed Enter would.
        val config = TerminalConfig(context.filesDir, listOf("/bin/sh", "-i"), env, "PS1='> '\r")
        val session = ShellTermSession(config.dir, config.shell, config.env, config.write)
        val view = TerminalView(context, session)
        view.onResume()
        return RunningState(config, view, session)
    }

    /**
     * Polls the transcript up to 100 times, 50 ms apart, giving output about five seconds to
     * appear.
     */
    private fun screenShows(state: RunningState, text: String): Boolean {
        repeat(100) {
            if (state.session.transcriptText.contains(text)) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun typedCommandRunsInTheConfiguredEnvironmentAndItsOutputShows() {
        val state = start()
        // The backslash stops Kotlin from expanding the dollar sign, so the shell itself expands
        // APP_ROOT from the configured environment.
        state.getView().onCreateInputConnection(EditorInfo()).commitText("echo root=\$APP_ROOT\r", 1)
        assertTrue(state.session.transcriptText, screenShows(state, "root=${env["APP_ROOT"]}"))
        state.close()
    }

    @Test
    fun closingTheRunningStateEndsTheShellAndAStoppedOneLeavesIt() {
        val running = start()
        val stopped = StoppedState(running.config, running.terminalView, running.session)
        stopped.close()
        // The process must still be running 300 ms after the stopped state closes. It must end
        // within five seconds once the running state closes.
        assertFalse(running.session.process.waitFor(300, TimeUnit.MILLISECONDS))
        running.close()
        assertTrue(running.session.process.waitFor(5, TimeUnit.SECONDS))
    }
}
