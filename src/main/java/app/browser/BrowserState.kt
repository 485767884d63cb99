package app.browser

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.storage.EditorState
import app.storage.FileNode2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The file browser's state (EditorState fills it): the folder shown, its listing (loadState), the folders
 * to go back to (entries) and forward to (history), and the search (query; a search is the status).
 */
class BrowserState {
    lateinit var openHandler: (FileNode2) -> Unit
    lateinit var location: MutableState<BrowserLocation>
    lateinit var mutex: Mutex
    lateinit var nodeCache: HashMap<String, List<FileNode2>>
    lateinit var loadState: MutableState<List<FileNode2>?>
    lateinit var revision: MutableIntState
    lateinit var entries: SnapshotStateList<BrowserLocation>
    lateinit var history: SnapshotStateList<BrowserLocation>
    lateinit var query: MutableState<Regex?>

    val current: BrowserLocation
        get() = location.value

    val status: Regex?
        get() = query.value

    /** Moves to another folder; the one left is kept to go back to, unless going back itself. */
    fun moveTo(target: BrowserLocation, addHistory: Boolean) {
        if (target.node.path == current.node.path) return
        if (addHistory) {
            entries.add(current)
            history.clear()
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
            val found = if (search != null) flow { EditorState.filterNodes(this, search, node) }.toList()
            else mutex.withLock { nodeCache.getOrPut(node.path) { node.children() } }
            found.filter(filter).let { if (comparator != null) it.sortedWith(comparator) else it }
        }
        if (node.path == current.node.path && search == status) loadState.value = nodes
    }
}
