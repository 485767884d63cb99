package app.spans

import app.cursor.Cursor2
import app.indent.IndentController
import app.text2.EditableSpanned
import app.text2.KeyCode
import app.text2.KeyEvent2
import app.text2.ModifierKey
import app.text2.TextIndex

/**
 * The indent controller's keys: Home and End move each cursor to the start or end of its line's
 * content (Shift extends the selection), Tab pads each cursor to the next indent stop; any other key, or one with Ctrl, is left to the next
 * handler.
 */
fun handleVerticalMotion(event: KeyEvent2, text: EditableSpanned, controller: IndentController): Boolean {
    if (event.modifiers.contains(ModifierKey.CTRL)) return false
    val extend = event.modifiers.contains(ModifierKey.SHIFT)
    val cursors = text.getSpans(Cursor2::class.java).toList()
    when (event.key) {
        KeyCode.HOME -> for (cursor in cursors) {
            controller.moveSelection(cursor as Cursor2, extend) { controller.findDownstreamOffset(it) }
        }
        KeyCode.END -> for (cursor in cursors) {
            controller.moveSelection(cursor as Cursor2, extend) { controller.findUpstreamOffset(it) }
        }
        // Tab (the key bar's CursorCommand sends it with no character) pads each cursor to the next indent stop
        KeyCode.TAB -> for (cursor in cursors) {
            controller.applyIndent(TextIndex.absoluteIndex((cursor as Cursor2).startOffset()), false)
        }
        else -> return false
    }
    return true
}
