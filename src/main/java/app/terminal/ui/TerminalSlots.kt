/*
 * Builds the icons and labels of the terminal window's toolbar items and wide-layout note as
 * composable lambdas. It also holds the terminal group's rail icon and a scrollable row of extra
 * keys. The three private builders wrap Icon or Text over a string resource with
 * composableLambdaInstance under a fixed key. Each slot is built once, when the object is first
 * used. ExtraKeys writes each key's sequence to the session it is given.
 */
package app.terminal.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui2.RailIcon
import com.daltalin.util.terminal.ShellTermSession
import com.daltalin.util.terminal.TerminalView
import com.qamar.ide.web.R

/** Icon and label slots of the terminal window's toolbar items and of its wide-layout note (TerminalComposables hands them on). */
object TerminalSlots {
    /**
     * The label string is also the icon's content description. Each slot below passes its own key,
     * from 0x7e4b0001 up to 0x7e4b000c.
     */
    private fun icon(key: Int, image: ImageVector, label: Int): ComposableLambda =
        composableLambdaInstance(key, true) @Composable { -> Icon(image, stringResource(label)) }

    private fun text(key: Int, label: Int): ComposableLambda =
        composableLambdaInstance(key, true) @Composable { -> Text(stringResource(label)) }

    /**
     * Takes a RowScope receiver, as a button's content does; the note's two button labels are
     * built with it.
     */
    private fun buttonText(key: Int, label: Int): ComposableLambda =
        composableLambdaInstance(key, true) @Composable { _: RowScope -> Text(stringResource(label)) }

    /**
     * Within each item, the icon slot and the text slot share one string resource.
     */
    @JvmField val keysShownIcon = icon(0x7e4b0001, Icons.Filled.KeyboardHide, R.string.terminal_hide_keys)
    @JvmField val keysShownText = text(0x7e4b0002, R.string.terminal_hide_keys)
    @JvmField val keysHiddenIcon = icon(0x7e4b0003, Icons.Filled.Keyboard, R.string.terminal_show_keys)
    @JvmField val keysHiddenText = text(0x7e4b0004, R.string.terminal_show_keys)
    @JvmField val copyIcon = icon(0x7e4b0005, Icons.Filled.ContentCopy, R.string.terminal_copy)
    @JvmField val copyText = text(0x7e4b0006, R.string.terminal_copy)
    /**
     * The input slots show the stop icon and the stop label.
     */
    @JvmField val inputIcon = icon(0x7e4b0007, Icons.Filled.Stop, R.string.terminal_stop)
    @JvmField val inputText = text(0x7e4b0008, R.string.terminal_stop)
    @JvmField val toggleIcon = icon(0x7e4b0009, Icons.Filled.DarkMode, R.string.terminal_dark_theme)
    @JvmField val toggleText = text(0x7e4b000a, R.string.terminal_dark_theme)
    @JvmField val noteFirstButtonText = buttonText(0x7e4b000b, R.string.terminal_note_continue)
    @JvmField val noteSecondButtonText = buttonText(0x7e4b000c, R.string.terminal_note_close)

    /** The terminal group's icons on the rail (HandlerCallback). */
    @JvmField val railIcon = RailIcon(Icons.Filled.Terminal, Icons.Outlined.Terminal)

    /** Keys a soft keyboard lacks, and what each sends to the terminal session. */
    private val keys = listOf("ESC" to "\u001b", "TAB" to "\t", "-" to "-", "/" to "/", "|" to "|", "~" to "~",
        "←" to "\u001b[D", "↑" to "\u001b[A", "↓" to "\u001b[B", "→" to "\u001b[C")

    /** The row of extra keys under a terminal (keys.ExtraKeysBar); they type into the running session (none: they do nothing). */
    @Composable
    fun ExtraKeys(view: TerminalView?, session: ShellTermSession?) {
        // horizontalScroll lets the ten keys slide sideways when they are wider than the row.
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            for ((label, sequence) in keys) {
                TextButton(onClick = { session?.write(sequence); view?.requestFocus() }) { Text(label) }
            }
        }
    }
}
