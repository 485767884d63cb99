package app.util3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R
import java.io.File
import kotlinx.coroutines.CoroutineScope

// The projects screen's rename and create dialogs (app.ui2.ComposeContentLambda case 7; ProjectUtils.kt holds its
// delete dialog, not these).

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

// The slots of ProjectUtils.kt's remove, confirm-open and recent-projects dialogs; its import lines give them the R8
// names it calls them by. No built file holds them (its confirm-open cancel is app/storage/ThemedContent.java kind 1;
// PairedComposable kind 1 in app/ui3, the buttons DeferredActionWrapper 18/19 in app/ui2/ScreenContent2.java cases 18
// and 19; the others in no file). Its open buttons are app.ui2.ScreenContentBuilder variants 8 and 9.

object ProjectDialogSingletons {
    val removeProjectTitle: @Composable () -> Unit = { Text(stringResource(R.string.title_remove_project)) }
    val recentProjectsTitle: @Composable () -> Unit = { Text(stringResource(R.string.title_recent_projects)) }
}

/** The remove dialog's text: the project's folder. */
fun ProjectFileContent(project: File, kind: Int): @Composable () -> Unit = {
    Text(stringResource(R.string.message_remove_project, project.path))
}

/** Confirm button: runs [first], then [second]. */
fun removeButton(first: () -> Unit, second: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = { first(); second() }) { Text(stringResource(R.string.action_remove)) }
}

/** Cancel button (18: remove dialog, 19: recent projects). */
fun cancelButton(onClick: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = onClick) { Text(stringResource(R.string.action_cancel)) }
}

/** Confirm-open's text; the don't-show-again box unless the dialog was asked for. */
fun ConfirmOpenProjectText(name: String, shown: Boolean, dontShowAgain: MutableState<Boolean>): @Composable () -> Unit = {
    Column {
        Text(stringResource(R.string.message_open_project, name))
        if (!shown) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(dontShowAgain.value, { dontShowAgain.value = it })
                Text(stringResource(R.string.dont_show_again))
            }
        }
    }
}

/** Recent projects: one radio row per project. */
fun recentProjectsList(projects: List<File>, context: Context, selected: MutableState<File?>, kind: Int): @Composable () -> Unit = {
    Column {
        for (project in projects) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected.value == project, { selected.value = project })
                Text(project.name)
            }
        }
    }
}

/** Confirm-open when not to be asked: opens and reports true, as the open button does. */
fun OpenProjectEffect(onOpen: () -> Unit, onDismissRequest: (Boolean) -> Unit, completion: Any?): suspend CoroutineScope.() -> Unit = {
    onOpen()
    onDismissRequest(true)
}
