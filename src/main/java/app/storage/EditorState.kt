/*
 * Holds the Compose state for a file-manager screen: a BrowserState with request, history, pending
 * and status states, the selection, a pending paste and dialog and progress flags. The mode is not
 * stored; it is derived on each call from selection, paste and status in a fixed priority. Back
 * presses and node opening branch on that mode and run GoBackTask or OpenNodeTask as coroutines on
 * a main-dispatcher scope made with the object. filterNodes feeds a recursive name search into a
 * flow.
 */
package app.storage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.cache.SettingsRequest as BrowserLocation
import app.cache.SettingsCache as BrowserState
import app.browser.GoBackTask
import app.browser.OpenNodeTask
import app.defaults.BrowserDefaults
import app.defaults.Selections
import app.filemanager.util.FileManagerUtils
import app.model.FileSelection
import com.google.android.gms.internal.measurement.H1_2
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class EditorState(val search: FileManagerUtils, node: FileNode2, onOpen: (FileNode2) -> Unit) {
    /**
     * The BrowserState starts at the given node with an empty set, a zero counter, empty lists and
     * a null status. It calls onOpen through onChange, and launched work runs on Dispatchers.Main.
     */
    @JvmField val state = H1_2<BrowserState, CoroutineScope>().apply {
        f = BrowserState().apply {
            onChange = onOpen
            currentRequest = mutableStateOf(BrowserLocation(node, emptySet()))
            mutex = Mutex()
            entries = HashMap<String, Any>()
            settingsState = mutableStateOf(BrowserDefaults.INITIAL)
            counter = mutableIntStateOf(0)
            pendingRef = SnapshotStateList<BrowserLocation>()
            history = SnapshotStateList<BrowserLocation>()
            statusState = mutableStateOf(null)
        }
        u = CoroutineScope(Dispatchers.Main)
    }
    @JvmField val selection = mutableStateOf<FileSelection>(Selections.EMPTY)

    @JvmField val paste = mutableStateOf<PasteOperation?>(null)
    val isBusy = mutableStateOf(false)
    val isPasting = mutableStateOf(false)
    val isSearching = mutableStateOf(false)
    @JvmField val isLoading = mutableStateOf(false)
    val isDirty = mutableStateOf(false)
    @JvmField val pendingNode = mutableStateOf<FileNode2?>(null)
    // The dialog flags and the file list that ViewModelAction sets
    @JvmField val isRenaming = mutableStateOf(false)
    @JvmField val isSelectMode = mutableStateOf(false)
    @JvmField val isPicking = mutableStateOf(false)
    @JvmField val isDeleting = mutableStateOf(false)
    @JvmField val selectedFiles = SnapshotStateList<java.io.File>()

    val isSearchActive: Boolean
        get() = when (getMode()) {
            // In normal or paste mode this is still true while a status is set or pendingRef has
            // entries. For example, a pending paste together with a set status gives PASTE_MODE
            // but reports search as active.
            FileManagerMode.NORMAL_MODE, FileManagerMode.PASTE_MODE -> state.f.getStatus() != null || (state.f.pendingRef as List<*>).isNotEmpty()
            FileManagerMode.SELECTION_MODE, FileManagerMode.SEARCH_MODE -> true
        }
    val cache = SnapshotStateList<FileNode2>()

    fun clearSelection() {
        selection.value = Selections.EMPTY
    }

    fun getCurrentNode(): FileNode2 {
        return state.f.getCurrent().owner
    }

    fun getSelection(): FileSelection = selection.value

    /**
     * The checks run in order, so with a selection, a paste and a status all set, the mode is
     * SELECTION_MODE.
     */
    fun getMode(): FileManagerMode {
        return when {
            !getSelection().isEmpty() -> FileManagerMode.SELECTION_MODE
            paste.value != null -> FileManagerMode.PASTE_MODE
            state.f.getStatus() != null -> FileManagerMode.SEARCH_MODE
            else -> FileManagerMode.NORMAL_MODE
        }
    }

    fun onBackPressed() {
        when (getMode()) {
            FileManagerMode.SELECTION_MODE -> { clearSelection() }
            FileManagerMode.SEARCH_MODE -> { (state.f.statusState as MutableState<Any?>).value = null }
            // In paste mode, back navigates through GoBackTask and keeps the pending paste.
            FileManagerMode.NORMAL_MODE, FileManagerMode.PASTE_MODE -> { state.u.launch { GoBackTask(state)() } }
        }
    }

    fun openNode(node: FileNode2) {
        // The task is only queued here, so the selection may be cleared before the task has
        // started.
        state.u.launch { OpenNodeTask(state, node)() }
        clearSelection()
    }

    companion object {
        // Walks the tree below the node and emits every entry whose name matches the pattern.
        @JvmStatic
        suspend fun filterNodes(request: FlowCollector<FileNode2>, filter: Regex, node: FileNode2) {
            // The walk is depth-first and recurses as deep as the tree. A matching directory is
            // emitted before its contents, and containsMatchIn matches anywhere in the name, so
            // "log" selects "catalog.txt".
            for (child in node.children()) {
                val name = child.name()
                if (filter.containsMatchIn(name)) request.emit(child)
                if (child.isDirectory()) filterNodes(request, filter, child)
            }
        }
    }
}
