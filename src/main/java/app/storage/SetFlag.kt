/*
 * After a one-second delay, turns on the project's progress indicator and the given flag;
 * cancelling it earlier leaves both unchanged.
 */
package app.storage

import androidx.compose.runtime.MutableState
import app.ui3.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SetFlag(private val project:LoadingState,private val flag:MutableState<Boolean>):suspend (CoroutineScope)->Unit{
	override suspend fun invoke(s:CoroutineScope){
		delay(1000)
		project.showProgress.value=true
		flag.value=true
	}
}
