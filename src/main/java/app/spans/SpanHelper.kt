package app.spans

import app.richtext.AbstractSpan
import app.text2.EditableSpanned
import app.text2.SpannedText

/** The spans of one type that lie in [start, end) of a text, in the text's order. */
fun <T> spansInRange(text: SpannedText, start: Int, end: Int, type: Class<T>): Sequence<T> =
    text.getSpansInRange(start, end, type).map { type.cast(it.span) }

/** Puts a helper span over the whole text. */
object SpanHelper {
    fun attach(text: EditableSpanned, span: AbstractSpan) = text.setSpanOverAll(span, 0)
}
