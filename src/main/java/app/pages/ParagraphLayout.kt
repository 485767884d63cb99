package app.pages

import app.graphics.ParagraphMetrics
import app.text.EditorContext
import app.text2.BidiRuns
import app.text2.EditableSpanned

/**
 * The paragraph that one or more TextRenderers lay out in lines: its text range, and the bidi
 * runs and metrics its first measure builds (cleared when the range changes).
 */
class ParagraphLayout(val context: EditorContext, val text: EditableSpanned, var start: Int, var end: Int) {
    var bidi: BidiRuns? = null
    var measured: ParagraphMetrics? = null

    /** The bidi under the name BlockRendererController reads. */
    var bidiRuns: BidiRuns?
        get() = bidi
        set(value) { bidi = value }

    /** The metrics of the last measure; throws before the first. */
    fun measured(): ParagraphMetrics = measured ?: throw IllegalStateException("Not measured")
}
