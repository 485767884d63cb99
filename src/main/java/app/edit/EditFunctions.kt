package app.edit

import app.measure.addSpanWatcher
import app.measure.isUserAction as userActionRunning
import app.measure.watchSpansAt
import app.text2.EditableSpanned
import app.text2.SpannedText

// The user-action and after-edit helpers of app.measure, in the forms the indent controller calls.

/** Whether the running edit is a user action (SpanUtilsKt.isUserAction). */
val SpannedText.isUserAction: Boolean get() = userActionRunning()

/** Runs block as a user action and hands back its result. */
@Suppress("UNCHECKED_CAST")
fun <T> EditableSpanned.runAsUserAction(block: EditableSpanned.() -> T): T {
    var result: Any? = null
    app.measure.runAsUserAction(this) { result = block() }
    return result as T
}

fun subText(start: Int, end: Int, text: CharSequence): String = app.measure.subText(start, end, text)

/** Runs block with the range's start once the running edit has settled. */
fun CharSequence.afterEdit(start: Int, end: Int, flags: Int, block: (Int) -> Unit) =
    addSpanWatcher(this, start, end, flags) { offset, _ -> block(offset) }

/** Runs block with the offset once the running edit has settled. */
fun CharSequence.afterEditAt(index: Int, block: (Int) -> Unit) = watchSpansAt(this, index, block)

/** SpanUtilsKt.runAsUserAction for the input connection's Java lambdas (it calls it by the facade's name). */
object UserActions {
    @JvmStatic
    fun runAsUserAction(text: EditableSpanned, block: (EditableSpanned) -> Any?): Any? =
        app.measure.runAsUserAction(text) { block(this) }
}
