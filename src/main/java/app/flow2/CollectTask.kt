/*
 * Builds a snapshotFlow from ValueLambda over the Offset state and collects it with a
 * CollectorLambda that gets the Animatable and the caller's scope; a snapshotFlow never completes
 * by itself, so run suspends until cancelled.
 */
package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import app.collectors.CollectorLambda
import app.lambdas.ValueLambda
import kotlinx.coroutines.CoroutineScope

class CollectTask(
    private val flowSource: State<Offset>,
    private val scope: Animatable<Offset, *>
) {
    suspend fun run(receiver: CoroutineScope) {
        val flow = snapshotFlow(
            ValueLambda(24, flowSource)
        )
        flow.collect(
            CollectorLambda(scope, 2, receiver)
        )
    }
}
