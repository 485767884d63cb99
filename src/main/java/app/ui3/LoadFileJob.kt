/*
 * Adapts a handler that takes a LoadingState into a scope body by calling it with request.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class LoadFileJob(private val handler:suspend (LoadingState)->Unit, private val request:LoadingState):suspend (CoroutineScope)->Unit{
	override suspend fun invoke(s:CoroutineScope){
		handler(request)
	}
}
