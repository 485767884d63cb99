/*
 * Lays out and draws one visual line of a paragraph of spanned text, and splits the paragraph into
 * consecutive renderers that share one ParagraphLayout. measure() resets the paragraph metrics and
 * applies the ParagraphStyle spans to them, builds the bidi runs, and collects the inline span
 * tags and line colors. It then fills the line with TextRuns, one per bidi part or inline span,
 * until the width runs out, and puts runs that go against the base direction into visual order.
 * Finally it creates, updates or removes the renderers that follow it in the same paragraph.
 * measureRuns() then places the text horizontally from the alignment and insets, and drawing,
 * caret and hit-test queries walk the runs in visual order through forEachRun, which refuses to
 * run while measuring is pending.
 */
package app.text

import app.engine.getTextEngine
import app.graphics.Alignment
import app.graphics.Color
import app.graphics.LinePaints
import app.graphics.Paint
import app.graphics.PaintStyle
import app.graphics.ParagraphMetrics
import graphics.Point
import app.measure.MeasureChecks
import app.measure.MeasureSpecUtils
import app.pages.ParagraphLayout
import app.richtext.InlineSpan
import app.richtext.LinePaintSpan
import app.richtext.ParagraphStyle
import app.richtext.SpanTag
import app.spans.SpanHelper
import app.spans.spansInRange
import app.text2.Affinity
import app.text2.BidiRuns
import app.text2.EditableSpanned
import app.text2.LayoutItemComparator
import app.text2.MeasureMode
import app.text2.TextDirection
import app.text2.TextIndex
import app.text2.checkRange
import app.text2.isLineBreakAt
import app.text2.lineEndOf
import app.text2.lineStartOf
import editor.CanvasRenderer
import kotlin.math.max
import kotlin.math.min

/**
 * One line of a paragraph showing the range [start, end). Every renderer of the same paragraph
 * holds the identical [paragraph] object, and identity on that object is how firstInParagraph,
 * isFirst and isLast find where the paragraph begins and ends.
 */
class TextRenderer(
    context: EditorContext,
    @JvmField val text: EditableSpanned,
    @JvmField var start: Int,
    @JvmField var end: Int,
    val paragraph: ParagraphLayout
) : Renderer(context) {

    /**
     * Assigned in measure. A color equal to Color(0) means that area of the line is not painted.
     */
    lateinit var linePaint: LinePaints

    /**
     * Offsets from left() of the text's start and end edges, set by measureRuns from the alignment
     * and the insets.
     */
    var startOffset = 0f
    var endOffset = 0f
    val startX: Float get() { return left() + startOffset }
    val endX: Float get() { return left() + endOffset }
    /**
     * Baseline distance from top(): the largest run ascent, plus spaceBefore on the paragraph's
     * first line; draw passes top() + verticalOffset to drawText.
     */
    @JvmField var verticalOffset = 0f
    /**
     * Sum of the run widths, set by measure; measureRuns aligns this width within the available
     * width.
     */
    var width = 0f

    var inlineSpans: List<SpanTag> = emptyList()
    /**
     * Runs in visual order once measure has reordered the stretches against the base direction.
     */
    var runs: Array<TextRun> = emptyArray()

    /**
     * One paint is shared by the three line areas; its color is set before each rectangle is
     * drawn.
     */
    val linePaintStyle = Paint().apply {
        style = PaintStyle.FILL_AND_STROKE
        strokeWidth = 1f
    }

    /**
     * Builds a fresh ParagraphLayout over the same range, so this renderer becomes the first one
     * of a new paragraph.
     */
    constructor(context: EditorContext, text: EditableSpanned, start: Int, end: Int)
        : this(context, text, start, end, ParagraphLayout(context, text, start, end))

    init {
        // Only one InlineRenderController is attached per text, however many renderers share it.
        if (text.getLastSpan(InlineRenderController::class.java) == null)
            SpanHelper.attach(text, InlineRenderController(context))
        // Measuring is needed only when a text engine exists for this text.
        needsMeasure = getTextEngine(text) != null
        // A line of text takes input (taps place the caret there).
        handlesInput = true
    }

    /** A line of text can take the focus. */
    override fun isFocusable(): Boolean = true

    /**
     * Set by measure and cleared by updateRangeInParagraph, so reading it between those two calls
     * throws.
     */
    val bidi: BidiRuns get() = paragraph.bidi ?: throw IllegalStateException("Not initialized")

    /**
     * Only bidi base levels 0 and 1 are mapped; any other level throws.
     */
    val textDirection: TextDirection get() = when (bidi.bidi.baseLevel) {
        0 -> TextDirection.LEFT_TO_RIGHT
        1 -> TextDirection.RIGHT_TO_LEFT
        else -> throw AssertionError("Unknown value ${bidi.bidi.baseLevel}")
    }

    /**
     * Paragraph margin plus the first-line or other-line margin. For example, startMargin 10 with
     * firstStartMargin 20 gives an inset of 30 on the first line, while later lines use
     * otherStartMargin instead.
     */
    val startInset: Float get() {
        val metrics = paragraph.measured()
        return metrics.startMargin +
                if (isFirst) paragraph.measured().firstStartMargin else paragraph.measured().otherStartMargin
    }

    val endInset: Float get() {
        val metrics = paragraph.measured()
        return metrics.endMargin +
                if (isFirst) paragraph.measured().firstEndMargin else paragraph.measured().otherEndMargin
    }

    /** The end of the renderer without a trailing line break. */
    val contentEnd: Int get() {
        // For the range [5, 10) with '\n' at 9 this yields 9; an empty range is returned
        // unchanged.
        if (start < end) {
            val last = text.getOrNull(end - 1)
            if (last == '\n' || last == '\u000b' || last == '\u2028') return end - 1
        }
        return end
    }

    /**
     * Walks back through the previous siblings for as long as they share this paragraph object,
     * and returns the earliest one.
     */
    val firstInParagraph: TextRenderer get() {
        var other = this
        while (true) {
            val previous = other.previous as? TextRenderer ?: return other
            if (paragraph !== previous.paragraph) return other
            other = previous
        }
    }

    val isFirst: Boolean get() = this === firstInParagraph

    /**
     * Walks forward to the paragraph's final renderer and checks whether that renderer is this
     * one.
     */
    val isLast: Boolean get() {
        var other = this
        while (true) {
            val next = other.next as? TextRenderer
            if (next == null || paragraph !== next.paragraph) return this === other
            other = next
        }
    }

    /**
     * The end is inclusive so that a caret placed after the last character is accepted.
     */
    private fun requireInRange(index: TextIndex) {
        require(index.absoluteIndex in start..end) {
            "This TextRenderer[$start, $end] doesn't contain index $index"
        }
    }

    /**
     * Walks the runs in visual order, passing each run with its range,
     * its horizontal bounds and whether it is the last run.
     */
    private inline fun forEachRun(
        block: (run: TextRun, start: Int, end: Int, left: Float, right: Float, isLast: Boolean) -> Unit
    ) {
        // For LTR the walk starts at startX and moves right; for RTL it starts at endX and moves
        // left. For example, with RTL, endX 200 and run widths 50 and 30, the bounds are [150,
        // 200] and then [120, 150].
        check(!needsMeasure()) { "The content can't be traversed while the renderer needs measuring" }
        val isLtr = bidi.isLtr
        var x = if (isLtr) startX else endX
        for (i in runs.indices) {
            val run = runs[i]
            val runStart = run.startOffset
            val runEnd = run.endOffset
            val runWidth = run.layout.width
            val isLast = i == runs.size - 1
            if (isLtr) {
                val right = x + runWidth
                block(run, runStart, runEnd, x, right, isLast)
                x = right
            } else {
                val left = x - runWidth
                block(run, runStart, runEnd, left, x, isLast)
                x = left
            }
        }
    }

    /** Calls [block] with the run that holds [index] and the run's left edge. */
    private inline fun forEachRunAt(index: TextIndex, block: (run: TextRun, left: Float) -> Unit) {
        // With runs [0, 5) and [5, 9), a DOWNSTREAM index 5 matches the second run and an UPSTREAM
        // index 5 matches the first. Callers return from inside the block, so the first match
        // wins.
        requireInRange(index)
        forEachRun { run, runStart, runEnd, left, _, isLast ->
            val offset = index.absoluteIndex
            // A downstream index at a run's end belongs to the next run, unless this run is the last
            if (offset in runStart..runEnd &&
                !(offset == runEnd && index.affinity == Affinity.DOWNSTREAM && !isLast)
            ) {
                block(run, left)
            }
        }
    }

    /** Calls [block] with each part of the range [from, to) that lies within a single bidi run. */
    private inline fun forEachBidiPart(from: Int, to: Int, block: (partStart: Int, partEnd: Int) -> Unit) {
        // A non-empty range is clipped to each bidi run it overlaps, so [2, 7) over runs [0, 4)
        // and [4, 9) gives [2, 4) and then [4, 7). An empty range matches a run it lies inside, or
        // a run whose start or limit it sits on when that run follows the base direction or is the
        // first or last run.
        val bidi = bidi
        checkRange(from, to, text)
        require(bidi.start <= from && from <= bidi.limit) { "The start $from is not inside the bidi $bidi" }
        require(bidi.start <= to && to <= bidi.limit) { "The end $to is not inside the bidi $bidi" }
        for (run in 0 until bidi.runCount) {
            val runStart = bidi.runStart(run)
            val runLimit = bidi.runLimit(run)
            val runRtl = bidi.isRunRtl(run)
            if (from == to) {
                val baseRtl = bidi.isRtl
                if (from == runStart && (runRtl == baseRtl || run == 0) ||
                    from == runLimit && (runRtl == baseRtl || run == bidi.lastRunIndex) ||
                    runStart + 1 <= from && from < runLimit
                ) {
                    block(from, to)
                }
            } else {
                require(from <= to) { "the start $from is greater than the end $to" }
                require(runStart <= runLimit) { "The start2 $runStart is greater than the end2 $runLimit" }
                if (from == runStart && to == runLimit || from < runLimit && to > runStart) {
                    block(max(from, runStart), min(to, runLimit))
                }
            }
        }
    }

    fun getCursorPoint(index: TextIndex): Point {
        requireInRange(index)
        // Keeps asking the engine to lay out until this renderer is measured and laid out, or
        // until it is detached.
        while (isAttached && (needsMeasure() || !isLaidOut))
            context.engine.layout2()
        if (!isAttached) throw IllegalStateException("The TextRenderer is not attached")

        // We have an index which is the renderer's boundary
        if (contentEnd < end && index.absoluteIndex == end) {
            return if (bidi.isRtl) Point(left(), top())
            else Point(right(), top())
        }

        forEachRunAt(index) { run, left ->
            return run.getCursorPosition(index, left)
        }
        // Reached only if no run holds the index.
        throw AssertionError()
    }

    // The calls in the form the cursor drawers make them: a packed index (TextIndex.index), the line's top.
    fun getCursorPoint(index: Int): app.geometry.Offset = getCursorPoint(TextIndex(index)).let { app.geometry.Offset(it.x, it.y) }

    /**
     * Wraps the index in a TextIndex with its default affinity.
     */
    fun getXForIndex(index: Int): Float = getHorizontal(TextIndex(index))

    /**
     * Both this and getLineIndex report the line's top() coordinate.
     */
    fun getLineY(): Int = top()

    /** The line's place as the cursor drawer compares it with the vertical scroll: its top. */
    fun getLineIndex(): Int = top()

    fun hasLayout(): Boolean = !needsLayout()

    /**
     * Unlike getCursorPoint this does not force a layout, so forEachRun throws if the renderer
     * still needs measuring.
     */
    fun getHorizontal(index: TextIndex): Float {
        requireInRange(index)
        forEachRunAt(index) { run, _ ->
            return run.getHorizontal(index)
        }
        throw AssertionError()
    }

    fun getIndexAt(x: Float): Int {
        while (isAttached && (needsMeasure() || !isLaidOut))
            context.engine.layout2(true)
        if (!isAttached) throw IllegalStateException("The TextRenderer is not attached")

        // Clamps x to the text's bounds, so a tap in a margin maps to the nearest edge. For
        // example, with startX 20 and endX 180, x 5 is treated as 20.
        val x = x.coerceIn(startX, endX)
        forEachRun { run, _, _, left, right, _ ->
            if (left <= x && x <= right) return run.getOffsetForHorizontal(x - left)
        }
        throw AssertionError()
    }

    /**
     * Moves the paragraph, and this first renderer, to a new range. It clears the cached metrics
     * and bidi and invalidates for a remeasure, then removes every other renderer of the paragraph
     * so the next measure rebuilds them.
     */
    fun updateRangeInParagraph(start: Int, end: Int) {
        checkRange(start, end, text)
        if (!isFirst) throw IllegalStateException("only the first paragraph renderer can be updated")
        val paragraph = this.paragraph
        paragraph.measured = null
        paragraph.bidi = null
        checkRange(start, end, paragraph.text)
        paragraph.start = start
        paragraph.end = end
        paragraph.bidi?.also {
            if (end - start != it.limit - it.start)
                throw IllegalArgumentException("The length of the range can not be changed")
            it.start = start
            it.limit = end
        }
        this.start = start
        this.end = end
        invalidate(needsRemeasure = true)
        var textRenderer: TextRenderer = firstInParagraph
        do {
            val next = textRenderer.next
            if (textRenderer !== this) {
                // The active span is detached before it is taken out of its parent's children.
                if (textRenderer === textRenderer.context.engine.activeSpan) textRenderer.detach()
                textRenderer.parent?.children?.remove(textRenderer)
            }
        } while ((next as? TextRenderer)?.also { textRenderer = it }?.paragraph === paragraph)
    }

    override fun draw(canvas: CanvasRenderer) {
        if (needsMeasure()) return
        // The top color fills the text area between startX and endX.
        if (linePaint.top != Color(0)) {
            linePaintStyle.color = linePaint.top
            canvas.drawRect(startX.toInt(), top(), endX.toInt(), bottom(), linePaintStyle)
        }
        if (linePaint.middle != Color(0)) {
            // The middle color fills the start-side margin: from left() to startX for LTR, and
            // from endX to right() for RTL.
            linePaintStyle.color = linePaint.middle
            when (textDirection) {
                TextDirection.LEFT_TO_RIGHT -> canvas.drawRect(left(), top(), startX.toInt(), bottom(), linePaintStyle)
                TextDirection.RIGHT_TO_LEFT -> canvas.drawRect(endX.toInt(), top(), right(), bottom(), linePaintStyle)
            }
        }
        if (linePaint.bottom != Color(0)) {
            // The bottom color fills the end-side margin, mirrored the same way as the middle
            // color.
            linePaintStyle.color = linePaint.bottom
            when (textDirection) {
                TextDirection.LEFT_TO_RIGHT -> canvas.drawRect(endX.toInt(), top(), right(), bottom(), linePaintStyle)
                TextDirection.RIGHT_TO_LEFT -> canvas.drawRect(left(), top(), startX.toInt(), bottom(), linePaintStyle)
            }
        }

        forEachRun { run, _, _, left, _, _ ->
            canvas.drawText(run.layout, left, top() + verticalOffset)
        }

        val top = top()
        val bottom = bottom()
        val outerStart: Int
        val innerStart: Float
        val innerEnd: Float
        val outerEnd: Int
        // Orders the edges from the line's start to its end in reading direction, so spans can
        // draw margins the same way for either direction.
        if (bidi.isLtr) {
            outerStart = left()
            innerStart = startX
            innerEnd = endX
            outerEnd = right()
        } else {
            outerStart = right()
            innerStart = endX
            innerEnd = startX
            outerEnd = left()
        }

        // Margins are drawn only when the line has a start or end inset.
        if (startInset != 0f || endInset != 0f) {
            for (span in inlineSpans) {
                span.drawMargin(canvas, top, bottom, outerStart, innerStart, innerEnd, outerEnd)
            }
        }
    }

    override fun measureRuns() {
        if (needsMeasure()) return
        val isLtr = bidi.isLtr
        // The text width is capped at the available width, and leftover is the free space that
        // remains.
        val alignWidth = width.coerceAtMost(availableWidth())
        val leftover = availableWidth() - alignWidth
        var left = if (isLtr) startInset else endInset
        var right = if (isLtr) endInset else startInset

        // we should now shrink it to fit available width
        val potentialLeftover = left + right - leftover

        if (potentialLeftover > 0) {
            // we want them to both be 0 or greater,
            // pull in both sides by half the excess
            val excess = potentialLeftover / 2
            left -= excess
            right -= excess

            // could have gone to negative,
            // reset the negative value to zero
            // while decreasing the other.
            if (left < 0) {
                right += left
                left = 0f
            } else if (right < 0) {
                left += right
                right = 0f
            }
        }
        // attempt to fit into left-over space
        //   if left-over space is large enough
        var maxWidth = leftover - (left + right)

        // Without an alignment style, the text aligns to the base direction's start.
        var alignR = paragraph.measured().alignment
        if (alignR == null) {
            alignR = if (bidi.isLtr) Alignment.LEFT
            else Alignment.RIGHT
        }
        when (alignR) {
            Alignment.LEFT -> {
                startOffset = left
                endOffset = left + alignWidth
            }
            Alignment.RIGHT -> {
                endOffset = availableWidth() - right
                startOffset = endOffset - alignWidth
            }
            Alignment.CENTER -> {
                // For example, leftover 20 with insets 5 and 5 gives maxWidth 10, halved to 5, so
                // startOffset is 10.
                maxWidth /= 2
                startOffset = maxWidth + left
                endOffset = startOffset + alignWidth
            }
            else -> TODO()
        }
        forEachRun { _, _, _, _, _, _ -> }
    }

    override fun measure(widthMeasureSpec: Long, heightMeasureSpec: Long): Long {
        val children = children
        children.clear()
        val paragraph = paragraph
        // Metrics start from defaults each time, then each ParagraphStyle over the paragraph's
        // range applies to them in the order spansInRange yields them.
        val metrics = ParagraphMetrics()
        metrics.alignment = null
        metrics.startMargin = 0f
        metrics.endMargin = 0f
        metrics.firstStartMargin = 0f
        metrics.firstEndMargin = 0f
        metrics.otherStartMargin = 0f
        metrics.otherEndMargin = 0f
        metrics.spaceBefore = 0f
        metrics.spaceAfter = 0f
        metrics.lineSpacing = 1f
        for (style in spansInRange(paragraph.text, paragraph.start, paragraph.end, ParagraphStyle::class.java)) {
            style.applyTo(metrics)
        }
        paragraph.measured = metrics

        // The bidi runs cover whole lines: from the start of the line holding paragraph.start to
        // the end of the line holding its last character. The coercion keeps an empty paragraph at
        // its start.
        paragraph.bidi = BidiRuns(
            paragraph.text,
            lineStartOf(paragraph.start, paragraph.text),
            lineEndOf((paragraph.end - 1).coerceAtLeast(paragraph.start), paragraph.text), null
        )

        inlineSpans = spansInRange(text, start, end, SpanTag::class.java).toList()

        val linePaint = LinePaints()
        linePaint.top = Color(0)
        linePaint.middle = Color(0)
        linePaint.bottom = Color(0)
        for (s in text.spans(start, end, LinePaintSpan::class.java)) {
            val span = s.span
            val spanStart = s.start
            val spanEnd = s.end
            // Colors are saved before onPaint so each one can be reverted where the span does not
            // reach.
            val old = linePaint.top
            val middle = linePaint.middle
            val bottom = linePaint.bottom
            (span as LinePaintSpan).onPaint(context, text, linePaint)
            // Each color stays only where the span covers the matching part of the line
            if (spanStart > start || contentEnd > spanEnd) linePaint.top = old
            // Top is kept only if the span covers the whole of [start, contentEnd]; middle is kept
            // only if the span covers start.
            if (spanStart > start || start > spanEnd) linePaint.middle = middle
            val lineEnd = contentEnd
            // Bottom is kept only if spanStart <= contentEnd < spanEnd. For example, the line [10,
            // 20) with the span [12, 30) reverts top and middle but keeps bottom.
            if (spanStart > lineEnd || lineEnd >= spanEnd) linePaint.bottom = bottom
        }

        this.linePaint = linePaint

        val textRuns = ArrayList<TextRun>()

        val specMode = MeasureSpecUtils.getMode(widthMeasureSpec)
        // The low 31 bits carry the size; UNSPECIFIED is treated as Int.MAX_VALUE.
        val specUnchecked = widthMeasureSpec.toInt() and 0x7fffffff
        val specSize: Long = when (MeasureSpecUtils.getMode(widthMeasureSpec)) {
            MeasureMode.EXACTLY, MeasureMode.AT_MOST -> specUnchecked.toLong()
            MeasureMode.UNSPECIFIED -> Int.MAX_VALUE.toLong()
        }
        MeasureChecks.check(specSize.toInt(), specMode)
        // Width left for runs once both insets are removed, never below zero.
        var remainingSpace = (specSize - startInset.toInt() - endInset.toInt()).coerceAtLeast(0L)

        // A line break that ends the paragraph is excluded from the runs.
        var limit = if (paragraph.start < paragraph.end && (paragraph.end - 1) isLineBreakAt text) {
            paragraph.end - 1
        } else paragraph.end
        var nextStart = paragraph.end
        // A line separator ends this renderer, the rest goes to the next one
        for (i in start until limit) {
            if (text[i] == '\u2028') {
                // The next renderer starts right after the separator.
                nextStart = i + 1
                limit = i
                break
            }
        }

        // Only non-empty inline spans lying wholly inside [start, limit) are kept, sorted by the
        // layout order.
        val inlineRanges = text.spans(start, limit, InlineSpan::class.java)
            .filter { it.start < it.end }
            .filter { start <= it.start && it.end <= limit }
            .toList()
            .toTypedArray()
        inlineRanges.sortWith(LayoutItemComparator.DEFAULT_ORDER)

        /** Adds the run of [partStart, partEnd) and returns where the line stops, or -1 when it goes on. */
        fun addPart(partStart: Int, partEnd: Int): Int {
            // Once the space has gone negative, nothing more is added and the line stops here.
            if (remainingSpace < 0) return partStart
            // The remaining space is passed as the run's width limit; a run ending before partEnd
            // broke early, and the next line resumes there.
            val run = TextRun(this, partStart, partEnd, remainingSpace.toFloat())
            remainingSpace -= run.layout.width.toInt()
            // The first run is always kept even if it is too wide. For example, with earlier runs
            // and 30 left, a 40-wide run starting with a non-space ends the line at partStart.
            if (remainingSpace < 0 && textRuns.isNotEmpty()) {
                // Only whitespace may hang past the available width
                if (!text[partStart].isWhitespace()) return partStart
                textRuns.add(run)
            } else {
                textRuns.add(run)
            }
            if (run.endOffset < partEnd) return run.endOffset
            return -1
        }

        var position = start
        // Text before each inline span is split into bidi parts, and each span gets its own run; a
        // span starting before the current position is skipped. The block yields where this line
        // ends.
        val newEnd = run measure@{
            for (range in inlineRanges) {
                if (position < range.start) {
                    forEachBidiPart(position, range.start) { partStart, partEnd ->
                        val stop = addPart(partStart, partEnd)
                        if (stop != -1) return@measure stop
                    }
                } else if (range.start < position) {
                    continue
                }
                val spanStart = range.start
                val spanEnd = range.end
                // An inline span is not started once the space is exhausted; it begins the next
                // line instead.
                if (remainingSpace < 0) return@measure spanStart
                val span = range.span as InlineSpan
                val spanRun = span.createRun(this, spanStart, spanEnd)
                textRuns += spanRun
                remainingSpace -= spanRun.layout.width.toInt()
                position = spanEnd
            }
            // The tail after the last span is added. An empty tail is passed only when there are
            // no inline spans, so an empty line still gets a run.
            if (position < limit || position == limit && inlineRanges.isEmpty()) {
                forEachBidiPart(position, limit) { partStart, partEnd ->
                    val stop = addPart(partStart, partEnd)
                    if (stop != -1) return@measure stop
                }
            }
            // Everything fitted, so the line ends at the paragraph end or after the separator.
            nextStart
        }
        end = newEnd

        if (textRuns.isEmpty()) {
            // No runs is allowed only for an empty range or a range holding just a line break;
            // that case gets one run with no width limit.
            if (start != end && (end - start != 1 || !(start isLineBreakAt text)))
                throw IllegalStateException("A TextRenderer can't be empty")
            textRuns.add(TextRun(this, start, end, null))
        }
        runs = textRuns.toTypedArray()

        // Reverse the order of each stretch of runs that goes against the base direction.
        val baseRtl = bidi.isRtl
        // Marks the first run of a stretch against the base direction. When a run in the base
        // direction follows, the stretch is reversed by swapping from both ends inward. For
        // example, in LTR, A(L) B(R) C(R) D(L) becomes A C B D.
        var dirTransitionPoint = -1
        for (i in runs.indices) {
            val bidiRunIndex = bidi.runIndexOf(TextIndex(runs[i].startOffset, Affinity.DOWNSTREAM))
            val dirRtl = bidi.isRunRtl(bidiRunIndex)
            if (dirRtl != baseRtl && dirTransitionPoint == -1) {
                dirTransitionPoint = i
            } else if (dirRtl == baseRtl && dirTransitionPoint != -1) {
                var j = i - 1
                while (j > dirTransitionPoint) {
                    val tmp = runs[j]
                    runs[j] = runs[dirTransitionPoint]
                    runs[dirTransitionPoint] = tmp
                    j--
                    dirTransitionPoint++
                }
                dirTransitionPoint = -1
            }
        }
        // Reverses a stretch that runs to the end of the line.
        if (dirTransitionPoint != -1) {
            var j = runs.size - 1
            while (j > dirTransitionPoint) {
                val tmp = runs[j]
                runs[j] = runs[dirTransitionPoint]
                runs[dirTransitionPoint] = tmp
                j--
                dirTransitionPoint++
            }
        }

        width = 0f
        verticalOffset = 0f
        for (run in runs) {
            val layout = run.layout
            width += layout.width
            verticalOffset = max(layout.ascent, verticalOffset)
        }
        if (isFirst) verticalOffset += paragraph.measured().spaceBefore

        val paragraphEnd = paragraph.end
        if (end == paragraphEnd) {
            // This renderer reaches the paragraph's end, the following ones of the paragraph go
            var next = this.next
            while (next is TextRenderer) {
                if ((next.previous as? TextRenderer)?.paragraph !== next.paragraph) break
                val following = next.next
                next.parent?.children?.remove(next)
                next = following
            }
        } else {
            // A following renderer of the same paragraph is reused for the rest [end,
            // paragraphEnd); otherwise a new renderer sharing this paragraph is inserted after
            // this one.
            val next = this.next as? TextRenderer
            if (next != null && (next.previous as? TextRenderer)?.paragraph === next.paragraph) {
                next.start = end
                next.end = paragraphEnd
                next.invalidate(false)
            } else {
                val textRenderer = TextRenderer(context, text, end, paragraphEnd, paragraph)
                val parent = parent ?: throw IllegalStateException("This renderer doesn't have a parent")
                parent.children.addAfter(this, textRenderer)
            }
        }

        // The measured width is the insets plus the run widths, each truncated to an integer, then
        // resolved against the width spec.
        val horizontalInsets = startInset + endInset
        var runsWidth = 0
        for (run in runs) {
            runsWidth += run.layout.width.toInt()
        }
        val measuredWidth = MeasureSpecUtils.resolveSize((horizontalInsets + runsWidth).toInt(), widthMeasureSpec)

        if (runs.isEmpty())
            throw IllegalStateException("The TextRenderer's content must be initialized before calling this function")
        var lineHeight = 0f
        for (run in runs) {
            lineHeight = max(run.layout.height, lineHeight)
        }
        // Height is the tallest run times lineSpacing, plus spaceBefore on the first line and
        // spaceAfter on the last line.
        var height = lineHeight * paragraph.measured().lineSpacing
        if (isFirst) height += paragraph.measured().spaceBefore
        if (isLast) height += paragraph.measured().spaceAfter
        for (child in children) {
            height = max(child.height(), height)
        }
        val measuredHeight = MeasureSpecUtils.resolveSize(height.toInt(), heightMeasureSpec)
        return MeasureResult.create(MeasureStatus.COMPLETELY_MEASURED, measuredWidth, measuredHeight)
    }

    override fun toString(): String {
        return "TextRenderer[start: $start, end: $end, " +
                "text: \'${text.textInRange(start, end)}\']"
    }
}
