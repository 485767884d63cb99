package app.watch

import app.measure.addSpanWatcher

/**
 * Hands the range start..end, as it stands once the running edit has settled, to block
 * (SpanUtilsKt.addSpanWatcher with the given span flags).
 */
fun CharSequence.watchEdit(start: Int, end: Int, flags: Int, block: (Any?) -> Any?) =
    addSpanWatcher(this, start, end, flags) { from, to -> block(from..to) }
