package app.storage

import androidx.compose.runtime.MutableState
import app.ui3.LoadingState
import kotlinx.coroutines.coroutineScope

class SyncTask(private val option:MutableState<Boolean>,private val type:MutableState<FileNode2?>,private val store:EditorState,private val callback:(FileNode2)->Unit):suspend (LoadingState)->Unit{
	override suspend fun invoke(s:LoadingState){
		// coroutineScope also waits for the progress job, which ReadOptions cancels before
		// returning.
		val value=coroutineScope(ReadOptions(s,this.option,this.type))
		if(value!=null){
			store.openNode(value)
		}else{
			// A null result hands the original node to the callback, but only when the browser is
			// not busy.
			val node=type.value!!
			if(!store.isBusy.value){
				callback(node)
			}
		}
		type.value=null
	}
}
