/*
 * Shows a folder picker in an AlertDialog. A browser state, remembered per start folder, feeds the
 * file manager screen. OK passes a File for the browser's current node to onSelect. Outside taps
 * and Cancel always call onDismiss with false. OK calls onDismiss only after onSelect returns
 * true, so a caller that answers false or null keeps the dialog open.
 */
package projectlang

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.storage.EditorState
import app.storage.FileConfiguration
import app.filemanager.util.FileManagerUtils
import com.qamar.ide.web.R
import java.io.File

/**
 * The project folder picker (ProjectWindow, FileManagerUi.selectFileDialog): the file manager's browser from
 * [start] in a dialog; OK hands the folder shown to [onSelect], which answers true when the dialog may close.
 */
@Composable
fun SelectFolderDialog(
    mode: FileManagerUtils,
    title: String,
    message: String,
    start: File,
    config: FileConfiguration,
    onSelect: (Any?) -> Any?,
    onDismiss: (Any?) -> Any?,
) {
    // The state is keyed on start, so a new start folder resets the browser to that folder.
    // Recompositions with the same start keep wherever the user has navigated.
    val state = remember(start) { EditorState(mode, shims.FileShims.createFileInfo(start)) {} }
    AlertDialog(
        onDismissRequest = { onDismiss(false) },
        confirmButton = {
            TextButton({ if (onSelect(File(state.getCurrentNode().path)) == true) onDismiss(false) }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton({ onDismiss(false) }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                Text(message)
                // The fixed 360 dp box bounds the file browser's height inside the dialog's text
                // slot.
                Box(Modifier.height(360.dp)) { app.ui.common.ComposeUtils.FileManagerConfigScreen(state, config, {}, {}, currentComposer, 0) }
            }
        },
    )
}
