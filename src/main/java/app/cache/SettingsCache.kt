/*
 * Keeps a current SettingsRequest and flattens its owner node's tree into a LoadedPages list of
 * PageEntry items, caching each node's loaded children by key in entries under the mutex.
 * setCurrent swaps the request, records the previous one in the history lists and calls
 * clearCurrent, which empties the cache, resets the state to Idle and bumps counter. That bump
 * relaunches the effect in filteredContent, which rebuilds the list through updateFiltered,
 * collectPages and retainLatest. Separately, loadCachedSettings reads and parses stored settings,
 * returning null when none exist, when they are past due or when anything throws.
 */
package app.cache

import G7.c_2
import S3.o_2
import S5.b_2
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.state.LoadState
import app.state.LoadedPages
import app.storage.FileNode2
import app.util.Logger
import app.cache.ScrollState as StatusPanel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class SettingsCache {

	// The fields are shared by the file tree state and the cached settings loader, so they stay untyped.
	@JvmField var onChange: Any? = null
	@JvmField var currentRequest: Any? = null
	@JvmField var settingsState: Any? = null
	@JvmField var statusState: Any? = null
	@JvmField var mutex: Any? = null
	@JvmField var entries: Any? = null
	/**
	 * Bumped by clearCurrent; because it is a key of the LaunchedEffect in filteredContent, each
	 * bump reruns updateFiltered.
	 */
	@JvmField var counter: Any? = null
	@JvmField var pendingRef: Any? = null
	@JvmField var history: Any? = null

	/**
	 * changed defaults to !force: a plain call with a new owner key adds the old request to
	 * pendingRef and clears history, while force=true adds it to both lists and leaves history
	 * intact.
	 */
	suspend fun setCurrent(node: SettingsRequest, addHistory: Boolean = true, force: Boolean = false, changed: Boolean = !force) {
		val owner = node.owner
		val isNewScrollState = owner.key != getCurrent().owner.key

		if (isNewScrollState) {
			if (addHistory) (pendingRef as SnapshotStateList<SettingsRequest>).add(getCurrent())
			if (force) (history as SnapshotStateList<SettingsRequest>).add(getCurrent())
		}

		if (changed) (history as SnapshotStateList<SettingsRequest>).clear()

		(currentRequest as MutableState<SettingsRequest>).value = node
		(statusState as MutableState<StatusPanel?>).value = null
		(onChange as (FileNode2) -> Unit)(owner)
		// Drops every cached child list so the new owner's tree is loaded fresh on the next
		// rebuild.
		clearCurrent(null, false)
	}

	fun getCurrent(): SettingsRequest {
		return (currentRequest as MutableState<SettingsRequest>).value
	}

	fun getStatus(): StatusPanel? = (statusState as MutableState<StatusPanel?>).value

	fun getPendingRequest(): b_2? = (pendingRef as AtomicReference<b_2?>).get()

	@Composable
	fun filteredContent(filter: (FileNode2) -> Boolean, comparator: Comparator<FileNode2>?) {
		// The effect restarts whenever the counter, owner, filter or comparator changes,
		// cancelling any rebuild still running.
		LaunchedEffect((counter as MutableIntState).intValue, getCurrent().owner, filter, comparator) {
			updateFiltered(filter, comparator)
		}

		getStatus()?.Content()
	}

	suspend fun updateFiltered(filter: (FileNode2) -> Boolean, comparator: Comparator<FileNode2>?) {
		val current = getCurrent()
		val rootNode = current.owner
		// The traversal and cache trim run on Dispatchers.Default; only the finished list is
		// written to settingsState afterwards.
		val outputFiles = withContext(Dispatchers.Default) {
			val nodeList = ArrayList<PageEntry>()
			// Depth -1 keeps the root itself out of the list, while its children start at depth 0
			// and the root is always expanded.
			collectPages(current, rootNode, -1, nodeList, filter, comparator)
			// Trim cache
			retainLatest(rootNode, nodeList)
			LoadedPages(nodeList.toPersistentList())
		}
		(settingsState as MutableState<LoadState>).value = outputFiles
	}

	suspend fun collectPages(
		directory: SettingsRequest,
		node: FileNode2,
		depth: Int,
		outList: ArrayList<PageEntry>,
		filter: (FileNode2) -> Boolean,
		comparator: Comparator<FileNode2>?,
	) {
		val dirKeys = directory.keys
		// Below the root, a node is expanded only when its key is in the request's keys.
		val shouldRecurse = depth == -1 || dirKeys.contains(node.key)

		// getOrPut loads a node's children once and reuses them until they are evicted; load runs
		// while the mutex is held.
		val children = (mutex as Mutex).withLock {
			(entries as HashMap<String, ImmutableList<FileNode2>>).getOrPut(node.key) { node.load().toPersistentList() }
		}
		// Collapsed nodes still get an entry carrying their full, unfiltered children.
		if (depth >= 0) outList.add(PageEntry(node, children, depth, shouldRecurse))

		if (!shouldRecurse) return

		// The filter and comparator only decide which children are visited and in what order; they
		// do not change the stored lists.
		val mappedChildren = children.filter(filter).let {
			if (comparator != null) it.sortedWith(comparator)
			else it
		}

		for (child in mappedChildren) {
			collectPages(directory, child, depth + 1, outList, filter, comparator)
		}
	}

	suspend fun retainLatest(rootNode: FileNode2, outputList: ArrayList<PageEntry>) {
		// With root R, expanded A and collapsed B, the cache keeps R and A and drops B.
		val filesToRetain = outputList.asSequence()
			.filter { it.expanded }
			.map { it.owner.key }
			.toSet()
		(mutex as Mutex).withLock {
			val iter = (entries as HashMap<String, ImmutableList<FileNode2>>).iterator()
			while (iter.hasNext()) {
				val currKey = iter.next().key
				if (currKey != rootNode.key && currKey !in filesToRetain) {
					iter.remove()
				}
			}
		}
	}

	suspend fun clearCurrent(node: FileNode2?, keepState: Boolean) {
		(mutex as Mutex).withLock {
			val cached = entries as HashMap<String, ImmutableList<FileNode2>>
			if (node == null) {
				cached.clear()
			} else {
				cached.remove(node.key)
			}
		}
		// keepState=true leaves the published list in place while still forcing a rebuild through
		// the counter.
		if (!keepState) (settingsState as MutableState<LoadState>).value = LoadState.Idle
		(counter as MutableIntState).intValue++
	}

	fun logSettings(data: c_2, prefix: String) {
		val message = prefix + data.toString()
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", message, null)
		}
	}

	fun loadCachedSettings(behavior: Int): b_2? {
		var settings: b_2? = null
		try {
			// A true result from Logger.isLoggingSafe(2, behavior) skips the cache entirely.
			if (Logger.isLoggingSafe(2, behavior)) return null
			val rawData = (mutex as o_2).G()
			if (rawData == null) {
				if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
					Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
				}
				return null
			}
			val parsedSettings = (settingsState as o_2).F(rawData)
			logSettings(rawData, "Loaded cached settings: ")

			val currentTime = System.currentTimeMillis()
			// The comparison of c against now is skipped when isLoggingSafe(3, behavior) is true.
			if (!Logger.isLoggingSafe(3, behavior) && parsedSettings.c < currentTime) {
				if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
					Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
				}
				return null
			}
			settings = parsedSettings
			if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
			}
		} catch (e: Exception) {
			// Any exception is logged and swallowed, so the caller gets null unless settings was
			// already assigned.
			Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
		}
		return settings
	}
}
