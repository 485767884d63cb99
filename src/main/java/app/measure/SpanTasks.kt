package app.measure

import app.richtext.MarkSpan
import app.text2.EditableSpannable
import app.text2.RunData

// The two deferred span tasks of SpanUtilsKt (kinds 9 and 10 of the merged editor.TaskRunner).

/**
 * Reports the range a mark covers once the edits settle, then drops the mark; a mark already gone
 * reports nothing.
 */
class MarkRangeTask(
    private val text: EditableSpannable,
    private val mark: MarkSpan,
    private val callback: (Int, Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val start = text.getSpanStart(mark)
        if (start == -1) return
        val end = text.getSpanEnd(mark)
        text.removeSpan(mark)
        callback(start, end)
    }
}

/**
 * Answers the request stored under a key once: with the range of its mark, the whole text when it
 * has none, or the stored length for a text that isn't editable.
 */
class RangeRequestTask(
    private val requests: HashMap<Any?, Any?>,
    private val key: Any,
    private val text: CharSequence,
) : () -> Unit {
    override fun invoke() {
        val request = requests.remove(key) as RunData? ?: return
        @Suppress("UNCHECKED_CAST")
        val callback = request.block as (Int, Int) -> Unit
        val mark = request.mark
        if (text !is EditableSpannable) {
            callback(0, request.end)
        } else if (mark == null) {
            callback(0, text.length)
        } else {
            val start = text.getSpanStart(mark)
            if (start == -1) return
            val end = text.getSpanEnd(mark)
            text.removeSpan(mark)
            callback(start, end)
        }
    }
}
