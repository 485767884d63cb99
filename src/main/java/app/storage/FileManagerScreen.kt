package app.storage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cache.ViewMode
import app.filemanager.plugins.SortMenuAction
import app.fileops.FileOperation
import app.util.FileAction
import com.qamar.ide.web.R
import dialogs.BrowserDialogs
import java.io.File
import kotlinx.coroutines.launch
import watch.FileChangeHandler

/**
 * The file window's body (FileWindow.renderGroupItem, through the holder name ComposeUtils.FileManagerConfigScreen):
 * the folder shown, listed by the config (view mode, sort, hidden files), with the file operations of its mode.
 * A folder is entered by a click, a file opened (onOpen), a long click selects; back leaves the innermost mode.
 */
object FileManagerScreen {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun FileManagerConfigScreen(state: EditorState, config: FileConfiguration, onOpen: (Any?) -> Unit, onConfigChange: (Any?) -> Unit) {
        val browser = state.state.f
        val context = LocalContext.current
        val location = browser.location.value
        val revision = browser.revision.intValue
        val search = browser.query.value
        @Suppress("UNCHECKED_CAST")
        val comparator = remember(config.sortBy, config.sortOrder) {
            ItemComparator(config.sortBy.ordinal * 2 + 1 + config.sortOrder.ordinal) as Comparator<FileNode2>
        }
        val filter = remember(config) {
            { node: FileNode2 -> (config.showHiddenFiles || !node.name.startsWith(".")) && config.filter.invoke(node) == true }
        }
        LaunchedEffect(location, revision, search, comparator, filter) { browser.load(filter, comparator) }
        // a change in the folder shown (made, changed, moved, deleted) reads it again
        DisposableEffect(location) {
            val main = Handler(Looper.getMainLooper())
            val watcher = FileWatcher(FileChangeHandler { main.post { browser.reload() } }, File(location.node.path))
            watcher.startWatching()
            onDispose { watcher.stopWatching() }
        }
        val mode = state.getMode()
        BackHandler(mode != FileManagerMode.NORMAL_MODE || location.node.parent != null) { state.onBackPressed() }
        val dialog = remember { mutableStateOf<CreateType?>(null) }
        val searching = remember { mutableStateOf(false) }
        val renaming = remember { mutableStateOf<File?>(null) }
        val selection = state.getSelection()
        val selected = { browser.loadState.value.orEmpty().filter { it.path in selection }.map { File(it.path) } }

        Column(Modifier.fillMaxSize()) {
            FlowRow(Modifier.fillMaxWidth().testTag("file_actions")) {
                when (mode) {
                    FileManagerMode.SELECTION_MODE -> {
                        if (selection.size == 1) action(R.string.action_rename) { renaming.value = selected().firstOrNull() }
                        action(R.string.action_copy) { state.paste.value = LoadSuccess(ArrayList(selected())); state.clearSelection() }
                        action(R.string.action_cut) { state.paste.value = MoveFiles(ArrayList(selected())); state.clearSelection() }
                        action(R.string.delete_file) {
                            FileOperation.create(FileAction.DELETE, selected(), null).start(context)
                            state.clearSelection()
                        }
                    }
                    FileManagerMode.PASTE_MODE -> {
                        val paste = state.paste.value
                        val files = if (paste is LoadSuccess) paste.files else (paste as MoveFiles).files
                        @Suppress("UNCHECKED_CAST")
                        val run = { action: FileAction ->
                            FileOperation.create(action, files as List<File>, File(location.node.path)).start(context)
                            state.paste.value = null
                        }
                        action(R.string.action_paste) { run(if (paste is MoveFiles) FileAction.MOVE else FileAction.COPY) }
                        action(R.string.create_symbolic_link) { run(FileAction.LINK) }
                        action(R.string.cancel) { state.paste.value = null }
                    }
                    else -> {
                        action(R.string.new_folder) { dialog.value = CreateType.CREATE_DIR }
                        action(R.string.new_file) { dialog.value = CreateType.CREATE_FILE }
                        action(R.string.action_search) { searching.value = true }
                        action(R.string.action_refresh) { browser.reload() }
                    }
                }
                // view mode, sort and hidden files change the config, which the window saves
                val nextMode = ViewMode.entries[(config.mode.ordinal + 1) % ViewMode.entries.size]
                action(R.string.action_view) { onConfigChange(FileConfiguration.copy(config, nextMode, null, null, null, null, 0xfe)) }
                // sort field and order: SortMenuAction's choice dialogs keep them in the preferences the config reads
                action(R.string.action_sort) { SortMenuAction(context, 0).invoke() }
                action(R.string.action_order) { SortMenuAction(context, 1).invoke() }
                Row {
                    Checkbox(config.showHiddenFiles, { show ->
                        onConfigChange(FileConfiguration(config.mode, config.home, config.sortBy, config.sortOrder, show, config.filter, config.showFullPath, config.allowFreeAccess))
                    }, Modifier.testTag("show_hidden"))
                    Text(stringResource(R.string.show_hidden_files), Modifier.padding(top = 12.dp))
                }
            }
            browser.getStatus()?.Content()
            val nodes = browser.loadState.value
            when {
                nodes == null -> Unit
                nodes.isEmpty() -> Text(stringResource(R.string.folder_empty), Modifier.padding(16.dp).testTag("folder_empty"))
                config.mode == ViewMode.ICONS -> LazyVerticalGrid(GridCells.Adaptive(96.dp), Modifier.fillMaxSize().testTag("file_list")) {
                    items(nodes, key = { it.path }) { node -> Entry(state, node, node.path in selection, onOpen) }
                }
                else -> LazyColumn(Modifier.fillMaxSize().testTag("file_list")) {
                    items(nodes, key = { it.path }) { node -> Entry(state, node, node.path in selection, onOpen) }
                }
            }
        }

        val creating = dialog.value
        if (creating != null) {
            val name = remember { mutableStateOf("") }
            val busy = remember { mutableStateOf(false) }
            BrowserDialogs.nameDialog(name, R.string.create, { dialog.value = null }) {
                busy.value = true
                // on the window state's scope (the main thread), as its other tasks
                state.state.u.launch {
                    RenameFileTask(File(location.node.path), context, creating, { dialog.value = null; busy.value = false; browser.reload() }, name, busy)()
                }
            }
        }
        val renamed = renaming.value
        if (renamed != null) {
            val name = remember(renamed) { mutableStateOf(renamed.name) }
            BrowserDialogs.nameDialog(name, R.string.create, { renaming.value = null }) {
                if (rename(context, renamed, name.value)) {
                    renaming.value = null
                    state.clearSelection()
                    browser.reload()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        if (searching.value) BrowserDialogs.searchDialog(PathCallback(state, 0) as (Any?) -> Unit, { searching.value = false })
    }

    /** Renames file in its folder; a blank or unchanged name, or a failed rename, is reported and refused. */
    @JvmStatic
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

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Entry(state: EditorState, node: FileNode2, selected: Boolean, onOpen: (Any?) -> Unit) {
        Row(
            Modifier.fillMaxWidth().testTag("entry:" + node.name).combinedClickable(
                onClick = {
                    when {
                        state.getMode() == FileManagerMode.SELECTION_MODE -> toggle(state, node)
                        node.isDirectory -> state.openNode(node)
                        else -> onOpen(File(node.path))
                    }
                },
                onLongClick = { toggle(state, node) },
            ).padding(12.dp)
        ) {
            Icon(if (node.isDirectory) Icons.Filled.Folder else Icons.Filled.InsertDriveFile, null)
            Text((if (selected) "✓ " else "") + node.name, Modifier.padding(start = 12.dp))
        }
    }

    // a pick adds the node as the window's mode says, a second pick of the same node drops it
    @Suppress("UNCHECKED_CAST")
    private fun toggle(state: EditorState, node: FileNode2) {
        val selection = state.getSelection()
        state.selection.value = if (node.path in selection) selection.remove(node.path)
        else state.search.transformEffect(node, selection) as app.model.FileSelection
    }

    @Composable
    private fun action(label: Int, onClick: () -> Unit) {
        val text = stringResource(label)
        TextButton(onClick, Modifier.testTag("action:$text")) { Text(text) }
    }
}
