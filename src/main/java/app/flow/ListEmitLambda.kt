/*
 * Collects the source's sharedFlow into a new list through a ListCollector created with 1 as its
 * third argument.
 */
package app.flow

import app.state.MutableState2
import kotlinx.coroutines.CoroutineScope

class ListEmitLambda(val source: FlowSource, val collector: MutableState2) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        source.sharedFlow.collect(ListCollector(list, collector, 1))
    }
}
