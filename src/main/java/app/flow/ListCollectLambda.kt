/*
 * Collects the source's flow into a new list through a ListCollector created with 0 as its third
 * argument, run as a suspend lambda.
 */
package app.flow

import app.state.MutableState2
import kotlinx.coroutines.CoroutineScope

class ListCollectLambda(val source: FlowSource, val collector: MutableState2) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        source.flow().collect(ListCollector(list, collector, 0))
    }
}
