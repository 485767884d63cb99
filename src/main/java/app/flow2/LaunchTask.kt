/*
 * Runs ProcessItemsTask on each gesture of the pointer input scope. The A built from
 * viewConfiguration and the ProcessItemsTask are created once per run call and shared by every
 * gesture, so any state they hold carries over between gestures.
 */
package app.flow2

import B0.A
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.DragObserver
import app.input.SelectionObserver

class LaunchTask(
    private val host: SelectionObserver,
    private val repository: DragObserver
) {

    suspend fun run(receiver: PointerInputScope) {
        val c = receiver.viewConfiguration
        val editor = A(c)
        val flow = ProcessItemsTask(host, editor, repository)
        receiver.awaitEachGesture {
            with(flow) { run() }
        }
    }
}
