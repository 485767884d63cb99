/*
 * Reads the first down event of a gesture and routes it to a selection handler. Only the mouse
 * path gets the SelectionObserver and the A instance, and only the touch path gets the
 * DragObserver. Each call handles a single down event and then returns.
 */
package app.flow2

import B0.A
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import app.gestures.DragObserver
import app.input.SelectionObserver
import app.pointer.awaitDownEvent
import app.pointer.handleMouseSelection
import app.pointer.handleTouchSelection
import app.pointer.isMouseEvent

class ProcessItemsTask(
    private val host: SelectionObserver,
    private val editor: A,
    private val repository: DragObserver
) {

    // Hands a primary-button mouse press with no consumed change to the mouse handler,
    // any other pointer to the touch handler.
    suspend fun AwaitPointerEventScope.run() {
        val result = awaitDownEvent()

        if (isMouseEvent(result)) {
            val flag = result.buttons.isPrimaryPressed
            if (flag) {
                val list = result.changes
                var unconsumed = true
                // A single consumed change takes the event off the mouse path, so the loop stops
                // at the first one it finds.
                for (item in list) {
                    if (item.isConsumed) {
                        unconsumed = false
                        break
                    }
                }
                if (unconsumed) {
                    handleMouseSelection(host, editor, result)
                    return
                }
            }
        }

        // A mouse press that is not primary, or that has a consumed change, reaches this point and
        // goes to neither handler, because this branch takes only non-mouse events.
        if (!isMouseEvent(result)) {
            handleTouchSelection(repository, result)
        }
    }
}
