/*
 * Runs the source delegate's launch and returns its result, ignoring the scope.
 */
package app.intent

import kotlinx.coroutines.CoroutineScope

class ActionLauncher(private val source: ActionSource) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope) = source.delegate.launch()
}
