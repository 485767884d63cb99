@file:JvmName("ExtraKeysBar")

package keys

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltalin.core.Companion
import com.daltalin.util.terminal.ShellTermSession
import com.daltalin.util.terminal.TerminalView

/** Keys a soft keyboard lacks, and what each sends to the terminal session. */
private val keys = listOf("ESC" to "\u001b", "TAB" to "\t", "-" to "-", "/" to "/", "|" to "|", "~" to "~",
    "←" to "\u001b[D", "↑" to "\u001b[A", "↓" to "\u001b[B", "→" to "\u001b[C")

/** The row of extra keys under a terminal; they type into the running session (none: they do nothing). */
@Composable
fun render(companion: Companion, view: TerminalView?, session: ShellTermSession?) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
        for ((label, sequence) in keys) {
            TextButton(onClick = { session?.write(sequence); view?.requestFocus() }) { Text(label) }
        }
    }
}
