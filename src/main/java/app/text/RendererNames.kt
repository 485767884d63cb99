package app.text

import app.text2.BidiRuns
import app.text2.LayoutItem
import app.text2.SpannedText

// The renderers' names for members that stand under other names (one implementation each).

/** The placed spans of one type in [start, end): getSpansInRange. */
fun SpannedText.spans(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> = getSpansInRange(start, end, type)

/** A bidi run's bounds and last index: getRunStart, getRunLimit, lastRunIndex(). */
fun BidiRuns.runStart(run: Int): Int = getRunStart(run)
fun BidiRuns.runLimit(run: Int): Int = getRunLimit(run)
val BidiRuns.lastRunIndex: Int get() = lastRunIndex()

/** A new range for a paragraph's first renderer: updateRangeInParagraph. */
fun TextRenderer.updateRange(start: Int, end: Int) = updateRangeInParagraph(start, end)

/** Marks the renderer for a new measure, its parents too when needsRemeasure: requestRemeasure. */
fun Renderer.invalidate(needsRemeasure: Boolean) = requestRemeasure(needsRemeasure)

/** StrokeStyle's width under the name the renderer sets. */
var graphics.StrokeStyle.strokeWidth: Float
    get() = width
    set(value) { width = value }

/** The text offset of an index (its affinity aside). */
val app.text2.TextIndex.absoluteIndex: Int get() = offset

/** A run's x for an index: getCursorHorizontal of its offset. */
fun TextNode.getHorizontal(index: app.text2.TextIndex): Float = getCursorHorizontal(index.offset)

/** The bidi run holding an index: an upstream index belongs with the character before it. */
fun BidiRuns.runIndexOf(index: app.text2.TextIndex): Int =
    runIndexOf(if (index.affinity == app.text2.Affinity.UPSTREAM && index.offset > start) index.offset - 1 else index.offset)

/** The engine's root renderer, as BlockRendererController takes it (one class: DefaultMeasurePolicy). */
typealias HandlerCallback = DefaultMeasurePolicy

/** A run's caret position for a packed index: getCursorPosition(int, originX). */
fun TextNode.getCursorPosition(index: app.text2.TextIndex, originX: Float): graphics.Point = getCursorPosition(index.index, originX)

/** Takes the editor's focus off its renderers (the focused one is leaving the tree). */
fun Renderer.detach() = context.engine.setHighlightSpan(null)

/** Inserts a renderer after another in a child list (getChildren is the NodeList): insertAfter. */
fun MutableList<Renderer>.addAfter(after: Renderer, element: Renderer) = (this as NodeList).insertAfter(after, element)

/** The index and its affinity as text: TextIndex.formatIndex. */
fun app.text2.TextIndex.formatIndex(): String = app.text2.TextIndex.formatIndex(index)

/** The margin a tag span draws, if it is a MarginSpan. */
fun app.richtext.SpanTag.drawMargin(canvas: editor.CanvasRenderer, top: Int, bottom: Int, outerStart: Int, innerStart: Float, innerEnd: Float, outerEnd: Int) {
    (this as? app.richtext.MarginSpan)?.drawMargin(canvas, top, bottom, outerStart, innerStart, innerEnd, outerEnd)
}
