/*
 * Maps the pending node's open mode to a result: null for CANCEL, the node itself for FAST, and
 * archive detection on the IO dispatcher for SLOW.
 */
package app.storage

import androidx.compose.runtime.MutableState
import app.filetype.openModeOf
import app.ui3.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadOptions(private val project:LoadingState,private val option:MutableState<Boolean>,private val type:MutableState<FileNode2?>):suspend (CoroutineScope)->FileNode2?{
	override suspend fun invoke(s:CoroutineScope):FileNode2?{
		val job=s.launch(block=SetFlag(project,option))
		val node=type.value!!
		val r=when(openModeOf(node)){
			OpenMode.CANCEL->{
				null
			}
			OpenMode.FAST->{
				node
			}
			OpenMode.SLOW->{
				withContext(Dispatchers.IO,ArchiveDetectCoroutine(node,null) as suspend CoroutineScope.()->FileNode2?)
			}
		}
		// Cancelling here means the progress flags get set only if the choice took longer than
		// SetFlag's one-second delay.
		job.cancel()
		return r
	}
}
