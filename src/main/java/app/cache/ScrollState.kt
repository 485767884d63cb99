package app.cache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The status panel of the file list (SettingsCache.getStatus): whether it shows, and what it draws (a search's: PendingRequest). */
open class ScrollState(@JvmField val visible: State<Boolean>, private val content: @Composable () -> Unit) {

	@Composable
	fun Content() = content()
}
