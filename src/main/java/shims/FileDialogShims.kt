@file:JvmName("FileDialogShims")

package shims

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.editor3.InputDialog
import app.storage.FileConfiguration
import app.storage.PageEntry
import java.io.File

/**
 * app.ui.util.FileManagerUi.openFileDialog/saveFileDialog (a merged holder; app.ui2.ComposeContentLambda case 5,
 * names/10-start.txt): a plugin's file dialog, the file's path in a field that starts at directory/fileName;
 * open takes only a file that exists. [configuration] is the list's file configuration.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun openFileDialog(title: String, description: String, fileName: String, directory: File, configuration: Any?,
                   onDismiss: Function1<Any?, Any?>, onConfirm: Function1<Any?, Any?>) =
    fileDialog(title, description, File(directory, fileName), true, onDismiss, onConfirm)

@Suppress("UNUSED_PARAMETER")
@Composable
fun saveFileDialog(title: String, description: String, fileName: String, directory: File, configuration: Any?,
                   onDismiss: Function1<Any?, Any?>, onConfirm: Function1<Any?, Any?>) =
    fileDialog(title, description, File(directory, fileName), false, onDismiss, onConfirm)

@Composable
private fun fileDialog(title: String, description: String, start: File, open: Boolean,
                       onDismiss: Function1<Any?, Any?>, onConfirm: Function1<Any?, Any?>) {
    var path by remember(start) { mutableStateOf(start.path) }
    AlertDialog(
        onDismissRequest = { onDismiss(null) },
        confirmButton = {
            TextButton(onClick = { onConfirm(File(path)) }, enabled = !open || File(path).isFile) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = { onDismiss(null) }) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                Text(description)
                OutlinedTextField(path, { path = it }, Modifier.testTag("file_dialog_path"), singleLine = true)
            }
        },
    )
}

/**
 * app.ui.util.FileManagerUi.showBookmarkDialog (app.ui2.DeferredActionWrapper kind 9 is its restart): the name to keep
 * [folder] under among the file manager's places ([config].home), asked in EditorHelpers.kt's input dialog; it starts at
 * the name the folder has there, else at its own. OK hands the name to [onConfirm].
 */
@Composable
fun showBookmarkDialog(folder: File, config: FileConfiguration, onConfirm: Function1<Any?, Any?>, onDismiss: Function0<Any?>) {
    val name = (config.home as List<*>).firstNotNullOfOrNull { (it as? PageEntry)?.takeIf { e -> e.file == folder }?.label } ?: folder.name
    InputDialog({ Text(folder.path) }, name, { onConfirm(it) }, { onDismiss() })
}
