/*
 * Computes and applies automatic indentation for one attached text, using indent start and end
 * spans that getIndentData2 pairs into IndentRange objects sorted by line. computeIndentText turns
 * those ranges into the indent string for one line, and applyIndentRange rewrites only the part of
 * that line's leading whitespace that differs from it. onInsert detects the indent unit once, on
 * the first user edit, and stores it in cachedIndent for computeIndentText. It also applies
 * indentMode when one whitespace character is deleted, through applyIndent. findUpstreamOffset and
 * findDownstreamOffset choose the end-of-line and start-of-line targets that moveSelection applies
 * through temporary marker spans. The detached flag, cleared by onAttach and set by onClear, gates
 * getIndentData2, which every indent computation goes through.
 */
package app.indent

import app.common.now
import app.common.removeFirstMatch
import app.richtext.AbstractSpan
import app.richtext.CounterListener
import app.richtext.FormatterHost
import app.richtext.KeyHandler
import app.richtext.MarkSpan
import app.richtext.SpanCacher
import app.richtext.SpanCloseListener
import app.cursor.CursorSelection
import app.cursor.CursorSpan3
import app.cursor.SelectionSide
import app.edit.afterEdit
import app.edit.afterEditAt
import app.edit.isUserAction
import app.edit.runAsUserAction
import app.edit.subText
import app.indent.ReindentJob as ActionHandler
import app.spans.handleVerticalMotion
import app.text.EditorContext
import app.text2.Affinity
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.KeyEvent2
import app.text2.SpanData
import app.text2.TextIndex
import app.text2.VerticalMotion
import app.text2.checkRangeOf
import app.text2.isLineBreakAt
import app.text2.lineEndOf
import app.text2.lineEndWithoutNewline
import app.text2.lineStartOf
import app.util.Holder
import app.util.isWhitespaceOrSpace
import app.indent.IndentUtils.leadingWhitespace as applyIndentText
import app.watch.watchEdit

import app.util.IndentSpansDelegate as H1_2

import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Handles automatic indentation based on the [IndentRange]s of the text.
 *
 * It detects the indent unit used by the text, rebuilds the indentation of lines,
 * handles the deletion of whitespace according to [indentMode] and moves the
 * selection to the start or end of a line's content.
 *
 * @property text The text this span is attached to.
 */
class IndentController(
    @JvmField val text: EditableSpannable
): AbstractSpan(), KeyHandler, SpanCloseListener, CounterListener, FormatterHost {

    /**
     * True while the span is cleared from its text.
     */
    var detached: Boolean = false

    /**
     * Indent unit detected from the text.
     */
    var cachedIndent: String? = null

    /**
     * Indentation unit (default: 4 spaces).
     */
    var indentUnit: String = "    "

    /**
     * Enables the use of the detected indent unit.
     */
    val autoIndent = true

    /**
     * If false, a line outside any indent range copies the indentation of the previous line.
     */
    var keepLineIndent: Boolean = true


    /**
     * Whitespace deletion behavior mode.
     */
    var indentMode: IndentDeleteMode = IndentDeleteMode.NORMAL


    /**
     * Indentation spans of the text.
     */
    val indentData: Array<SpanData> by H1_2(Ref.ObjectRef<SpanCacher>(), text, false)

    /**
     * Spans of the text that hold no code.
     */
    val nonCode: Array<SpanData> by Holder(Ref.ObjectRef<SpanCacher>(), text)

    /**
     * Whether the indent unit still has to be detected from the text.
     */
    var needsRecalc: Boolean = true

    /**
     * Attaching to any text other than the one given to the constructor throws, so one instance
     * serves one text only. A successful attach clears detached, so getIndentData2 works again
     * after an onClear.
     */
    override fun onAttach(spanned: EditableSpanned, where: Int, start: Int, end: Int, flag: Boolean) {
        if (spanned !== text) {
            throw IllegalStateException("This span is not reusable")
        }
        detached = false
    }

    /**
     * Handles key down and repeated key events.
     */
    override fun handleKeyEvent(
        context: EditorContext,
        text: EditableSpanned,
        event: KeyEvent2
    ): Boolean {
        // Any key action other than DOWN or MULTIPLE returns false at once, and nothing else is
        // done for it.
        if (event.action != VerticalMotion.DOWN && event.action != VerticalMotion.MULTIPLE) {
            return false
        }

        // The handling runs inside runAsUserAction on the text. onInsert and onReplace test that
        // text's isUserAction before they act.
        return text.runAsUserAction { handleVerticalMotion(event, text, this@IndentController) }
    }


    /**
     * Builds the indent string for the line holding pos from three things: the leading whitespace
     * of the best-matching earlier range's start line, a count of indent levels taken from the
     * rules, and a unit that is cachedIndent when set and indentUnit otherwise.
     */
    fun computeIndentText(pos: Int, indents: Array<IndentRange>): String {
        now()
        val text = text

        val lineStart = lineStartOf(pos, text)
        val contentStart = if (lineStart >= 0 && lineStart < text.content.length) {
            var end = text.content.length
            for (i in lineStart until text.content.length) {
                val ch = text.content[i]
                if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                    end = i
                    break
                }
            }
            end
        } else {
            lineStart
        }

        // Closest indent point before the line's content
        val nearest = indents.asSequence()
            .flatMap { sequenceOf(it.startPoint, it.endPoint) }
            .filterNotNull()
            .filter { it.start <= contentStart }
            .sortedWith(Comparator { first: Range, second: Range -> second.start.compareTo(first.start) })
            .firstOrNull()

        // cachedIndent stays null until onInsert has found a unit, and while it is null indentUnit
        // is used.
        val unit = if (!autoIndent) indentUnit else cachedIndent ?: indentUnit

        // Range that was opened or closed last before this line
        val bestRange = indents.asSequence()
            .filter { it.startPoint.start < lineStart }
            .filter { it.endPoint !== nearest }
            .filter { range -> range.endPoint?.start != lineStart }
            .maxByOrNull { range ->
                val endPoint = range.endPoint
                // Ranges already closed before this line rank by where they closed, and open ones
                // rank by where they opened. So the winner is the range whose last boundary comes
                // latest before the line. Ranges closed by the nearest point, or closing exactly
                // at the line start, were filtered out above.
                if (endPoint == null || endPoint.start >= lineStart) range.startPoint.start else endPoint.start
            }

        val baseIndentSb: StringBuilder
        var levels: Int
        if (bestRange != null) {
            // The base is the leading whitespace returned for the range's start position, and
            // innerLevel units are added to it later.
            baseIndentSb = StringBuilder(applyIndentText(bestRange.startPoint.start, text))
            val rule = bestRange.rule
            levels = rule.innerLevel
            // Removes one indent unit for each level of the start line
            for (i in 0 until rule.parentLevel) {
                // For each parentLevel, each character of the unit removes the first equal
                // character found anywhere in the base. With unit "    ", base "        " and
                // parentLevel 1, four spaces are removed and "    " is left. A character with no
                // match is skipped.
                for (ch in unit) {
                    val index = baseIndentSb.indexOf(ch)
                    if (index != -1) {
                        baseIndentSb.delete(index, index + 1)
                    }
                }
            }
        } else {
            baseIndentSb = StringBuilder("")
            levels = 0
        }

        // When the closest point before the content is an end point, the line sits after a closing
        // boundary, so that rule's innerLevel is taken back off.
        if (bestRange != null && nearest is IndentEndPoint) {
            levels -= nearest.rule.innerLevel
        }

        val extraLevels = when (nearest) {
            is IndentStartPoint -> nearest.rule.parentLevel
            is IndentEndPoint -> nearest.rule.endLevel
            else -> 0
        }

        // A zero or negative total appends no units, and the result is then just the reduced base.
        // Example: base "        " reduced to "    ", levels 2 and extraLevels 0 give "    " plus
        // two units, which is 12 spaces.
        val spaceCount = levels + extraLevels
        val sb = StringBuilder()
        sb.append(baseIndentSb)
        for (i in 0 until spaceCount) {
            sb.append(unit)
        }

        var indent = sb.toString()
        // This only applies when keepLineIndent is false, no indent point lies before the content
        // and the line is not the first one. The previous line's leading whitespace is then
        // copied, but only if no range was chosen or the chosen range started before that previous
        // line.
        if (!keepLineIndent && nearest == null && lineStart != 0) {
            // copies the indentation of the previous line
            val prevStart = lineStartOf(lineStart - 1, text)

            if (bestRange == null || bestRange.startPoint.start < prevStart) {
                val prevContentStart = if (prevStart >= 0 && prevStart < text.content.length) {
                    var end = text.content.length
                    for (i in prevStart until text.content.length) {
                        val ch = text.content[i]
                        if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                            end = i
                            break
                        }
                    }
                    end
                } else {
                    prevStart
                }
                indent = text.content.substring(prevStart, prevContentStart)
            }
        }

        return indent
    }


    /**
     * On the first user edit, detects the indent unit of the text.
     * When a whitespace is deleted, applies the [indentMode].
     */
    override fun onInsert(
        spannable: EditableSpannable,
        start: Int,
        removed: Int,
        added: Int
    ) {
        // Only user actions are handled, so programmatic edits, including the ones this class
        // makes, trigger neither detection nor deletion modes.
        if (!spannable.isUserAction) {
            return
        }

        // Runs once, because needsRecalc is cleared at the end even when nothing was found. In
        // that case cachedIndent becomes null and computeIndentText falls back to indentUnit.
        if (needsRecalc && autoIndent) {
            var indent: String? = null

            // Finds the first indented line inside a range
            for (range in getIndentData2()) {
                // Lines are scanned from the end of the start point up to bound, which is the
                // start of the end point or the end of the text for an open range.
                var position = range.startPoint.end
                val bound = range.endPoint?.start ?: spannable.content.length
                checkRangeOf(position, bound, spannable)
                val firstLineEnd = lineEndOf(position, spannable)
                var lineIndent: String? = null
                var contentStart = 0
                var found = false
                // The line-by-line scan runs only when the range has content and its first line
                // ends within the bound.
                if (position != bound && firstLineEnd <= bound) {
                    var previous = position
                    position = firstLineEnd

                    while (true) {
                        // When previous starts a line, that line's leading whitespace is measured
                        // and capped at position, the end of that line.
                        if (isLineBreakAt(previous - 1, spannable)) {
                            var contentEnd = if (previous >= 0 && previous < spannable.content.length) {
                                var end = spannable.content.length
                                for (i in previous until spannable.content.length) {
                                    val ch = spannable.content[i]
                                    if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                                        end = i
                                        break
                                    }
                                }
                                end
                            } else {
                                previous
                            }
                            if (contentEnd > position) {
                                contentEnd = position
                            }
                            // A line that is whitespace up to its end stops the scan of this
                            // range, which then yields no indent.
                            if (contentEnd == position) {
                                break
                            }
                            // Whitespace followed by real content on the same line is taken as the
                            // sample indent.
                            if (previous != contentEnd && !isLineBreakAt(contentEnd, spannable)) {
                                lineIndent = subText(previous, contentEnd, spannable)
                                break
                            }
                        }
                        val nextLineEnd = lineEndOf(position, spannable)
                        // When the bound falls inside the next line, that line is checked up to
                        // the bound as the last candidate.
                        if (position + 1 <= bound && bound < nextLineEnd) {
                            if (!isLineBreakAt(position - 1, spannable)) break
                            contentStart = if (position >= 0 && position < spannable.content.length) {
                                var end = spannable.content.length
                                for (i in position until spannable.content.length) {
                                    val ch = spannable.content[i]
                                    if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                                        end = i
                                        break
                                    }
                                }
                                end
                            } else {
                                position
                            }
                            if (contentStart > bound) {
                                contentStart = bound
                            }
                            found = contentStart != bound && position != contentStart && !isLineBreakAt(contentStart, spannable)
                            break
                        }
                        // At the bound itself, only an empty last line at the very end of the text
                        // is examined before the scan stops.
                        if (position == bound) {
                            if (lineStartOf(nextLineEnd, spannable) == position && position == nextLineEnd &&
                                nextLineEnd == spannable.content.length && isLineBreakAt(position - 1, spannable)
                            ) {
                                contentStart = if (position >= 0 && position < spannable.content.length) {
                                    var end = spannable.content.length
                                    for (i in position until spannable.content.length) {
                                        val ch = spannable.content[i]
                                        if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                                            end = i
                                            break
                                        }
                                    }
                                    end
                                } else {
                                    position
                                }
                                if (contentStart > bound) {
                                    contentStart = bound
                                }
                                found = contentStart != bound && position != contentStart && !isLineBreakAt(contentStart, spannable)
                            }
                            break
                        }
                        previous = position
                        position = nextLineEnd
                    }
                } else if (isLineBreakAt(position - 1, spannable)) {
                    contentStart = if (position >= 0 && position < spannable.content.length) {
                        var end = spannable.content.length
                        for (i in position until spannable.content.length) {
                            val ch = spannable.content[i]
                            if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                                end = i
                                break
                            }
                        }
                        end
                    } else {
                        position
                    }
                    if (contentStart > bound) {
                        contentStart = bound
                    }
                    found = contentStart != bound && position != contentStart && !isLineBreakAt(contentStart, spannable)
                }
                // found means the line has whitespace before a non-line-break character within the
                // bound, and that whitespace becomes the sample.
                if (found) {
                    lineIndent = subText(position, contentStart, spannable)
                }

                if (lineIndent != null) {
                    val str = applyIndentText(range.startPoint.start, spannable)
                    val rule = range.rule
                    val innerLevel = rule.innerLevel
                    val startLevel = rule.parentLevel
                    // The difference between the sample and the start line's indent is divided by
                    // the level difference. Start "  ", sample "      ", innerLevel 2, parentLevel
                    // 1 give "    " and diff 1, so the unit is "    ". With diff 2 it would be "
                    // ". Equal levels give no information, so that range is skipped.
                    if (innerLevel != startLevel) {
                        val str2: String
                        val diff: Int
                        if (innerLevel > startLevel) {
                            str2 = lineIndent.removePrefix(str)
                            diff = innerLevel - startLevel
                        } else {
                            str2 = str.removePrefix(lineIndent)
                            diff = startLevel - innerLevel
                        }
                        val unit = subText(0, str2.length / diff, str2)
                        // An empty result makes the loop try the next range, and the first
                        // non-empty unit ends the search.
                        if (unit.length != 0) {
                            indent = unit
                            break
                        }
                    }
                }
            }

            cachedIndent = indent
            needsRecalc = false
        }

        // Deletion modes apply only when exactly one character is removed, nothing is added and
        // content[start] is whitespace.
        if (removed == 1 && added == 0 && spannable.content[start].isWhitespaceOrSpace()) {

            when (indentMode) {
                IndentDeleteMode.NORMAL -> {}

                IndentDeleteMode.DELETE_WHOLE_INDENT -> {
                    val ch = text.content[start]
                    val atLineEnd = ch == '\n' || ch == '\u000b'
                    text.afterEdit(start, start, 0) { offset ->
                        if (!atLineEnd) applyIndent(offset, true)
                    }
                }

                // One indent step is deleted after the edit only when content[start] equals the
                // last character of indentUnit.
                IndentDeleteMode.DELETE_INDENT_LEVEL -> {
                    if (text.content[start] == indentUnit.last()) {
                        text.afterEditAt(start) { offset -> applyIndent(offset, true) }
                    }
                }
            }
        }
    }

    /**
     * Marks the span as detached, so getIndentData2 throws until onAttach is called again.
     */
    override fun onClear(spanned: EditableSpanned) {
        detached = true
    }

    /**
     * Reports KIND_INDENT, which is 7.
     */
    override fun getKind(): Int = KIND_INDENT


    override fun onRemove(spannable: EditableSpannable) {}


    /**
     * For user edits, registers a ReindentJob watch over the inserted range [start, start +
     * added).
     */
    override fun onReplace(
        spannable: EditableSpannable, start: Int, before: Int, added: Int
    ) {
        val end = start + added
        if (!spannable.isUserAction) {
            return
        }

        // When the only inserted character is a line break, the CursorSpan3 at the text end, if
        // there is one, gets a new timestamp and a 100 ms delay.
        if (added == 1 && isLineBreakAt(start, spannable)) {
            val currentSpan = spannable.spanAt(spannable.length, CursorSpan3::class.java)
            if (currentSpan != null) {
                currentSpan.timestamp = now()
                currentSpan.delay = 100L
            }
        }

        // 1000 is the watch span's priority: it goes in the flags' priority bits (above 16)
        spannable.watchEdit(start, end, 1000 shl 16, ActionHandler(added, spannable, this))
    }

    /**
     * Inserts whitespace up to the next indent stop at [end], or with [replace]
     * deletes the whitespace back to the previous indent stop.
     */
    fun applyIndent(end: Int, replace: Boolean) {
        // Indent stops fall at multiples of indentUnit.length, counted from the line start.
        val text = text
        val lineStart = lineStartOf(end, text)
        val offset = end - lineStart
        if (!replace) {
            // Inserts enough unit characters to reach the next stop. With a unit of length 4,
            // offset 6 inserts 2 characters and offset 8 inserts a full 4.
            text.insertText(end, subText(0, indentUnit.length - offset % indentUnit.length, indentUnit))
        } else if (end > lineStart) {
            // The deletion target is the previous stop: end - rest, or a full unit back when end
            // is already on a stop. Nothing is deleted at the line start.
            val rest = offset % indentUnit.length
            var start = if (rest == 0) end - indentUnit.length else end - rest
            var index = end - 1
            if (start <= index) {
                // Walks back from end - 1 and stops at the first non-whitespace character, so only
                // whitespace is removed. For "x " before end with offset 6, only the single space
                // is deleted.
                while (true) {
                    if (!text.content[index].isWhitespaceOrSpace()) {
                        start = index + 1
                        break
                    }
                    if (index == start) break
                    index--
                }
            }
            text.deleteRange(start, end)
        }
    }

    /**
     * Replaces the indentation of the line at [end] with the computed one.
     *
     * @return true if the indentation was modified.
     */
    fun applyIndentRange(end: Int, indents: Array<IndentRange>): Boolean {
        // Compares the line's current leading whitespace with computeIndentText's result and
        // replaces only what differs.
        val text = text
        val lineStart = lineStartOf(end, text)
        val contentStart = if (lineStart >= 0 && lineStart < text.content.length) {
            var contentEnd = text.content.length
            for (i in lineStart until text.content.length) {
                val ch = text.content[i]
                if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                    contentEnd = i
                    break
                }
            }
            contentEnd
        } else {
            lineStart
        }

        val targetIndent = computeIndentText(end, indents)
        val targetLength = targetIndent.length

        // The common prefix can't be longer than either the existing indentation or the target.
        val maxLen = min(contentStart - lineStart, targetLength)

        var modified = false
        var lineIndex = lineStart
        var targetIndex = 0
        var count = 0

        // Skips the part of the indentation that is already right
        while (count < maxLen && text.content[lineIndex] == targetIndent[targetIndex]) {
            lineIndex++
            targetIndex++
            count++
        }

        // Returns true only when the existing indentation and the target differ, so callers can
        // tell whether the text changed.
        if (lineIndex != contentStart || targetIndex != targetLength) {
            text.replaceRange(lineIndex, contentStart, targetIndent, targetIndex, targetLength)
            modified = true
        }

        return modified
    }

    /**
     * Moves the selection with [move], keeping the other end when [extend] is true.
     */
    fun moveSelection(selection: CursorSelection, extend: Boolean, move: (() -> TextIndex) -> TextIndex) {
        // The marker spans keep the selection ends in step with any text that move edits, such as
        // the reindent done by findUpstreamOffset and findDownstreamOffset.
        val startMarker = MarkSpan()
        val endMarker = MarkSpan()
        val text = text
        text.putSpan(startMarker, selection.start.offset, selection.start.offset, 1)
        text.putSpan(endMarker, selection.end.offset, selection.end.offset, 1)
        val startAffinity = selection.start.affinity
        val endAffinity = selection.end.affinity

        // A null or START side moves from the start marker and END moves from the end marker. The
        // provider passed to move reads the marker's current position.
        val moved = when (selection.side) {
            null, SelectionSide.START -> move(SpanPositionProvider(this, startMarker, startAffinity, 0) as () -> TextIndex)
            SelectionSide.END -> move(SpanPositionProvider(this, endMarker, endAffinity, 1) as () -> TextIndex)
        }

        // Without extend the selection collapses to the moved position. With extend the end that
        // did not move stays as the anchor, and the pair is ordered so the smaller offset comes
        // first.
        if (!extend) {
            selection.select(moved, moved, true)
        } else {
            val anchor = when (selection.side) {
                null, SelectionSide.START -> TextIndex(text.getSpanStart(endMarker), endAffinity)
                SelectionSide.END -> TextIndex(text.getSpanStart(startMarker), startAffinity)
            }
            // The selection is first set to both markers' current positions, then replaced by the
            // ordered anchor and moved pair.
            selection.select(
                TextIndex(text.getSpanStart(startMarker), startAffinity),
                TextIndex(text.spanEnd(endMarker), endAffinity),
                true
            )
            if (moved.offset <= anchor.offset) {
                selection.select(moved, anchor, true)
            } else {
                selection.select(anchor, moved, true)
            }
        }

        // The markers are temporary and are dropped once the selection is set.
        text.dropSpan(startMarker)
        text.dropSpan(endMarker)
    }

    /**
     * Finds the end-of-line target. The first press goes to just after the last content character,
     * and the next press goes to the line end, past trailing whitespace.
     */
    fun findUpstreamOffset(index: () -> TextIndex): TextIndex {
        val current = index()
        val text = text
        val lineStart = lineStartOf(current.offset, text)
        val lineEnd = lineEndWithoutNewline(current.offset, text)
        val indentStart = if (lineStart >= 0 && lineStart < text.content.length) {
            var end = text.content.length
            for (i in lineStart until text.content.length) {
                val ch = text.content[i]
                if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                    end = i
                    break
                }
            }
            end
        } else {
            lineStart
        }

        // Last content character of the line, searched backwards
        var indentEnd = lineEnd - 1
        // Scans back from lineEnd - 1 to the first character that is content or a line break. If
        // none is found indentEnd becomes 0. Otherwise it points just past that character.
        if (indentEnd >= 0 && indentEnd < text.content.length) {
            var i = indentEnd
            indentEnd = -1
            while (i > -1) {
                val ch = text.content[i]
                if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                    indentEnd = i
                    break
                }
                i--
            }
        }
        indentEnd++

        val affinity = Affinity.UPSTREAM

        // A blank line is reindented first. If that changed the text, the search runs again, and
        // index() re-reads the moved position. This repeats only while applyIndentRange reports a
        // change.
        if (indentStart >= lineEnd) {
            return if (applyIndentRange(lineStart, getIndentData2())) {
                findUpstreamOffset(index)
            } else {
                TextIndex(lineEnd, affinity)
            }
        }

        // For "  foo   " with lineEnd 8, the content ends at 5. A cursor at 2 goes to 5, and a
        // cursor at 5 goes to 8.
        return if (current.offset != indentEnd) TextIndex(indentEnd, affinity) else TextIndex(lineEnd, affinity)
    }

    /**
     * Finds the start-of-line target, toggling between the first content character and the line
     * start.
     */
    fun findDownstreamOffset(index: () -> TextIndex): TextIndex {
        val current = index()
        val text = text
        val lineStart = lineStartOf(current.offset, text)
        val lineEnd = lineEndWithoutNewline(current.offset, text)
        val indentStart = if (lineStart >= 0 && lineStart < text.content.length) {
            var end = text.content.length
            for (i in lineStart until text.content.length) {
                val ch = text.content[i]
                if (!ch.isWhitespaceOrSpace() || ch == '\n' || ch == '\u000b') {
                    end = i
                    break
                }
            }
            end
        } else {
            lineStart
        }

        // A blank line is reindented first, then the search runs again, as in findUpstreamOffset.
        if (indentStart >= lineEnd && applyIndentRange(lineStart, getIndentData2())) {
            return findDownstreamOffset(index)
        }

        val affinity = Affinity.DOWNSTREAM
        // For "    foo": a cursor at 7 goes to 4, a cursor at 4 goes to 0, and a cursor at 0 goes
        // back to 4.
        return if (current.offset <= indentStart && current.offset != lineStart) {
            TextIndex(lineStart, affinity)
        } else {
            TextIndex(indentStart, affinity)
        }
    }


    /**
     * Pairs the indent start and end spans that don't overlap a non-code span.
     * Start spans without an end get a range without end.
     */
    fun getIndentData2(): Array<IndentRange> {
        // Every indent computation comes through here, so all of them fail while the span is
        // detached.
        if (detached) throw IllegalStateException("The indenter isn't attached to a text")

        // Sorting works on a copy, so the delegated array keeps its order.
        val spans = indentData.copyOf()

        // Sorts by start
        spans.sortWith(Comparator { first: SpanData, second: SpanData -> first.start.compareTo(second.start) })

        val nonCodeSpans = nonCode
        val text = text

        val result = ArrayList<IndentRange>()
        val startedStack = LinkedList<SpanData>()

        for (data in spans) {
            var overlaps = false
            val iterator = nonCodeSpans.iterator()
            while (iterator.hasNext()) {
                val other = iterator.next()
                val otherStart = other.start
                val otherEnd = other.end
                val dataStart = data.start
                val dataEnd = data.end
                // Any inverted range, in either list, throws IllegalArgumentException through
                // require.
                require(otherStart <= otherEnd) {
                    "the start $otherStart is greater than the end $otherEnd"
                }
                require(dataStart <= dataEnd) {
                    "The start2 $dataStart is greater than the end2 $dataEnd"
                }
                // A span counts as covered by a non-code span when the two ranges are identical or
                // strictly overlap. Non-code [5,10) excludes a span at [9,10) but not one at
                // [10,11). Covered spans are skipped.
                if ((otherStart == dataStart && otherEnd == dataEnd) || (otherStart < dataEnd && otherEnd > dataStart)) {
                    overlaps = true
                    break
                }
            }
            if (overlaps) continue

            // Every span in indentData must be an IndentSpan, or the cast throws.
            when (val indentSpan = data.span as IndentSpan) {
                is IndentStartSpan -> {
                    // push adds at the front of the list, so the most recent start comes first.
                    startedStack.push(data)
                }
                is IndentEndSpan -> {
                    // Find the corresponding start span
                    val start = startedStack.removeFirstMatch { it.end <= data.start }
                    if (start != null) {
                        result.add(IndentRange(start, data))
                    }
                }
            }
        }

        // Starts that are never closed become ranges with no end point, which onInsert and
        // computeIndentText treat as open to the end of the text.
        while (!startedStack.isEmpty()) {
            val start = startedStack.removeAt(0)
            result.add(IndentRange(start, null))
        }

        val finalList = result.toTypedArray()

        // Ranges are ordered by the line their start point is on. The sort is stable, so ranges on
        // the same line keep the order in which they were added.
        finalList.sortWith(compareBy<IndentRange> { lineStartOf(it.startPoint.start, text) })

        return finalList
    }

    companion object {
        val TAG = IndentController::class.java.simpleName

        /**
         * The kind value that getKind reports for this span.
         */
        const val KIND_INDENT = 7
    }
}
