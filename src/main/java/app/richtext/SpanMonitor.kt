package app.richtext

import app.text2.EditableSpanned

/**
 * A span told the set of spans of one type in its text whenever that set changes.
 */
interface SpanMonitor<T> {
    fun spanType(): Class<*>

    fun notifySpans(text: EditableSpanned, spans: Collection<AbstractSpan>)
}
