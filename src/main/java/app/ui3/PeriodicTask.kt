/*
 * Calls the callback after 50 ms, then pauses 500 ms and repeats it every 100 ms while the scope
 * stays active.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PeriodicTask(val callback:()->Unit):suspend (CoroutineScope)->Unit{
	override suspend fun invoke(s:CoroutineScope){
		delay(50)
		callback()
		delay(500)
		while(s.isActive){
			delay(100)
			callback()
		}
	}
}
