package app.iteration

import app.text2.SpanRecord
import app.text2.SpannableEditor

/**
 * Walks the records touched in the current edit session of an editor, by index, so records
 * attached while it runs are walked too.
 */
class SpanIterator(editor: SpannableEditor) : Iterator<SpanRecord> {
    private val records = editor.registry.pendingUpdates
    private var index = 0

    override fun hasNext(): Boolean = index < records.size

    override fun next(): SpanRecord = records[index++]
}
