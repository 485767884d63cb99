package app.spans

import app.text2.SpanRecord

/**
 * Span query filter over the records of a text; kind 2 keeps the records whose span is of the
 * given type when `specific` is set, and every record otherwise.
 */
class MarkerFilterFunction(
    private val kind: Int,
    private val value: Any?,
    private val specific: Boolean,
) : (SpanRecord) -> Boolean {
    override fun invoke(record: SpanRecord): Boolean = when (kind) {
        2 -> !specific || (value as Class<*>).isInstance(record.span)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
