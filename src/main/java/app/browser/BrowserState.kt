package app.browser

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.cache.PendingRequest
import app.cache.SettingsCache
import app.state.LoadState
import app.storage.FileNode2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The file browser's state (EditorState fills it), the file tree state SettingsCache under the names EditorState
 * reads: the folder shown (location, SettingsCache's current request), its listing (loadState), the folders to go
 * back to (entries) and forward to (history), and the search (query, SettingsCache's status: the search's status panel,
 * whose matches load lists). SettingsCache's own listing (collectPages, clearCurrent) is not run here: EditorState
 * keeps the back list in its entries, the listing is read by load.
 */
@Suppress("UNCHECKED_CAST")
class BrowserState : SettingsCache() {
    var openHandler: (FileNode2) -> Unit
        get() = onChange as (FileNode2) -> Unit
        set(value) { onChange = value }
    var location: MutableState<BrowserLocation>
        get() = currentRequest as MutableState<BrowserLocation>
        set(value) { currentRequest = value }
    lateinit var nodeCache: HashMap<String, List<FileNode2>>
    lateinit var loadState: MutableState<List<FileNode2>?>
    var revision: MutableIntState
        get() = counter as MutableIntState
        set(value) { counter = value }
    var query: MutableState<PendingRequest?>
        get() = statusState as MutableState<PendingRequest?>
        set(value) { statusState = value }

    init {
        statusState = mutableStateOf(null)
        settingsState = mutableStateOf(LoadState.Idle)
    }

    private val back: SnapshotStateList<BrowserLocation>
        get() = entries as SnapshotStateList<BrowserLocation>

    private val forward: SnapshotStateList<BrowserLocation>
        get() = history as SnapshotStateList<BrowserLocation>

    @get:JvmName("getLocationShown")
    val current: BrowserLocation
        get() = location.value

    @get:JvmName("getSearch")
    val status: PendingRequest?
        get() = getStatus() as PendingRequest?

    /** The folder to go back to (GoBackTask), taken off the list; null when there is none. */
    fun takeBack(): BrowserLocation? = back.removeLastOrNull()

    /** Keeps a folder to go forward to (GoBackTask). */
    fun keepForward(location: BrowserLocation) {
        forward.add(location)
    }

    /** Moves to another folder; the one left is kept to go back to, unless going back itself. */
    fun moveTo(target: BrowserLocation, addHistory: Boolean) {
        if (target.node.path == current.node.path) return
        if (addHistory) {
            back.add(current)
            forward.clear()
        }
        location.value = target
        query.value = null
        openHandler(target.node)
        reload()
    }

    /** Drops the cached listings, so that the next load reads the folders again. */
    fun reload() {
        nodeCache.clear()
        revision.intValue++
    }

    /** Drops one folder's cached listing, so that the next load reads it again. */
    fun reload(node: FileNode2) {
        nodeCache.remove(node.path)
        revision.intValue++
    }

    /** Lists the folder shown (or, while searching, every match below it), filtered and sorted, into loadState. */
    suspend fun load(filter: (FileNode2) -> Boolean, comparator: Comparator<FileNode2>?) {
        val node = current.node
        val search = status
        val nodes = withContext(Dispatchers.IO) {
            val found = search?.collect() ?: (mutex as Mutex).withLock { nodeCache.getOrPut(node.path) { node.children() } }
            found.filter(filter).let { if (comparator != null) it.sortedWith(comparator) else it }
        }
        if (node.path == current.node.path && search == status) loadState.value = nodes
    }
}
