/*
 * Wraps a suspend supplier as a scope-taking function that ignores the scope.
 */
package app.editor2

import kotlinx.coroutines.CoroutineScope

class ConfigLoader<T>(private val repository: suspend () -> T) : suspend (CoroutineScope) -> T {
    override suspend operator fun invoke(scope: CoroutineScope) = repository()
}
