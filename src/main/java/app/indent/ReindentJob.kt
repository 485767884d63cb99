package app.indent

import app.text2.EditableSpannable
import app.text2.isLineBreakAt
import app.text2.lineEndOf
import app.text2.lineStartOf
import kotlin.jvm.internal.Ref

/**
 * The indent controller's after-edit job: once a user insertion of whitespace alone has settled,
 * each line from the start to the end of the inserted range is reindented (after Enter: the line
 * left and the new one). A pure deletion (nothing added), or an insertion holding any other
 * character (a typed letter), changes no indentation.
 */
class ReindentJob(
    val added: Int,
    val text: EditableSpannable,
    val controller: IndentController,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val range = value as IntRange
        // ActionHandler case 13 clears the flag at any index of the insertion that is not whitespace
        val whitespace = Ref.BooleanRef().apply { element = true }
        for (i in range.first until range.last) app.cursor.ActionHandler(controller, 13, whitespace).invoke(i)
        if (added > 0 && whitespace.element) {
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
