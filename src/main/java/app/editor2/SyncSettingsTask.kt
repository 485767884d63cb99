/*
 * Suspends until the owning span tracker reports idle, ignoring the scope it is given.
 */
package app.editor2

import app.richtext.EditorSpanTracker
import kotlinx.coroutines.CoroutineScope

class SyncSettingsTask(private val owner: EditorSpanTracker) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.awaitIdle()
    }
}
