/*
 * Runs DragGestureTask in its own coroutineScope, so run returns only once every coroutine
 * launched there finishes, and one failure cancels the others.
 */
package app.flow2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.DragGestureTask
import app.gestures.DragObserver
import kotlinx.coroutines.coroutineScope

class ObserveTask(
    private val repository: DragObserver
) {
    suspend fun run(receiver: PointerInputScope) {
        coroutineScope {
            DragGestureTask(receiver, repository).run(this)
        }
    }
}
