/*
 * Runs the held state's a() as a coroutine body, ignoring the scope.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class ActionRunner(val state:S.k0_2):suspend (CoroutineScope)->Unit{
	override suspend fun invoke(s:CoroutineScope){
		state.a()
	}
}
