/*
 * Emits into the given collector the nodes that EditorState.filterNodes matches against pattern,
 * starting from the current settings entry's owner.
 */
package app.storage

import app.cache.SettingsCache
import kotlinx.coroutines.flow.FlowCollector

class ScopeJob(private val store:EditorState,private val pattern:Regex):suspend (FlowCollector<FileNode2>)->Unit{
	override suspend fun invoke(request:FlowCollector<FileNode2>){
		val settings=store.state.f as SettingsCache
		val root=settings.getCurrent().owner
		EditorState.filterNodes(request,pattern,root)
	}
}
