package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.io.File

/**
 * The two dialogs of a file's menu (ComposeHelpers.renderFileActions; the menu's open and select entries show them),
 * written from that caller: the file's name over its path, closed by OK.
 */
@Composable
fun FileDetailsDialog(file: File, onDismiss: () -> Unit) = FileDialog(file, file.path, onDismiss)

@Composable
fun FileActionsDialog(file: File, onDismiss: () -> Unit) = FileDialog(file, file.parent ?: file.path, onDismiss)

@Composable
private fun FileDialog(file: File, text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(file.name) },
        text = { Text(text) },
    )
}
