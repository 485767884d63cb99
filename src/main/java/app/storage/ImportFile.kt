/*
 * Resolves the node pending in resultState to a File, directly for a FileNode and otherwise
 * through ImportToFileJob on the IO dispatcher, then passes that File to onResult.
 */
package app.storage

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ui3.LoadingState
import app.util.showToast
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ImportFile(private val activity:Activity,private val onResult:(File)->Unit,private val resultState:MutableState<FileNode2?>):suspend (LoadingState)->Unit{
	override suspend fun invoke(s:LoadingState){
		try{
			val node=resultState.value!!
			val file=if(node is FileNode){
				node.toFile()
			}else{
				withContext(Dispatchers.IO,ImportToFileJob(activity,node))
			}
			onResult(file)
		}catch(e:Exception){
			e.printStackTrace()
			showToast(activity,2131886329)
		}
		// Reached after success or after a caught failure, so either way the pending node is
		// cleared.
		resultState.value=null
	}
}
