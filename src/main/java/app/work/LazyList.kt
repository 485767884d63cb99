@file:JvmName("LazyListKt")

package app.work

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.storage.CreateType
import app.storage.EditorState
import app.storage.FileConfiguration
import app.storage.FileManagerMode
import app.storage.LoadSuccess
import app.storage.MoveFiles
import app.storage.RenameFileTask
import app.storage.ViewModelAction
import app.fileops.FileOperation
import app.ui.support.ComposeHelpers
import app.ui.support.ComposeHelpers.Companion.actionItem
import app.util.FileAction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.res.stringResource
import com.qamar.ide.web.R
import dialogs.BrowserDialogs
import kotlinx.coroutines.launch
import java.io.File

/**
 * A file window's top bar (FileWindow.renderTopBarContent): the window's navigation icon, the folder icon
 * (sidePaneContent) and title, the New window item (topBarContent), the group's actions (sidePaneTopBar) and its menu
 * (the path below it is ComposeUtils.kt's fileList's breadcrumbs).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileBrowser(
    state: EditorState,
    config: FileConfiguration,
    sidePaneContent: Function2<Composer, Int, Any?>,
    navigationIcon: Function2<Composer, Int, Any?>,
    sidePaneTopBar: Function3<RowScope, Composer, Int, Any?>,
    topBarContent: Function3<RowScope, Composer, Int, Any?>,
) {
    Column {
        TopAppBar(
            title = {
                Row {
                    sidePaneContent(currentComposer, 0)
                    Row(Modifier.padding(start = 8.dp)) { com.daltalin.filemanager.FileWindowParts.title(state) }
                }
            },
            navigationIcon = { navigationIcon(currentComposer, 0) },
            actions = { topBarContent(this, currentComposer, 0); sidePaneTopBar(this, currentComposer, 0); fileMenu(state) },
        )
    }
}

/**
 * The file window's menu by its mode, each item one of EditorState's actions (app.storage.ViewModelAction: 3 search,
 * 4 sort, 7 view, 6 refresh; 9 copy, 10 cut, 2 delete of the selection; ComposeUtils.kt's fileManagerDialogs draws
 * their dialogs); a pending paste goes to the folder shown, copied, moved or linked.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun fileMenu(state: EditorState) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val creating = remember { mutableStateOf<CreateType?>(null) }
    val renaming = remember { mutableStateOf<File?>(null) }
    ComposeHelpers.IconMenuButton(Icons.Filled.MoreVert, stringResource(R.string.more_options)) {
        if (state.getMode() == FileManagerMode.NORMAL_MODE) {
            actionItem(R.string.new_folder, order = 4) { creating.value = CreateType.CREATE_DIR }
            actionItem(R.string.new_file, order = 5) { creating.value = CreateType.CREATE_FILE }
        }
        val selection = state.getSelection()
        if (state.getMode() == FileManagerMode.SELECTION_MODE && selection.size == 1) {
            actionItem(R.string.action_rename, order = 3) { renaming.value = File(selection.first()) }
        }
        val actions = when (state.getMode()) {
            FileManagerMode.NORMAL_MODE -> listOf(R.string.action_search to 3, R.string.action_sort to 4, R.string.action_view to 7, R.string.action_refresh to 6)
            FileManagerMode.SELECTION_MODE -> listOf(R.string.action_copy to 9, R.string.action_cut to 10, R.string.delete_file to 2)
            else -> emptyList()
        }
        actions.forEachIndexed { order, (text, kind) -> actionItem(text, order = order) { (ViewModelAction(state, kind) as () -> Any?)() } }
        val paste = state.paste.value
        if (state.getMode() == FileManagerMode.PASTE_MODE && paste != null) {
            val files = (if (paste is MoveFiles) paste.files else (paste as LoadSuccess).files) as List<File>
            val pasteTo = { action: FileAction ->
                FileOperation.create(action, files, File(state.getCurrentNode().path)).start(context)
                state.paste.value = null
            }
            actionItem(R.string.action_paste, order = 0) { pasteTo(if (paste is MoveFiles) FileAction.MOVE else FileAction.COPY) }
            actionItem(R.string.create_symbolic_link, order = 1) { pasteTo(FileAction.LINK) }
        }
    }
    // a new entry's name (app.storage.RenameFileTask makes it, a taken name refused), a selected file's new name
    creating.value?.let { type ->
        val name = remember { mutableStateOf("") }
        val busy = remember { mutableStateOf(false) }
        BrowserDialogs.nameDialog(name, R.string.create, { creating.value = null }) {
            busy.value = true
            state.state.u.launch {
                RenameFileTask(File(state.getCurrentNode().path), context, type, { creating.value = null; busy.value = false; (ViewModelAction(state, 6) as () -> Any?)() }, name, busy)()
            }
        }
    }
    renaming.value?.let { file ->
        val name = remember(file) { mutableStateOf(file.name) }
        BrowserDialogs.nameDialog(name, R.string.create, { renaming.value = null }) {
            if (rename(context, file, name.value)) {
                renaming.value = null
                state.clearSelection()
                (ViewModelAction(state, 6) as () -> Any?)()
            }
        }
    }
}

/** Renames file in its folder; a blank or unchanged name, or a failed rename, is reported and refused. */
fun rename(context: android.content.Context, file: File, name: String): Boolean {
    val error = when {
        name.isBlank() -> R.string.rename_name_empty
        name == file.name -> R.string.rename_same_name
        File(file.parentFile, name).exists() || !file.renameTo(File(file.parentFile, name)) -> R.string.rename_failed
        else -> return true
    }
    shims.FileShims.toast(context, error)
    return false
}

/**
 * The dialogs' text field over its state's query (app.ui2.ScreenLambda cases 4 and 5), with the label slot
 * given (app.util.AppUtils.showFileItem: the folder, read-only, a press through its interaction source); the other
 * parameters are the field's options, left at their defaults. The state's suggestion (a check's message) shows as its
 * error; a typed text goes through app.ui3.QueryCallback kind 0, which clears it.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun LazyList(
    state: app.ui3.SearchSuggestionState, modifier: Modifier? = null, enabled: Boolean = false, readOnly: Boolean = false,
    textStyle: Any? = null, label: Function2<Composer, Int, Any?>? = null, placeholder: Any? = null, leadingIcon: Any? = null,
    trailingIcon: Any? = null, prefix: Any? = null, suffix: Any? = null, singleLine: Boolean = false, maxLines: Int = 0,
    interactionSource: Any? = null,
) {
    val query = (state.query as Any) as androidx.compose.runtime.MutableState<String?>
    val error = state.suggestion.value as String?
    val onText = remember(state) { app.ui3.QueryCallback(state, 0) }
    androidx.compose.material3.OutlinedTextField(query.value.orEmpty(), { onText.invoke(it) }, (modifier ?: Modifier).testTag(if (readOnly) "search_folder" else "search_query"),
        readOnly = readOnly, label = label?.let { slot -> @Composable { slot(currentComposer, 0) } }, singleLine = singleLine,
        isError = error != null, supportingText = error?.let { { Text(it) } },
        interactionSource = interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource?)
}
