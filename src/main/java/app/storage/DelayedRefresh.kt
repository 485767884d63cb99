/*
 * Waits one second, then for the next frame, and only then requests focus on the held
 * FocusRequester.
 */
package app.storage

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

class DelayedRefresh(private val state:FocusRequester):suspend (CoroutineScope)->Unit{
	override suspend fun invoke(s:CoroutineScope){
		delay(1000)
		awaitFrame()
		state.requestFocus()
	}
}
