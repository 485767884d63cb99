package app.richtext

import app.graphics.LinePaints
import app.graphics.ParagraphMetrics
import app.text.EditorContext
import app.text.TextRenderer
import app.text.TextRun
import app.text2.EditableSpanned

/** A span that sets the margins, spacing or alignment of the paragraphs it covers. */
interface ParagraphStyle {
    fun applyTo(metrics: ParagraphMetrics)
}

/** A span that colours the background bands of the lines it covers. */
interface LinePaintSpan {
    fun onPaint(context: EditorContext, text: EditableSpanned, paints: LinePaints)
}

/** A span laid out as its own run inside a line (an inline object). */
interface InlineSpan {
    fun createRun(renderer: TextRenderer, start: Int, end: Int): TextRun
}

/** A SpanTag span that draws in the margins of its lines, between the outer edges (the renderer's bounds) and the inner ones (the text area), from the start side. */
interface MarginSpan : SpanTag {
    fun drawMargin(canvas: editor.CanvasRenderer, top: Int, bottom: Int, outerStart: Int, innerStart: Float, innerEnd: Float, outerEnd: Int)
}

