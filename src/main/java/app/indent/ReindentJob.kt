package app.indent

import app.text2.EditableSpannable
import app.text2.isLineBreakAt
import app.text2.lineEndOf
import app.text2.lineStartOf

/**
 * The indent controller's after-edit job: once a user insertion has settled, each line from the
 * start to the end of the inserted range is reindented (after Enter: the line left and the new
 * one). A pure deletion (nothing added) changes no indentation.
 */
class ReindentJob(
    val added: Int,
    val text: EditableSpannable,
    val controller: IndentController,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val range = value as IntRange
        if (added > 0) {
            var lineStart = lineStartOf(range.first, text)
            while (true) {
                controller.applyIndentRange(lineStart, controller.getIndentData2())
                val next = lineEndOf(lineStart, text)
                if (next <= lineStart || next > range.last || !isLineBreakAt(next - 1, text)) break
                lineStart = next
            }
        }
        return Unit
    }
}
