/*
 * Keeps a tree of nodes that mirrors how layout items of one span class nest within an editable
 * text, with plain nodes filling the gaps between items one line at a time. Edits and span changes
 * reported through the listener callbacks are merged into a single pending range and set an
 * updating flag. applyChanges widens that range to whole lines or vertical-tab sections, and flush
 * then rebuilds the tree from the root. The rebuild walks the sorted layout items through
 * rebuildAround, which reuses existing children through findNode and the stable-id cache before
 * creating new nodes, then recurses into each child. The tree getter refuses access between a
 * change notification and applyChanges.
 */
package app.richtext

import app.measure.hasValidSpanType
import app.measure.isBoundaryType
import app.measure.isSpanBoundaryValid
import app.measure.isValidSpan
import app.measure.isValidSpanBoundary
import app.measure.overlapsSpan
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.LayoutItem
import app.text2.LayoutItemComparator
import app.text2.checkRangeOf
import app.text2.indexOfVerticalTab
import app.text2.isLineBreakAt
import app.text2.lastIndexOfVerticalTab
import app.text2.lineEndOf
import app.text2.lineStartOf
import collection.LongSparseMap
import java.util.LinkedList
import thread.ThreadCheck

/**
 * Equality and hashing depend only on spanClass, so two instances tracking the same class compare
 * equal; construction records the whole text as changed and builds the tree at once.
 */
class TreeSpan(val text: EditableSpanned, @JvmField val spanClass: Class<*>) : AbstractSpan(), SpanTypeProvider,
   SpanListener2, CounterListener, FormatterHost {

    /**
     * Set by every span-change callback and cleared only at the end of applyChanges; while it is
     * true the tree getter throws.
     */
    var updating: Boolean = false
    /**
     * Offset shift computed in onInsert and added to the dirty end there; onReplace resets it to
     * 0.
     */
    var lengthDelta: Int = 0
    /**
     * Counts how many times a pending range was opened from empty, not how many changes were
     * merged into it.
     */
    var changeCount: Int = 0
    /**
     * Becomes true when a merged change came from a text edit (applyChanges passes true) and stays
     * true until flush clears it.
     */
    var dirty: Boolean = false
    /**
     * Span nodes keyed by the span's stableId; addSpanRange looks here before creating a node, so
     * an existing node can be moved under a new parent.
     */
    val spanCache = LongSparseMap<SpanNode>()
    val spanTree: SpanTree = SpanTree(this)
    /**
     * Replaced on every collectListeners call with the markers whose tree equals this one.
     */
    var children: Array<out TreeSpanMarker> = arrayOf()
    /**
     * rangeStart, rangeEnd and oldEnd describe the latest insertion as computed in onInsert; -1
     * means no edit is being tracked.
     */
    var rangeStart: Int = -1
    var rangeEnd: Int = -1
    var oldEnd: Int = -1
    /**
     * Dirty bounds from onInsert, later merged by min and max with the bounds applyChanges finds.
     */
    var dirtyStart: Int = -1
    var dirtyEnd: Int = -1
    /**
     * Union of all changes recorded since the last flush; pendingStart of -1 means nothing is
     * pending. fillGaps reads both during a rebuild to decide which plain nodes to re-split.
     */
    var pendingStart: Int = -1
    var pendingEnd: Int = -1
    override fun getKind(): Int = -262137

    override fun getListenerType(): Class<*> {
            return TreeSpanMarker::class.java
        }

    /**
     * Read access for callers outside an update; flush uses the backing spanTree directly.
     */
    val tree: SpanTree
        get() {
            if (updating) {
                throw IllegalStateException("The tree is currently being updated and can't be accessed")
            }
            return spanTree
        }

    init {
        // Treat the whole text as changed so the first flush builds the tree from scratch.
        recordChange(0, text.length, false)
        flush()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Rebuilds the children of node (the root SpanTree or one SpanNode) by pairing an iterator
         * over its current children with the layout items of spanClass inside its range. A held
         * range lastPlainStart..lastPlainEnd is emitted only once the next item or gap is known:
         * as a span range when addedSpan is set, or as line-split plains otherwise. Example,
         * assuming items A 2..5 and B 8..12 both overlap a 0..20 root: plains for 0..2, span A,
         * plains for 5..8, span B, plains for 12..20.
         */
        fun rebuildAround(span: TreeSpan, node: TreeNode) {
            var addedSpan: LayoutItem? = null
            // Only the root and span nodes can be rebuilt; the root has no parent item, so the
            // defaults below cover the whole text.
            val prevNode = when (node) {
                is SpanTree -> {null}
                is SpanNode -> {node.item}
                else -> {
                    throw UnsupportedOperationException("${node::class.java.simpleName} not supported")
                }
            }
            val treeIter = SpanListIterator(node)
            // without a parent item the whole text is used
            val start = prevNode?.start ?: 0
            val text = span.text
            var end = prevNode?.end ?: text.length
            val flags = prevNode?.flags ?: 7
            // These decide further down whether zero-length plains are placed at the start or the
            // end of the range.
            val boundarySpan = flags.isBoundaryType
            val isBoundarySpan = isValidSpanBoundary(start, end, flags, text)
            val start2 = prevNode?.start ?: 0
            val end2 = prevNode?.end ?: text.length
            val flags2 = prevNode?.flags ?: 7

            val overlapSpans = LinkedList<LayoutItem>()
            text.getLayoutItems(start, end, span.spanClass).toCollection(overlapSpans)
            // Document order is needed by the skip loop and by the overlapEnd test below.
            overlapSpans.sortWith(LayoutItemComparator.DEFAULT_ORDER)

            // skip the items up to and including the parent item
            if (prevNode != null) {
                // The query also returns the parent item and the items before it; everything up to
                // the parent, matched by identity, is discarded. If the parent is not found, the
                // list ends up empty.
                val iterator = overlapSpans.iterator()
                do {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val skipped = iterator.next()
                    iterator.remove()
                } while (skipped !== prevNode)
            }

            // coveringItem is the item reaching furthest so far, and furthestEnd is the end of the
            // covered region, starting at the parent's start.
            var coveringItem: LayoutItem?
            var lastPlainEnd: Int
            var furthestEnd: Int
            var lastPlainStart: Int
            if (overlapSpans.isEmpty()) {
                coveringItem = null
                furthestEnd = start
                lastPlainEnd = -1
                lastPlainStart = -1
            } else {
                // overlapEnd tracks the end of the last top-level item, so an item starting before
                // it is nested and is left for the recursive rebuild of that item's node.
                var overlapEnd = overlapSpans.first().start
                var middleItem: LayoutItem? = null
                furthestEnd = start
                lastPlainStart = -1
                lastPlainEnd = -1
                coveringItem = null
                for (res in overlapSpans) {
                    // A nested item only extends furthestEnd and coveringItem; no node is emitted
                    // for it at this level.
                    if (res.start < overlapEnd) {
                        // nested inside an item that was already handled
                        res.start
                        val resEnd = res.end
                        hasValidSpanType(res)
                        if (furthestEnd < resEnd) {
                            furthestEnd = resEnd
                            coveringItem = res
                        }
                        overlapEnd = maxOf(overlapEnd, res.end)
                    } else if (overlapsSpan(res, start2, end2, flags2)) {
                        // An item overlapping the previous top-level item is handled like a nested
                        // one.
                        if (middleItem != null && overlapsSpan(res, middleItem.start, middleItem.end, middleItem.flags)) {
                            res.start
                            val resEnd = res.end
                            hasValidSpanType(res)
                            if (furthestEnd < resEnd) {
                                furthestEnd = resEnd
                                coveringItem = res
                            }
                            continue
                        }
                        val resStart = res.start
                        val resEnd = res.end
                        val hasType = hasValidSpanType(res)
                        // A gap precedes this item: the held range is emitted first, and further
                        // down furthestEnd..resStart is filled with res as the following item.
                        if (furthestEnd < resStart) {
                            if (lastPlainStart != -1) {
                                if (addedSpan != null) {
                                    span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                                } else {
                                    span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                                }
                            }
                            lastPlainEnd = resStart
                            addedSpan = null
                        } else if (coveringItem == null && resStart == start && boundarySpan && !hasType) {
                            if (lastPlainStart != -1) {
                                if (addedSpan != null) {
                                    span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                                } else {
                                    span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                                }
                            }
                            furthestEnd = resStart
                            lastPlainEnd = furthestEnd
                            addedSpan = null
                        } else if (coveringItem != null) {
                            val itemText = coveringItem.text
                            if (!isValidSpanBoundary(coveringItem.start, coveringItem.end, coveringItem.flags, itemText) && !hasType) {
                                if (lastPlainStart != -1) {
                                    if (addedSpan != null) {
                                        span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                                    } else {
                                        span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                                    }
                                }
                                addedSpan = null
                                furthestEnd = resStart
                                lastPlainEnd = furthestEnd
                            } else {
                                furthestEnd = lastPlainStart
                            }
                        } else {
                            furthestEnd = lastPlainStart
                        }
                        // Here furthestEnd..lastPlainEnd is either the gap before res or the held
                        // range itself; -1 means nothing is held.
                        if (furthestEnd != -1) {
                            if (addedSpan != null) {
                                span.addSpanRange(treeIter, addedSpan.span!!, furthestEnd, lastPlainEnd)
                            } else {
                                span.fillGaps(treeIter, prevNode, furthestEnd, lastPlainEnd, res)
                            }
                        }
                        // This item becomes the held range, the covering item and the new
                        // overlapEnd.
                        overlapEnd = res.end
                        middleItem = res
                        addedSpan = middleItem
                        coveringItem = addedSpan
                        lastPlainStart = resStart
                        furthestEnd = resEnd
                        lastPlainEnd = furthestEnd
                    }
                }
            }

            // A gap after the last item becomes the held plain range furthestEnd..end.
            if (furthestEnd < end) {
                if (lastPlainStart != -1) {
                    if (addedSpan != null) {
                        span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                    } else {
                        span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                    }
                }
                addedSpan = null
                lastPlainStart = furthestEnd
                lastPlainEnd = end
            } else if (furthestEnd <= end) {
                if (boundarySpan && isBoundarySpan && coveringItem == null) {
                    if (lastPlainStart != -1) {
                        if (addedSpan != null) {
                            span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                        } else {
                            span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                        }
                    }
                    addedSpan = null
                    furthestEnd = start
                    end = furthestEnd
                } else if (isBoundarySpan && coveringItem != null) {
                    val itemText = coveringItem.text
                    if (!isValidSpanBoundary(coveringItem.start, coveringItem.end, coveringItem.flags, itemText)) {
                        if (lastPlainStart != -1) {
                            if (addedSpan != null) {
                                span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                            } else {
                                span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                            }
                        }
                        addedSpan = null
                        furthestEnd = end
                    } else {
                        end = lastPlainEnd
                        furthestEnd = lastPlainStart
                    }
                } else {
                    end = lastPlainEnd
                    furthestEnd = lastPlainStart
                }
                lastPlainStart = furthestEnd
                lastPlainEnd = end
            }
            // Emit whatever is still held.
            if (lastPlainStart != -1) {
                if (addedSpan != null) {
                    span.addSpanRange(treeIter, addedSpan.span!!, lastPlainStart, lastPlainEnd)
                } else {
                    span.fillGaps(treeIter, prevNode, lastPlainStart, lastPlainEnd, null)
                }
            }

            // drop the nodes that were not reused
            while (treeIter.hasNext()) {
                treeIter.next()
                treeIter.remove()
            }
            // Each child rebuilds its own children only after this level is complete.
            var child = node.list.head
            while (child != null) {
                (child as TreeNode).rebuild()
                child = child.next
            }
        }

        /**
         * Advances it over the existing children looking for one to reuse for start..end: the
         * SpanNode holding span, or, for a plain search with span null, a PlainNode that overlaps
         * the range or shares its start or end. Children that are invalid, that lie inside the
         * range, that overlap it as other span nodes, or that end before end are removed. Without
         * a match, the iterator is left before the first kept child, so insertBefore places the
         * new node ahead of it, and null is returned.
         */
        fun findNode(
            it: SpanListIterator,
            span: AbstractSpan?,
            start: Int,
            end: Int
        ): TreeNode? {
            while (it.hasNext()) {
                val child = it.next()
                if (span != null && child is SpanNode && child.span === span) {
                    return child
                }
                if (!child.isValid) {
                    it.remove()
                    continue
                }
                val start2 = child.start
                val end2 = child.end
                if (span == null && child is PlainNode) {
                    if (start2 > end2) {
                        throw IllegalArgumentException("the start $start2 is greater than the end $end2")
                    }
                    if (start > end) {
                        throw IllegalArgumentException("The start2 $start is greater than the end2 $end")
                    }
                    if (start <= start2 && start2 < end || start2 <= start && start < end2 || start2 == start || end2 == end) {
                        // reuse this plain
                        return child
                    }
                }
                if (start <= start2 && end2 < end) {
                    it.remove()
                    continue
                }
                if (span != null && child is SpanNode) {
                    if (start2 > end2) {
                        throw IllegalArgumentException("the start $start2 is greater than the end $end2")
                    }
                    if (start > end) {
                        throw IllegalArgumentException("The start2 $start is greater than the end2 $end")
                    }
                    if ((start2 == start && end2 == end) || (start2 < end && end2 > start)) {
                        it.remove()
                        continue
                    }
                }
                if (end2 < end) {
                    it.remove()
                    continue
                }
                // Zero-length case: when the child ends where the range starts and the next child
                // is the wanted span node, the child is dropped from its parent and the span node
                // is reused; otherwise both steps are undone.
                if (end2 == start && span != null && it.hasNext()) {
                    val spanNode = it.next()
                    if (spanNode is SpanNode && spanNode.span === span) {
                        child.parent?.list?.remove(child)
                        return spanNode
                    }
                    it.previous()
                }
                it.previous()
                break
            }
            return null
        }

    }

    /**
     * Reuses and resizes a plain found by findNode, or inserts a new one at the iterator position.
     */
    fun addPlainRange(iter: SpanListIterator, start: Int, end: Int) {
        val node = findNode(iter, null, start, end)
        if (node != null) {
            node as PlainNode
            node.setRange(start, end)
        } else {
            iter.insertBefore(PlainNode(this, start, end))
        }
    }

    /**
     * Lookup order: a matching node among the current children, then the cache by stableId, then a
     * new SpanNode.
     */
    fun addSpanRange(iter: SpanListIterator, span: AbstractSpan, start: Int, end: Int) {
        val node = findNode(iter, span, start, end)
        if (node != null) {
            val spanNode = node as SpanNode
            spanNode.setRange(start, end)
            return
        }
        val id = span.stableId
        val cachedNode = spanCache.get(id)
        if (cachedNode != null) {
            // if the cached node already has a parent, remove it from there before reusing it
            cachedNode.parent?.list?.remove(cachedNode)
            cachedNode.setRange(start, end)
            iter.insertBefore(cachedNode)
        } else {
            iter.insertBefore(SpanNode(this, span))
        }
    }

    /**
     * Covers start..end with plain nodes, walking the existing plain children from the iterator
     * position and stopping at the first non-plain child. A plain starting at here2 that stays
     * clear of the pending range is kept and trimmed to end. Inside or touching the pending range,
     * the text is re-split up to the end of the line holding pendingEnd; elsewhere it is re-split
     * one line at a time. When start equals end, exactly one zero-length plain is added.
     */
    fun fillGaps(it: SpanListIterator, parent: LayoutItem?, start: Int, end: Int, to: LayoutItem?) {
        // range changed since the last flush
        val oldStart = pendingStart
        val oldEnd = pendingEnd
        if (start == end) {
            addPlainRange(it, start, start)
            return
        }

        var here2 = start
        while (it.hasNext() && here2 != end) {
            val child = it.next()
            val start2 = child.start
            val end2 = child.end
            if (child !is PlainNode) {
                it.previous()
                break
            }
            // A start of -1 marks a plain that no longer holds a range, so it is removed.
            if (start2 == -1) {
                it.remove()
                continue
            }
            val text = this.text
            var eol: Int
            if (oldStart <= here2 && here2 <= oldEnd) {
                // inside the changed range: rebuild up to the end of its last line
                if (oldEnd < end) {
                    eol = lineEndOf(oldEnd, text)
                    if (eol > end) {
                        eol = end
                    }
                } else {
                    eol = end
                }
                it.previous()
                addSplitRange(it, parent, here2, eol, to)
            } else if (here2 >= start2 && here2 <= start2) {
                if (start2 > end2) {
                    throw IllegalArgumentException("the start $start2 is greater than the end $end2")
                }
                if (oldStart > oldEnd) {
                    throw IllegalArgumentException("The start2 $oldStart is greater than the end2 $oldEnd")
                }
                // The plain is kept when it is not exactly the pending range, lies entirely before
                // or after it, and does not end at pendingStart unless pendingStart is at or past
                // end.
                if ((start2 != oldStart || end2 != oldEnd) &&
                    (start2 >= oldEnd || end2 <= oldStart) &&
                    (end2 != oldStart || oldStart >= end)
                ) {
                    // the plain is untouched by the change, keep it
                    here2 = if (end2 > end) end else end2
                    child.setRange(start2, here2)
                    continue
                }
                if (oldEnd < end) {
                    eol = lineEndOf(oldEnd, text)
                    if (eol > end) {
                        eol = end
                    }
                } else {
                    eol = end
                }
                // Stepping back lets findNode inside addSplitRange see this plain again and reuse
                // it.
                it.previous()
                addSplitRange(it, parent, here2, eol, to)
            } else {
                it.previous()
                eol = lineEndOf(here2, text)
                if (eol > end) {
                    eol = end
                }
                addSplitRange(it, parent, here2, eol, to)
            }
            here2 = eol
        }
        // Whatever the existing plains did not cover is split here.
        if (here2 < end) {
            addSplitRange(it, parent, here2, end, to)
        } else if (needsBoundary(parent, start, end, to)) {
            val node = it.previous()
            it.next()
            if (node is PlainNode && node.endOffset < end) {
                addPlainRange(it, end, end)
            }
        }
    }

    /**
     * Decides whether a zero-length plain belongs at end after start..end. The range must be
     * non-empty and its last character a line break. Inside a non-empty parent, end must lie
     * strictly within it, sit on its start with a valid type, or sit on its end with a valid
     * boundary. With no following item, end must equal the text length; with one, end must be its
     * start and its flags must not be a boundary type. Example: length 3, line break at 2, range
     * 0..3, no parent or following item gives true.
     */
    fun needsBoundary(parent: LayoutItem?, start: Int, end: Int, to: LayoutItem?): Boolean {
        if (text.isEmpty() || start == end) {
            return false
        }
        if (!isLineBreakAt(end - 1, text)) {
            return false
        }
        if (parent != null) {
            val start2 = parent.start
            val end2 = parent.end
            if (start2 < end2) {
                if ((start2 + 1 > end || end >= end2) &&
                    (end != start2 || !hasValidSpanType(parent)) &&
                    (end != end2 || !isSpanBoundaryValid(parent))
                ) {
                    return false
                }
            } else if (end != start2 || !isValidSpan(parent)) {
                return false
            }
        }
        if (to == null) {
            return end == text.length
        } else {
            return end == to.start && !to.flags.isBoundaryType
        }
    }

    /**
     * Splits here2..eol into plain ranges at the line ends found by lineEndOf, then adds a
     * zero-length plain at eol when needsBoundary asks for one.
     */
    fun addSplitRange(
        it: SpanListIterator,
        parent: LayoutItem?,
        here2: Int,
        eol: Int,
        to: LayoutItem?
    ) {
        checkRangeOf(here2, eol, text)

        var eol2 = lineEndOf(here2, text)
        // A non-empty range that reaches at least the end of its first line is split; otherwise it
        // becomes one plain.
        if (here2 != eol && eol2 <= eol) {
            // one plain range per line
            var to2 = here2
            // to2 is the start of the current line and eol2 its end. Each pass emits to2..eol2 and
            // moves on to the next line end until eol is reached; the exits that fall through to
            // the bottom add a final plain eol2..eol.
            while (true) {
                if (to2 != eol || here2 >= eol) {
                    addPlainRange(it, to2, eol2)
                }
                val endOfLineNext = lineEndOf(eol2, text)
                if (eol2 + 1 <= eol && eol < endOfLineNext) {
                    if (eol2 == eol && here2 < eol) {
                        break
                    }
                } else {
                    if (eol2 != eol) {
                        to2 = eol2
                        eol2 = endOfLineNext
                        continue
                    }
                    if (lineStartOf(endOfLineNext, text) != eol2 || eol2 != endOfLineNext ||
                        endOfLineNext != text.length || eol2 == eol && here2 < eol
                    ) {
                        break
                    }
                }
                addPlainRange(it, eol2, eol)
                break
            }
        } else if (here2 != eol || here2 >= eol) {
            addPlainRange(it, here2, eol)
        }
        if (needsBoundary(parent, here2, eol, to)) {
            addPlainRange(it, eol, eol)
        }
    }

    /**
     * Merges start..end into the pending range. Example: recording 5..8 and then 2..6 leaves
     * pending 2..8, with changeCount raised once.
     */
    fun recordChange(start: Int, end: Int, dirty: Boolean) {
        this.dirty = dirty || this.dirty
        val pendingStart2 = pendingStart
        if (pendingStart2 == -1) {
            changeCount++
            this.pendingStart = start
            this.pendingEnd = end
        } else {
            // widen the pending range
            this.pendingStart = minOf(start, pendingStart2)
            this.pendingEnd = maxOf(end, pendingEnd)
        }
    }

    /**
     * Rebuilds the whole tree when anything is pending. pendingStart and pendingEnd are cleared
     * only after the rebuild, because fillGaps reads them during it.
     */
    fun flush() {
        if (pendingStart == -1) {
            return
        }
        ThreadCheck.verify()
        val length = text.length
        val spanTree = this.spanTree
        // The root always spans the whole current text, whatever the pending range.
        spanTree.setRange(0, length)
        spanTree.rebuild()
        dirty = false
        pendingStart = -1
        pendingEnd = -1
    }

    /**
     * Only the text given to the constructor is accepted; for any other text the span is removed
     * again and the call fails.
     */
    override fun markAttached(
        text: EditableSpanned,
        isLastLayer: Boolean
    ) {
        if (this.text !== text) {
            text.removeSpan(this)
            throw IllegalStateException("A TreeSpan shouldn't be manually attached to a text")
        }
    }

    override fun onRemove(text: EditableSpannable) {

    }

    /**
     * Clears the insertion bounds, the length delta and the dirty range recorded by onInsert.
     */
    override fun onReplace(
        text: EditableSpannable,
        removedStart: Int,
        removedEnd: Int,
        removedEnd2: Int
    ) {
        rangeStart = -1
        rangeEnd = -1
        oldEnd = -1
        lengthDelta = 0
        dirtyStart = -1
        dirtyEnd = -1
    }

    /**
     * Records the edited region as rangeStart..rangeEnd plus oldEnd, then widens the dirty bounds
     * when the scanned characters include a vertical tab or a line break. Example: insertedStart
     * 10, insertedEnd 3 and removedOldEnd 5 give rangeStart 10, rangeEnd 15, oldEnd 13 and
     * lengthDelta 2.
     */
    override fun onInsert(
        text: EditableSpannable,
        insertedStart: Int,
        insertedEnd: Int,
        removedOldEnd: Int
    ) {
        rangeStart = insertedStart
        rangeEnd = insertedStart + removedOldEnd
        oldEnd = rangeStart + insertedEnd
        lengthDelta = removedOldEnd - insertedEnd

        var hasVT = false
        var hasNewLine = false
        // The scan reads text.state between rangeStart and oldEnd; below, a vertical tab takes
        // precedence over a newline.
        for (i in rangeStart..<oldEnd) {
            val char = text.state.charAt(i)
            if (char == '\u000b') {
                hasVT = true
            } else if (char == '\n') {
                hasNewLine = true
            } else if (char == '\u000b') {
                hasNewLine = true
            }

        }
        // The dirty range is widened to the surrounding vertical tabs or to the enclosing lines,
        // with its end moved by lengthDelta; otherwise it is exactly rangeStart..rangeEnd.
        if (hasVT) {
            dirtyStart = lastIndexOfVerticalTab(rangeStart, text)
            dirtyEnd = indexOfVerticalTab(oldEnd, text) + lengthDelta
        } else if (hasNewLine) {
            dirtyStart = lineStartOf(rangeStart, text)
            dirtyEnd = lineEndOf(oldEnd, text) + lengthDelta
        } else {
            dirtyStart = rangeStart
            dirtyEnd = rangeEnd
        }
    }

    /**
     * Ends an update. When doChange is set, it scans rangeStart..rangeEnd of the text, widens as
     * onInsert does, merges with the onInsert bounds and records the result as a dirty change. The
     * flush and the clearing of updating happen either way, so the tree getter works again after
     * this call.
     */
    override fun applyChanges(text: EditableSpanned, doChange: Boolean) {
        if (doChange) {
            var hasNewLine = false
            var hasVT = false
            for (i in rangeStart..<rangeEnd) {
                val char = text[i]
                if (char == '\u000b') {
                    hasVT = true
                } else if (char == '\n') {
                    hasNewLine = true
                } else if (char == '\u000b') {
                    hasNewLine = true
                }

            }
            var findDirtyStart = rangeStart
            var findDirtyEnd = rangeEnd
            if (hasVT) {
                findDirtyStart = lastIndexOfVerticalTab(rangeStart, text)
                findDirtyEnd = indexOfVerticalTab(rangeEnd, text)
            } else if (hasNewLine) {
                findDirtyStart = lineStartOf(rangeStart, text)
                findDirtyEnd = lineEndOf(rangeEnd, text)
            }
            dirtyStart = minOf(findDirtyStart, dirtyStart)
            dirtyEnd = maxOf(findDirtyEnd, dirtyEnd)
            recordChange(
                dirtyStart,
                dirtyEnd,
                true
            )
        }
        this.flush()
        updating = false
    }

    /**
     * Only non-replacement spans of the tracked class change the pending range, but every
     * notification marks the tree as updating until applyChanges runs.
     */
    override fun onSpanInserted(
        text: EditableSpanned,
        span: AbstractSpan,
        start: Int,
        end: Int,
        flags: Int,
        isReplacement: Boolean
    ) {
        if (!isReplacement && spanClass.isInstance(span)) {
            recordChange(start, end, false)
        }
        this.updating = true
    }

    /**
     * children is rebuilt from all TreeSpanMarker spans whose tree equals this one; by equals,
     * that includes any TreeSpan with the same spanClass.
     */
    override fun collectListeners(
        text: EditableSpanned,
        spans: MutableList<Any?>,
    ) {
        children = text.getAllSpans(TreeSpanMarker::class.java).map { it as TreeSpanMarker }
            .filter { it.tree == this }.toList().toTypedArray()
    }

    override fun adjustForEdit(
        text: EditableSpanned,
        span: AbstractSpan,
        start: Int,
        end: Int,
        flags: Int,
        isReplacement: Boolean
    ) {
        // Same rule as onSpanInserted: record only tracked, non-replacement spans, and always mark
        // updating.
        if (!isReplacement && spanClass.isInstance(span)) {
            recordChange(start, end, false)
        }
        this.updating = true
    }

    override fun adjustForReplace(
        text: EditableSpanned,
        span: AbstractSpan,
        oldStart: Int,
        oldEnd: Int,
        oldFlags: Int,
        newStart: Int,
        newEnd: Int,
        newFlags: Int,
        isReplacement: Boolean
    ) {
        // Both the old and the new range are recorded; since recordChange takes their union, old
        // 4..6 and new 10..12 with nothing pending leave pending 4..12.
        if (!isReplacement && spanClass.isInstance(span)) {
            recordChange(oldStart, oldEnd, false)
            recordChange(newStart, newEnd, false)
        }
        this.updating = true
    }

    /**
     * Manual attachment is refused: the span removes itself inside runSilently, then throws.
     */
    override fun onAttach(
        text: EditableSpanned,
        oldStart: Int,
        oldEnd: Int,
        oldFlags: Int,
        isLastLayer: Boolean
    ) {
        text.runSilently { text.removeSpan(this@TreeSpan) }
        throw IllegalStateException("don't attach the span manually, use getInstance() to get an attached instance")
    }

    /**
     * Built from toString, which depends only on the simple name of spanClass, so instances that
     * are equal by spanClass hash alike.
     */
    override fun hashCode(): Int {
        return toString().hashCode()
    }
    /**
     * Equal when the other object is a TreeSpan with the same spanClass; text and tree are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        val marker = other as? TreeSpan
        return spanClass == marker?.spanClass
    }
    override fun toString(): String {
        return "TreeSpan[${spanClass.simpleName}]"
    }
}
