/*
 * Clears or sets formatting spans over a character range of a Formatter's text. For kind 0, invoke
 * gathers the spans of the applier span's class and widens the range to what each span's mode
 * covers: a line, a vertical-tab segment or the whole text. It then works out the part of each
 * span left before and after the widened range, and writes back none, one or both parts, using a
 * clone of the span when both remain. Kind 1 goes to onApply, which emits the span through the
 * formatter and may add a zero-width clone at the end of the text.
 */
package app.richtext

import app.measure.isBoundaryType
import app.measure.isValidSpanBoundary
import app.measure.shouldExpandSpan
import app.measure.spanFlowOf
import app.text2.LayoutItem
import app.text2.indexOfVerticalTab
import app.text2.lastIndexOfVerticalTab
import app.text2.lineEndOf
import app.text2.lineStartOf

/**
 * Sets [span] over a range (kind 1), or clears a range of the spans of its class (kind 0): each such span is cut down to its parts before and
 * after the range, and split in two where both parts remain.
 */
class FormatSpanApplier(private val formatter: Formatter, private val span: FormatSpan, private val kind: Int) :
    Function2<Int, Int, Unit> {
    /**
     * Kind 1 applies [span] over [start, end) (onApply); kind 0 clears [start, end); start == end is an insertion point.
     */
    override fun invoke(start: Int, end: Int) {
        // Kind 1 returns here; any other kind value runs the clearing path below.
        if (kind == 1) return span.onApply(formatter, start, end)
        val text = formatter.text
        val type = span.javaClass

        // Which spans are looked at depends on the kind of span.
        val spans: List<LayoutItem> = when {
            // DocumentSpan classes take every span of the class, whatever the range. SegmentSpan
            // and LineSpan go through spanFlowOf with 6 and 5, the same numbers as the segment and
            // line modes below. Other classes take the spans intersecting [start, end).
            DocumentSpan::class.java.isAssignableFrom(type) -> text.getAllSpansOfType(type)
            SegmentSpan::class.java.isAssignableFrom(type) -> spanFlowOf(text, start, end, 6, type)
            LineSpan::class.java.isAssignableFrom(type) -> spanFlowOf(text, start, end, 5, type)
            else -> text.getSpansIntersecting(start, end, type)
        }.toList()

        // The loop runs over the list copied by toList, which is taken before any setSpan or
        // removeSpan below.
        for (record in spans) {
            val existingSpan = record.span as FormatSpan
            val existingStart = record.start
            val existingEnd = record.end
            val existingFlags = record.flags

            // The low four bits of the flags pick the mode: 5 widens to lines, 6 to vertical-tab
            // segments, 7 to the whole text, and anything else keeps the range as given.
            val mode = existingFlags and 0xf

            // The range widened to what the span's mode covers.
            val adjustedRangeStart: Int
            val adjustedRangeEnd: Int
            when (mode) {
                5 -> {
                    adjustedRangeStart = lineStartOf(start, text)
                    // end - 1 is the last index inside the range. For an empty range it falls
                    // below the start and is clamped to it, so the end found is that of the unit
                    // holding the start.
                    adjustedRangeEnd =
                        lineEndOf(((end - 1).takeIf { it >= adjustedRangeStart } ?: adjustedRangeStart), text)
                }

                6 -> {
                    adjustedRangeStart =
                        lastIndexOfVerticalTab(start, text)
                    // This uses the same clamping as the line case, with vertical-tab bounds.
                    adjustedRangeEnd =
                        indexOfVerticalTab(((end - 1).takeIf { it >= adjustedRangeStart } ?: adjustedRangeStart), text)
                }

                7 -> {
                    adjustedRangeEnd = text.length
                    adjustedRangeStart = 0
                }

                else -> {
                    adjustedRangeStart = start
                    adjustedRangeEnd = end
                }
            }

            // 0x800: the range was widened at its start; 0x1000: at its end.
            var direction = 0
            if (adjustedRangeStart < start) {
                direction = direction or 0x800
            }
            if (end < adjustedRangeEnd) {
                direction = direction or 0x1000
            }

            // The span lies outside the range: it stays as it is.
            if (adjustedRangeEnd < existingStart || existingEnd < adjustedRangeStart) {
                // A span wholly outside the range is set again with its own bounds and flags. A
                // span that only touches the range fails the test above and goes on below; e.g.
                // span [6,10) against range [4,6) comes out with [6,10) as its right part.
                val spanStart = existingStart
                if (spanStart != -1) {
                    text.setSpan(existingSpan, spanStart, existingEnd, existingFlags)
                } else text.removeSpan(existingSpan)

                continue
            }

            // The part of the span before the range.
            var leftStart: Int
            var leftEnd: Int
            // For example, a mode-0 span [2,10) cleared over [4,6) gives a left part [2,4) here
            // and a right part [6,10) below.
            if (existingStart < adjustedRangeStart) {
                leftStart = existingStart
                leftEnd = adjustedRangeStart
            } else if (adjustedRangeStart == existingStart && (direction and 0x800) != 0 && (existingFlags and 0x800) == 0) {
                // When the span starts exactly where a range widened at its start begins, and the
                // span lacks 0x800, an empty left part at that point is kept for the checks below.
                leftStart = adjustedRangeStart
                leftEnd = leftStart
            } else {
                leftStart = -1
                leftEnd = -1
            }

            // The part of the span after the range.
            var rightStart: Int
            var rightEnd: Int
            if (adjustedRangeEnd < existingEnd) {
                rightEnd = existingEnd
                rightStart = adjustedRangeEnd
            } else if (adjustedRangeEnd == existingEnd && (direction and 0x1000) != 0 && (existingFlags and 0x1000) == 0) {
                rightStart = adjustedRangeEnd
                rightEnd = rightStart
            } else {
                rightStart = -1
                rightEnd = -1
            }

            // For line and segment modes the parts are snapped out to whole units again, which can
            // make them reach past the span or into the range; the checks below then drop them. A
            // mode-7 span covers the whole text, so nothing of it survives the clear.
            when (mode) {
                5 -> {
                    if (leftStart != -1) {
                        leftStart = lineStartOf(leftStart, text)
                        leftEnd = lineEndOf(((leftEnd - 1).takeIf { it >= leftStart } ?: leftStart), text)
                    }
                    if (rightStart != -1) {
                        rightStart = lineStartOf(rightStart, text)
                        rightEnd = lineEndOf(((rightEnd - 1).takeIf { it >= rightStart } ?: rightStart), text)
                    }
                }

                6 -> {
                    if (leftStart != -1) {
                        leftStart = lastIndexOfVerticalTab(leftStart, text)
                        leftEnd = indexOfVerticalTab(((leftEnd - 1).takeIf { it >= leftStart } ?: leftStart), text)
                    }
                    if (rightStart != -1) {
                        rightStart = lastIndexOfVerticalTab(rightStart, text)
                        rightEnd = indexOfVerticalTab(((rightEnd - 1).takeIf { it >= rightStart } ?: rightStart), text)
                    }
                }

                7 -> {
                    leftEnd = -1
                    rightEnd = -1
                    leftStart = -1
                    rightStart = -1
                }
            }

            val isInsertionPoint = start == end
            var leftFlags: Int
            var rightFlags: Int
            // At an insertion point, a part ending at the point gets 0x1000 and a part starting
            // there gets 0x800, the same bits that mark widening at the end and at the start.
            if (isInsertionPoint) {
                leftFlags =
                    if (leftEnd == start) existingFlags or 0x1000
                    else existingFlags

                rightFlags = if (rightStart == end) existingFlags or 0x800
                else existingFlags
            } else {
                leftFlags = existingFlags
                rightFlags = leftFlags
            }

            // Parts that reach beyond the span are dropped.
            if (leftStart != -1 && (leftStart < existingStart || existingEnd < leftEnd)) {
                leftEnd = -1
                leftFlags = 0
                leftStart = -1
            }

            if (rightStart != -1 && (rightStart < existingStart || existingEnd < rightEnd)) {
                rightEnd = -1
                rightStart = -1
                rightFlags = 0
            }

            // Parts that overlap the range are dropped.
            if (leftStart != -1) {
                require(adjustedRangeStart <= adjustedRangeEnd) { "the start $adjustedRangeStart is greater than the end $adjustedRangeEnd" }
                require(leftStart <= leftEnd) { "The start2 $leftStart is greater than the end2 $leftEnd" }

                // A part is dropped if it equals the range or shares at least one character with
                // it. An empty part at the range edge passes, e.g. left [4,4) against range [4,6).
                if ((adjustedRangeStart == leftStart && adjustedRangeEnd == leftEnd) || (adjustedRangeStart < leftEnd && adjustedRangeEnd > leftStart)) {
                    leftFlags = 0
                    leftEnd = -1
                    leftStart = -1
                }
            }

            // These checks run even when no right part exists, and they hold then, since -1 <= -1.
            require(adjustedRangeStart <= adjustedRangeEnd) { "the start $adjustedRangeStart is greater than the end $adjustedRangeEnd" }
            require(rightStart <= rightEnd) { "The start2 $rightStart is greater than the end2 $rightEnd" }

            if ((adjustedRangeStart == rightStart && adjustedRangeEnd == rightEnd) || (adjustedRangeStart < rightEnd && adjustedRangeEnd > rightStart)) {
                rightFlags = 0
                rightEnd = -1
                rightStart = -1
            }

            // shouldExpandSpan has the last word on each remaining part; a part it rejects is
            // dropped with its flags cleared.
            if (leftStart != -1 && !shouldExpandSpan(leftStart, leftEnd, leftFlags)) {
                leftFlags = 0
                leftEnd = -1
                leftStart = -1
            }

            if (rightStart != -1 && !shouldExpandSpan(rightStart, rightEnd, rightFlags)) {
                rightStart = -1
                rightEnd = -1
                rightFlags = 0
            }

            if (leftStart == -1 && rightStart == -1) {
                // Nothing of the span remains.
                text.removeSpan(existingSpan)
            } else if (leftStart != -1 && rightStart == -1) {
                text.setSpan(existingSpan, leftStart, leftEnd, leftFlags)
            } else if (leftStart == -1 && rightStart != -1) {
                text.setSpan(existingSpan, rightStart, rightEnd, rightFlags)
            } else if (mode != 0 && (!existingFlags.isBoundaryType()) && existingStart.isValidSpanBoundary(
                    existingEnd,
                    existingFlags,
                    text
                )
            ) {
                // When both parts remain, the mode is not 0, the flags are not a boundary type and
                // isValidSpanBoundary holds for the old bounds, the original object moves to the
                // right part and a clone takes the left.
                if (rightStart != -1) {
                    text.setSpan(existingSpan, rightStart, rightEnd, rightFlags)
                } else text.removeSpan(existingSpan)

                text.setSpan(existingSpan.clone(), leftStart, leftEnd, leftFlags)
            } else {
                // Otherwise the original keeps the left part and a clone gets the right. In the
                // [2,10) example the span becomes [2,4) and its clone [6,10), if shouldExpandSpan
                // accepted both parts.
                if (leftStart != -1) {
                    text.setSpan(existingSpan, leftStart, leftEnd, leftFlags)
                } else text.removeSpan(existingSpan)

                text.setSpan(existingSpan.clone(), rightStart, rightEnd, rightFlags)
            }
        }
    }
}

fun FormatSpan.onApply(
    formatter: Formatter,
    start: Int,
    end: Int,
) {
    formatter.emitSpanWithDirectionAndFlags(this, start, end)
    // The span has always been emitted over [start, end) first. If its kind has bit 0x80, the
    // range is non-empty and it ends at the text's end, a clone is also emitted there with zero
    // width, e.g. over [10,10) for a 10-character text.
    if (kind and 0x80 != 0 && start < end) {
        if (end == formatter.text.length) {
            formatter.emitSpanWithDirectionAndFlags(
                clone() as FormatSpan, end, end
            )
        }
    }
}
