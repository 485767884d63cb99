/*
 * Waits on the span tracker's awaitIdle; the coroutine scope it receives is unused.
 */
package app.editor2

import app.richtext.EditorSpanTracker
import kotlinx.coroutines.CoroutineScope

class SyncTask(private val owner: EditorSpanTracker) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.awaitIdle()
    }
}
