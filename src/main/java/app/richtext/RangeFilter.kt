package app.richtext

import app.measure.overlapsSpan
import app.text2.SpanRecord

/**
 * Span query filter over the records of a text: mode 3 keeps the attached records whose range
 * touches [start, end], mode 2 keeps those that overlap it by the rules of their span type, and
 * the empty ones among them; an empty range keeps all that touch it (the callers check its edges).
 */
class RangeFilter(private val start: Int, private val end: Int, private val mode: Int) : (SpanRecord) -> Boolean {
    override fun invoke(record: SpanRecord): Boolean = when (mode) {
        3 -> record.attachedStart != -1 && record.attachedStart <= end && record.attachedEnd >= start
        // an empty span (a caret, an edit's marker) touching the range is in it, at its ends too
        else -> start == end || record.attachedStart == record.attachedEnd || record.wrapper.overlapsSpan(start, end, record.attachedFlags)
    }
}
