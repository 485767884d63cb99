package app.export

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.storage.SearchContent
import app.storage.ThemedContent
import app.ui3.NodeRoute
import app.ui3.SearchSuggestionState
import app.util3.ProjectTask
import app.util3.ProjectUtils
import com.qamar.ide.web.R
import java.io.File
import app.ui.support.ComposeHelpers.Companion.actionItem

// The file manager's "new" items of the templates and their name dialogs (CssFileUi and Outcome call them with
// the variant of ExportFileTask: 0 CSS, 1 HTML; app/util3/ProjectUtils.kt draws 2 JS and 3 web project).

private val itemLabels = intArrayOf(R.string.action_css_style, R.string.action_web_page)
private val dialogTitles = intArrayOf(R.string.title_new_css_file, R.string.title_new_html_file)

/** The template's item in the folder's menu: it opens the name dialog for dir ([newTask] makes its ExportFileTask). */
@Composable
fun NewFileMenuItem(route: NodeRoute, newTask: (Any?) -> Any?, dir: File, variant: Int) {
    var showDialog by remember { mutableStateOf(false) }
    // an entry of the folder's menu (the route), the dialog drawn beside it
    route.actionItem(itemLabels[variant], null, order = 0) { showDialog = true }
    if (showDialog) {
        NewFileDialog(newTask, dir, variant) { showDialog = false }
    }
}

/** Asks for the name; create runs ExportFileTask, which checks it, makes the file and opens it. */
@Composable
fun NewFileDialog(newTask: (Any?) -> Any?, dir: File, variant: Int, onDismiss: () -> Any?) {
    val state = remember { SearchSuggestionState("") }
    @Suppress("UNCHECKED_CAST")
    val onConfirm = remember(state, newTask) { newTask(state) as (Any?) -> Any? }
    NameDialog(stringResource(dialogTitles[variant]), dir, state, onConfirm, onDismiss)
}

/**
 * The name dialog (also ProjectUtils.kt's, through shims.ProjectUiShims.showConfirmDialog): the first commit's body
 * (app.ui2.ScreenLambda case 4: the name's field over the folder's, dir's path), Create (app.storage.SearchContent
 * kind 0: both fields checked, then [onConfirm] takes the folder's File; its true closes) and Cancel
 * (app.storage.ThemedContent kind 0). The flag the folder field's press and a missing storage access raise is read by
 * no file (guess: a folder picker): kept as a plain remembered state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NameDialog(title: String, dir: File, state: SearchSuggestionState, onConfirm: (Any?) -> Any?, onDismiss: () -> Any?) {
    val context = LocalContext.current
    val folder = remember(dir) { SearchSuggestionState(dir.path) }
    val flag = remember { mutableStateOf(false) }
    val body = app.ui2.ScreenLambda(state, folder, flag, 4) as (Composer, Int) -> Unit
    val confirm = (SearchContent(state, folder, onDismiss, onConfirm, flag, context) as Any) as (Composer, Int) -> Unit
    val cancel = (ThemedContent(0) { onDismiss() } as Any) as (Composer, Int) -> Unit
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text(title) },
        text = { body(currentComposer, 0) },
        confirmButton = { confirm(currentComposer, 0) },
        dismissButton = { cancel(currentComposer, 0) },
    )
}

/**
 * InvokeLowDirectState's header: the first queued project goes to ProjectUtils.kt's ConfirmOpenProjectDialog ([open] /
 * [dismiss] take the task). Its callback's true follows an open, false a cancel.
 */
@Composable
fun OpenProjectDialog(items: List<*>, open: (Any?) -> Any?, dismiss: (Any?) -> Any?) {
    val task = items.firstOrNull() as ProjectTask? ?: return
    key(task) {
        ProjectUtils.ConfirmOpenProjectDialog(task.dir.name, task.ask, { open(task) }, { opened -> if (!opened) dismiss(task) })
    }
}

/** The project plugin's item in a folder's menu (the route): [onClick] makes the folder the current project. */
@Composable
fun OpenAsProjectMenuItem(route: NodeRoute, onClick: () -> Any?) {
    route.actionItem(R.string.action_open_as_project, null, order = 0) { onClick() }
}
