package app.util3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.qamar.ide.web.R
import androidx.compose.ui.res.stringResource
import java.io.File

// The projects screen's dialogs (app.ui2.ComposeContentLambda case 7, through ProjectUtils).

/** Rename: the name field starts with the project's name; OK hands the entered name to [onRename]. */
@Composable
fun RenameProjectDialog(name: String, message: String?, onDismiss: () -> Any?, onRename: (Any?) -> Any?) {
    val text = remember(name) { mutableStateOf(name) }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onRename(text.value) }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) } },
        text = {
            Column {
                if (message != null) Text(message)
                OutlinedTextField(text.value, { text.value = it }, singleLine = true)
            }
        },
    )
}

/** New project: OK hands the entered name to [onCreate]; a blank name or one a project has already is refused. */
@Composable
fun CreateProjectDialog(projects: List<*>, onCreate: (Any?) -> Any?, onDismiss: () -> Any?) {
    val text = remember { mutableStateOf("") }
    val free = text.value.isNotBlank() && projects.none { (it as? File)?.name == text.value }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onCreate(text.value) }, enabled = free) { Text(stringResource(R.string.action_create)) } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) } },
        text = { OutlinedTextField(text.value, { text.value = it }, singleLine = true) },
    )
}

/** Delete: the project's folder is shown; [onConfirm] removes it, [onCancel] closes the dialog. */
@Composable
fun DeleteProjectDialog(project: File, onConfirm: () -> Any?, onCancel: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.delete_file)) } },
        dismissButton = { TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.cancel)) } },
        text = { Text(project.path) },
    )
}
