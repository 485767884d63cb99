/*
 * Opens a pointer-event scope on the receiver and runs CollectStateTask in it with the same
 * callback.
 */
package app.flow2

import androidx.compose.ui.input.pointer.PointerInputScope

class AwaitStateTask(
    private val callback: (Boolean) -> Unit
) {

    suspend fun run(receiver: PointerInputScope) {
        receiver.awaitPointerEventScope {
            with(CollectStateTask(callback)) { run() }
        }
    }
}
