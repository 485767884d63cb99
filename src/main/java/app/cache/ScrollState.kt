package app.cache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.storage.FileNode2

/**
 * The status panel of the file list (SettingsCache.getStatus): whether it shows, the entries it lists (ComposeHelpers
 * reads them before the loaded pages) and what it draws (a search's: PendingRequest).
 */
open class ScrollState(@JvmField val visible: State<Boolean>, @JvmField val items: List<FileNode2>, private val content: @Composable () -> Unit) {

	@Composable
	fun Content() = content()
}
