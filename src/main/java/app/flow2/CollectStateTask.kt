package app.flow2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.pointer.isMouseEvent

class CollectStateTask(private val callback: (Boolean) -> Unit) {

    // Reports for every pointer event seen in the initial pass whether it is not a mouse event.
    suspend fun AwaitPointerEventScope.run() {
        // The Initial pass runs before the Main pass. Nothing is consumed here, so later handlers
        // still receive every event.
        var state = awaitPointerEvent(PointerEventPass.Initial)
        // This loops until the pointer input coroutine is cancelled.
        while (true) {
            val active = !isMouseEvent(state)
            callback(active)
            state = awaitPointerEvent(PointerEventPass.Initial)
        }
    }

}
