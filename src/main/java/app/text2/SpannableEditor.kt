/*
 * Keeps a text's characters together with a registry of span records, and attaches, moves, merges
 * and removes spans on it. The text is held either as a fixed string or as a StringBuilder, chosen
 * by whether the EditableSpanned is an EditableSpannable. setSpan, removeSpan and runSilently each
 * run the same way when the span is not silent and no batch is open. They raise unsafeCount by 2,
 * unlock the registry and record the change. normalizeAll then merges and widens the pending
 * records, and getValidSpans picks the ones that changed. notifyMonitors and dispatchSpanChanges
 * report those, the registry is locked again, and queued operations run once the count is back to
 * zero. shiftSpans moves records after a text splice, and the boundary finders walk StyleMarker
 * records.
 */
package app.text2

import app.cloning.clone
import app.editor3.runPendingOperations
import app.iteration.SpanIterator
import app.measure.copySpansFrom
import app.measure.hasValidSpanType
import app.measure.isBoundaryType
import app.measure.isSpanBoundaryValid
import app.measure.isValidSpanBoundary
import app.measure.shouldExpandSpan
import app.measure.subText
import app.richtext.AbstractSpan
import app.richtext.RangeFilter
import app.richtext.SpanListener2
import app.richtext.SpanMonitor
import app.richtext.StyleMarker
import app.spans.MarkerFilterFunction
import java.util.LinkedList

/**
 * Implements text.TextBuffer over either text form. equals is identity, while hashCode combines
 * the character content with the set of attached spans, so two distinct editors never compare
 * equal even with the same text and spans.
 */
class SpannableEditor(
    val text: EditableSpanned,
    initialText: String,
) : text.TextBuffer {
    /**
     * Exactly one of staticText and builder is non-null, picked once by whether text is an
     * EditableSpannable; length, substring, charAt and hashCode rely on that when they use
     * builder!!. Example: a plain EditableSpanned keeps initialText here and builder stays null.
     */
    val staticText = if (text !is EditableSpannable) initialText else null
    val builder = if (text is EditableSpannable) StringBuilder(initialText) else null
    /**
     * Filled by asString from builder; substring then reads from this string before falling back
     * to the builder. It is only set when staticText is absent.
     */
    var cachedText: String? = null
    /**
     * The registry's listener is this editor, which is how setSpan's
     * registry.listener?.notifySpanMonitors call reaches notifySpanMonitors below.
     */
    @JvmField val registry = SpanRegistry(text).apply { listener = this@SpannableEditor }

    // Unsafe run management
    var unsafeCount = 0 // nesting count; zero means safe
    /**
     * Callbacks queued by runOrQueue; they are handed to runPendingOperations when a run brings
     * unsafeCount back to zero, or at once when no run is active.
     */
    val pendingOperations = ArrayList<() -> Unit>()

    /**
     * batching is true only while a runSilently block runs; setSpan and removeSpan then just
     * record the change. reporting is true during notifyMonitors and dispatchSpanChanges; it makes
     * non-silent setSpan and removeSpan throw and defers runSilently. notifying is true only
     * inside notifyMonitors' watcher loop and makes setSpan call markAttached on a newly attached
     * silent SpanListener2.
     */
    var batching = false
    var reporting = false
    var notifying = false
    /**
     * Only written through setLimit, which rejects negatives, and the modificationDepth alias,
     * whose setter skips that check.
     */
    internal var limit = 0

    // The names EditableSpannable and EditableText use for the members above
    val inCallback: Boolean get() = reporting
    val owner: EditableSpanned get() = text
    /**
     * Reads and writes batching directly, so setting it to true makes setSpan and removeSpan only
     * record changes, without the locking and reporting that runSilently wraps around a batch.
     */
    var isModifying: Boolean
        get() = batching
        set(value) { batching = value }
    val pendingActions: ArrayList<() -> Unit> get() = pendingOperations
    override fun length(): Int = length
    fun substring2(startIndex: Int, endIndex: Int): String = substring(startIndex, endIndex)
    fun subSequence(startIndex: Int, endIndex: Int): CharSequence = substring(startIndex, endIndex)
    fun postAction(action: () -> Unit) = runOrQueue(action)
    /** runOrQueue and substring under the names the Java cursor, undo and completion classes call them by. */
    fun post(action: () -> Unit) = runOrQueue(action)
    fun textInRange(start: Int, end: Int): String = substring(start, end)
    fun currentLength(): Int = length
    var modificationDepth: Int
        get() = limit
        set(value) { limit = value }

    // The records of the spans in range, as getSpans selects them (EditableSpannable.getSpansInRange)
    fun getSpansInRange(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> {
        // The result is dropped: the call only runs getSpans' bounds checks, which happen eagerly
        // before its lazy sequence is returned, so an out-of-range request throws here. The chain
        // below repeats getSpans' filters but yields each record's wrapper instead of its span.
        getSpans(start, end, type)
        val isSpecific = type != Any::class.java && type != AbstractSpan::class.java
        return registry.iteratorFor(type).asSequence()
            .filter(RangeFilter(start, end, 3))
            .filter(MarkerFilterFunction(2, type, isSpecific))
            .filter(RangeFilter(start, end, 2))
            .map { it.wrapper }
    }

    /**
     * Runs span changes as one batch: while block runs they are only recorded, then they are
     * normalized and reported once, as after a text change. Asked while changes are reported, it
     * runs once the report is over.
     */
    fun runSilently(block: () -> Unit) {
        // Nested inside another batch, block just runs; its recorded changes are normalized and
        // reported when the outer batch finishes.
        if (batching) {
            block()
            return
        }
        // asked from a span callback (CursorSpan3 attaching its cursors): run once the report is over
        if (reporting) return runOrQueue { runSilently(block) }
        // Outside both cases above, the caller must hold the registry locked, or check throws
        // IllegalStateException.
        check(registry.locked) { "the registry must be locked before this function is called" }
        // A bound reference to unsafeCount, so runPendingOperations can read and change the
        // counter itself.
        val counter = this::unsafeCount
        counter.set(counter.get() + 2)
        try {
            // Unlocked for the batch so the attachRecord and detach calls that setSpan and
            // removeSpan make in batching mode can change the registry; removeSpan's batching path
            // confirms this with checkNotLocked.
            registry.unlock()
            try {
                batching = true
                try {
                    block()
                } finally {
                    // Cleared in a finally block, so a block that throws still leaves batch mode
                    // before normalizing.
                    batching = false
                }
            } finally {
                // Runs in a finally block: even when block throws, the recorded changes are merged
                // and widened here and reported below before the exception continues out. forward
                // is false, so pending records are walked from last to first.
                normalizeAll(text, false)
                val dirty = getValidSpans()
                // With no changed records no watcher hears anything and the listener array is
                // empty. Otherwise watchers get markAttached via notifyMonitors first and then
                // become the listeners for dispatch. If that throws, registry.rollback runs before
                // the exception is rethrown; the registry is locked again in every case.
                val listeners: Array<SpanListener2> = try {
                    if (dirty.isEmpty()) emptyArray() else {
                        notifyMonitors(false)
                        registry.watchers
                    }
                } catch (t: Throwable) {
                    registry.rollback()
                    throw t
                } finally {
                    registry.lock()
                }
                // Reopened for dispatch because dispatchSpanChanges checks the registry is
                // unlocked; it is locked again afterwards even if a callback throws.
                registry.unlock()
                try {
                    dispatchSpanChanges(listeners, dirty, false)
                } finally {
                    registry.lock()
                }
            }
        } finally {
            // When this was the outermost run the counter is zero again and queued work runs, such
            // as a runSilently call deferred because it arrived during reporting.
            counter.set(counter.get() - 2)
            if (counter.get() == 0) runPendingOperations(counter, pendingOperations)
        }
    }

    val length: Int get() = staticText?.length ?: builder!!.length

    /**
     * With staticText absent, the string cached by asString is preferred over copying out of the
     * builder; subText is used on strings, substring on the builder.
     */
    fun substring(startIndex: Int, endIndex: Int): String =
        if (staticText != null) staticText.subText(startIndex, endIndex)
        else cachedText?.subText(startIndex, endIndex) ?: builder!!.substring(startIndex, endIndex)

    /**
     * Returns staticText when present; otherwise builds the builder's string once and caches it in
     * cachedText for later calls.
     */
    fun asString(): String =
        staticText ?: cachedText ?: builder!!.toString().also { cachedText = it }

    /**
     * A non-AbstractSpan argument throws IllegalArgumentException. Returns null both when the span
     * has no record and when its record is detached, shown by attachedStart being -1; otherwise
     * returns the record's wrapper.
     */
    fun getSpanInfo(span: Any): WrappedLayoutItem? {
        require(span is AbstractSpan) { "The passed object is not a span" }

        val record = registry.getRecord(span) ?: return null
        if (record.attachedStart == -1) return null
        check(record.attachedStart != -1 || record.valid) { "the data isn't valid yet" }

        return record.wrapper
    }

    /**
     * All four bounds checks run before the sequence is built, so they throw at call time, while
     * the filters and the mapping only run when the caller iterates. start may exceed end without
     * an error. Example: with length 10, getSpans(2, 11, type) throws IndexOutOfBoundsException
     * naming end 11.
     */
    fun getSpans(start: Int, end: Int, type: Class<*>): Sequence<AbstractSpan> {
        if (start < 0) throw IndexOutOfBoundsException("start $start is negative")
        if (start > length) throw IndexOutOfBoundsException("start $start is greater than the length $length")
        if (end < 0) throw IndexOutOfBoundsException("end $end is negative")
        if (end > length) throw IndexOutOfBoundsException("end $end is greater than the length $length")
        require(start >= 0) { "the start must not be negative" }
        require(end >= 0) { "the end must not be negative" }

        // Only filter by type when the type is narrower than any span
        val isSpecific = type != Any::class.java && type != AbstractSpan::class.java
        // The record iterator for type is filtered by range, then by type, then by range again
        // with a different mode, and each surviving record is mapped to its span.
        return registry.iteratorFor(type).asSequence()
            .filter(RangeFilter(start, end, 3))
            .filter(MarkerFilterFunction(2, type, isSpecific))
            .filter(RangeFilter(start, end, 2))
            .map { it.span }
    }

    /**
     * The cast is unchecked; when type is Any or AbstractSpan no type filter runs, so the elements
     * are only as specific as what the registry's iterator for type returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSpansOfType(start: Int, end: Int, type: Class<T>): Sequence<T> =
        getSpans(start, end, type).map { it as T }

    /**
     * Scans StyleMarker records for the nearest start or end from position+1 up to limit,
     * exclusive, and returns it, or limit when none lies there. Example: position 2, limit 10,
     * markers 4..7 and 6..12: the first gives 4, and the second has nothing below 4, so 4 is
     * returned. limit must be a valid index and not below position.
     */
    fun findNextBoundary(position: Int, limit: Int): Int {
        checkIndex(limit)
        require(limit >= position) { "The limit $limit can't be less than the start $position" }

        // At the end of the text there is nothing to scan, so length is returned before
        // position+1, which would be out of range, is checked.
        if (position == length) return length

        val check = position + 1
        checkIndex(check)

        var result = limit

        for (marker in registry.iteratorFor(StyleMarker::class.java)) {

            // A start only counts if it lies past position and before the best boundary found so
            // far, so each marker can only pull the result closer.
            var boundary = marker.attachedStart.takeIf { check <= it && it < result } ?: -1

            val end = marker.attachedEnd
            // The end replaces the start only when it is closer, so the earlier of the two
            // qualifying values is kept.
            if (check <= end && end < result && (boundary == -1 || boundary > end)) {
                boundary = end
            }

            // The iterator is already for StyleMarker, yet the span is tested again before the
            // result moves.
            if (boundary != -1 && StyleMarker::class.java.isInstance(marker.span)) {
                result = boundary
            }
        }

        return result
    }

    /**
     * Mirror of findNextBoundary: returns the largest start or end of a StyleMarker record that
     * lies between limit+1 and position, exclusive, or limit when none does. Example: position 10,
     * limit 0, markers 3..6 and 8..12: the first gives 6, since its end beats its start, then the
     * second needs at least 7 and gives its start 8, so 8 is returned.
     */
    fun findPreviousBoundary(position: Int, limit: Int): Int {
        checkIndex(limit)
        require(limit <= position) { "The limit $limit can't be greater than the start $position" }
        if (position == 0) return 0
        checkIndex(position - 1)

        var result = limit

        for (marker in registry.iteratorFor(StyleMarker::class.java)) {

            // check follows the running result, so each accepted boundary raises the floor for
            // later markers and the final value is the largest qualifying one whatever the
            // iteration order.
            val check = result + 1
            var boundary = marker.attachedStart.takeIf { check <= it && it < position } ?: -1

            val end = marker.attachedEnd
            if (check <= end && end < position && boundary < end) {
                boundary = end
            }

            if (boundary != -1 && StyleMarker::class.java.isInstance(marker.span)) {
                result = boundary
            }
        }

        return result
    }

    // Chars

    override fun charAt(index: Int): Char =
        staticText?.get(index) ?: builder!![index]

    /**
     * The range includes length itself, so the position just past the last char passes; this
     * checks positions between chars, not char indices.
     */
    fun checkIndex(index: Int) {
        if (index !in 0..length) {
            throw IndexOutOfBoundsException("$index out of bounds 0..$length")
        }
    }

    /**
     * Takes one of three paths. A silent record is detached and reattached directly, and during a
     * runSilently batch the detach is only recorded. Otherwise a full unsafe run detaches,
     * normalizes, notifies watchers and dispatches. A span with no record is ignored.
     */
    fun removeSpan(span: AbstractSpan) {
        val text = text
        val record = registry.getRecord(span) ?: return
        // Silence is read from the record's attached flags, not from the span.
        val isSilent = record.attachedFlags and 0x40 != 0

        val isReporting = reporting
        // While changes are reported only silent records may be removed; anything else throws
        // IllegalStateException before the registry is touched.
        if (isReporting && !isSilent) {
            throw IllegalStateException("the text can't be modified from this callback")
        }

        // A silent removal skips normalizing and reporting; the registry is unlocked only if it
        // was locked, and that state is restored even when detach or reattach throws.
        if (isSilent) {
            val locked = registry.locked
            if (locked) registry.unlock()
            try {
                record.detach()
                record.reattach()
            } finally {
                if (locked) registry.lock()
            }
            return
        }

        val spansById = registry.spansById
        if (batching) {
            registry.checkNotLocked()
            // Looked up by stable id in spansById, so a span whose id isn't there is left alone
            // without error; the detach is normalized and reported when the batch ends.
            spansById[span.getStableId()]?.detach()
            return
        }

        if (isReporting) throw IllegalStateException("the text can't be modified from this callback")
        if (!registry.locked) throw IllegalStateException("the registry must be locked before this function is called")

        // The same sequence as in runSilently, with the detach as the only change.
        val counter = this::unsafeCount
        counter.set(counter.get() + 2)
        try {
            registry.unlock()
            try {
                registry.checkNotLocked()
                spansById[span.getStableId()]?.detach()
            } finally {
                normalizeAll(text, false)
                val dirty = getValidSpans()

                val listeners: Array<SpanListener2> = try {
                    if (dirty.isEmpty()) emptyArray() else {
                        notifyMonitors(false)
                        registry.watchers
                    }
                } catch (t: Throwable) {
                    registry.rollback()
                    throw t
                } finally {
                    registry.lock()
                }

                val locked = registry.locked
                if (locked) registry.unlock()
                try {
                    dispatchSpanChanges(listeners, dirty, false)
                } finally {
                    if (locked) registry.lock()
                }
            }
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pendingOperations)
            }
        }
    }

    /**
     * A record that exists but is detached, with attachedStart -1, counts as absent.
     */
    fun hasSpan(span: AbstractSpan): Boolean {
        val record = registry.getRecord(span)
        return record != null && record.attachedStart != -1
    }

    /**
     * Returns -1 for a span with no record; a non-AbstractSpan argument throws
     * IllegalArgumentException rather than returning -1.
     */
    fun getSpanStart(span: Any): Int {
        require(span is AbstractSpan) { "The passed object is not a span" }
        return registry.getRecord(span)?.attachedStart ?: -1
    }

    /**
     * Returns -1 when the span has no record; a detached record reports whatever its attachedEnd
     * holds.
     */
    fun getSpanEnd(span: AbstractSpan): Int {
        val record = registry.getRecord(span)
        return record?.attachedEnd ?: -1
    }

    /**
     * Must run inside an unsafe run, with the registry unlocked and no report already going. Every
     * changed span is told first; then each listener sees all changed records in order and gets
     * applyChanges once at the end. reporting stays set throughout, so callbacks can only make
     * silent changes, and a finally block clears it even if a callback throws.
     */
    fun dispatchSpanChanges(listeners: Array<SpanListener2>, dirty: Array<SpanRecord>, isSilent: Boolean) {
        check(unsafeCount > 1) { "this function can only be called inside an unsafe run" }
        check(!registry.locked) { "the registry must be unlocked before calling this function" }
        check(!reporting) { "already reporting" }
        reporting = true

        try {
            // Notify the affected spans themselves
            for (it in dirty) {
                val span = it.span
                val start = it.attachedStart
                // attachedStart -1 means the record is now detached, so the span gets onClear.
                // lastStart -1 means it was newly attached, so onAttach gets the new range and
                // flags. Otherwise it moved or changed, and onDetach is called with the new range.
                if (start == -1) {
                    span.onClear(text)
                } else if (it.lastStart == -1) {
                    span.onAttach(text, start, it.attachedEnd, it.attachedFlags, isSilent)
                } else {
                    span.onDetach(text, start, it.attachedEnd, isSilent)
                }
            }

            for (listener in listeners) {
                for (it in dirty) {
                    val span = it.span
                    val start = it.attachedStart
                    // Listeners get the old range and flags for a removal, the new range for an
                    // insertion, and both old and new for a record that moved or changed flags.
                    if (start == -1) {
                        listener.adjustForEdit(
                            text,
                            span,
                            it.lastStart,
                            it.lastEnd,
                            it.lastFlags,
                            isSilent
                        )
                    } else {
                        if (it.lastStart == -1) {
                            listener.onSpanInserted(
                                text,
                                span,
                                start,
                                it.attachedEnd,
                                it.attachedFlags,
                                isSilent
                            )
                        } else {
                            listener.adjustForReplace(
                                text,
                                span,
                                it.lastStart,
                                it.lastEnd,
                                it.lastFlags,
                                start,
                                it.attachedEnd,
                                it.attachedFlags,
                                isSilent
                            )
                        }
                    }
                }

                // Called once per listener after it has seen every changed record, not once per
                // record.
                listener.applyChanges(text, isSilent)
            }
        } finally {
            reporting = false
        }
    }

    /**
     * Loads spans from value into an engine with no records; value's text must equal this text, or
     * IllegalStateException is thrown. Each span is attached with attachRecord inside an unsafe
     * run, with no normalizing and no reports to spans or watchers.
     */
    fun setText(value: SpannedText) {
        if (registry.spans.size != 0) throw IllegalStateException("the engine is not empty")
        if (text.toString() != value.toString()) throw IllegalStateException("the texts don't match")

        val text = text

        val counter = this::unsafeCount
        counter.set(counter.get() + 2)
        try {
            // Unlocks only if locked, and a finally block restores that state.
            val locked = registry.locked
            if (locked) registry.unlock()
            try {
                copySpansFrom(value, 0, value.length, AbstractSpan::class.java, text, 0) { span: AbstractSpan, start: Int, end: Int, flags: Int ->
                    registry.attachRecord(span, start, end, flags)
                }
            } finally {
                if (locked) registry.lock()
            }
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pendingOperations)
            }
        }
    }

    /**
     * Moves every record after a splice that replaced lengthBefore chars at start with lengthAfter
     * chars. Example: 3 chars at 5 replaced by 1 give end 8, newStart 6 and lengthDelta -2; a span
     * at 10..14 becomes 8..12, one at 2..20 becomes 2..18, and one at 1..4 is skipped. Records
     * that may not keep their new range are detached.
     */
    fun shiftSpans(start: Int, lengthBefore: Int, lengthAfter: Int, text: SplicedText) {
        val end = start + lengthBefore
        val newStart = start + lengthAfter
        val lengthDelta = lengthAfter - lengthBefore

        for (span in registry.typedIterator(Any::class.java).asSequence()) {
            if (span.attachedEnd < start) continue // The span is before the affected range

            var attachedStart = span.attachedStart
            var attachedEnd = span.attachedEnd
            // hasStartFlag and hasEndFlag come from the record's wrapper and decide which edge of
            // the new text a cropped boundary moves to.
            val hasStartFlag = span.wrapper.hasValidSpanType()
            val hasEndFlag = span.wrapper.isSpanBoundaryValid()

            if (attachedEnd < start) { // Before the affected range
                if (attachedStart == -1 || !shouldSkipSpan(attachedStart, attachedEnd, span.attachedFlags)) {
                    span.detach()
                    continue
                }

                // Extend the range to the whole paragraphs or sections
                when (span.attachedFlags and 0xf) {
                    5 -> {
                        attachedStart = text.lineStartOf(attachedStart)
                        if (--attachedEnd < attachedStart) attachedEnd = attachedStart
                        attachedEnd = text.lineEndOf(attachedEnd)
                    }

                    6 -> {
                        attachedStart = text.lastIndexOfVerticalTab(attachedStart)
                        if (--attachedEnd < attachedStart) attachedEnd = attachedStart
                        attachedEnd = text.indexOfVerticalTab(attachedEnd)
                    }
                }

                if ((span.attachedFlags and 0x80) != 0) {
                    applySpanByType(text, span.span, attachedStart, attachedEnd, span.attachedFlags)
                    continue
                }
            } else {
                // Review the span boundaries
                if (attachedStart > end) { // Post affected range
                    // Lying wholly after the replaced range, both ends shift by lengthDelta.
                    attachedStart += lengthDelta
                    attachedEnd += lengthDelta
                } else { // Intersection
                    // Inside the replaced range the span loses its text. With neither flag it is
                    // detached. Otherwise its start goes to start if hasStartFlag is set, else to
                    // newStart, and its end goes to newStart if hasEndFlag is set, else to start.
                    // Example: start 5, newStart 6 and only hasStartFlag give 5..5.
                    if (start <= attachedStart && attachedStart <= end && start <= attachedEnd && attachedEnd <= end) { // Intersection: contained
                        if (!hasStartFlag && !hasEndFlag) {
                            span.detach()
                            continue
                        }

                        // Crop and pick the closest boundary
                        attachedStart = if (hasStartFlag) start else newStart
                        attachedEnd = if (!hasEndFlag) start else newStart
                    } else if (attachedStart < start && attachedEnd > end) { // Intersection: contains
                        attachedEnd += lengthDelta
                    } else if (start <= attachedStart && attachedStart <= end) { // Intersection: start
                        attachedStart = if (hasStartFlag) start else newStart
                        attachedEnd += lengthDelta
                    } else if (start <= attachedEnd && attachedEnd <= end) { // Intersection: end
                        attachedEnd = if (!hasEndFlag) start else newStart
                    }
                }

                // A span collapsed to empty with neither flag is detached, as is any range
                // shouldSkipSpan rejects, such as the empty 5..5 of a type 3 span.
                if ((!hasStartFlag && !hasEndFlag && attachedStart == attachedEnd) ||
                    attachedStart == -1 || !shouldSkipSpan(
                        attachedStart,
                        attachedEnd,
                        span.attachedFlags
                    )
                ) {
                    span.detach()
                    continue
                }

                // Extend the range to the whole paragraphs or sections
                when (span.attachedFlags and 0xf) {
                    // Paragraph and section spans are widened to whole lines or vertical-tab
                    // sections. Before widening, the end steps back one char but not below the
                    // start, so widening starts from the last char inside the range.
                    5 -> {
                        attachedStart = text.lineStartOf(attachedStart)
                        if (--attachedEnd < attachedStart) attachedEnd = attachedStart
                        attachedEnd = text.lineEndOf(attachedEnd)
                    }

                    6 -> {
                        attachedStart = text.lastIndexOfVerticalTab(attachedStart)
                        if (--attachedEnd < attachedStart) attachedEnd = attachedStart
                        attachedEnd = text.indexOfVerticalTab(attachedEnd)
                    }
                }

                // A record with the strict bit, which setSpan allows only for types 5 and 6, goes
                // to applySpanByType to be split into per-segment records instead of being updated
                // in place.
                if ((span.attachedFlags and 0x80) != 0) {
                    applySpanByType(text, span.span, attachedStart, attachedEnd, span.attachedFlags)
                    continue
                }
            }
            // Only the range changes; the flags stay as they were.
            span.update(attachedStart, attachedEnd, span.attachedFlags)
        }
    }

    /**
     * Validates the range, then combines the given flags with the span's own kind and an order
     * priority and widens the range for the span's type. The span is then removed, attached
     * silently, recorded in a batch, or set in a full unsafe run with normalizing and reports.
     */
    fun setSpan(span: AbstractSpan, start: Int, end: Int, flags: Int) {
        val textLength = length
        if (start < 0) throw IndexOutOfBoundsException("the span's start $start is negative")
        if (start > textLength) throw IndexOutOfBoundsException("the span's start $start is greater than the text's length $textLength")
        if (end < 0) throw IndexOutOfBoundsException("the span's end $end is negative")
        if (end > textLength) throw IndexOutOfBoundsException("the span's end $end is greater than the text's length $textLength")
        require(start <= end) { "the span's start $start is greater than the span's end $end" }

        val originalRecord = registry.getRecord(span)

        // The type in the flags must match the type of the span
        val flagsSpanType = flags and 0xf
        // The low four bits hold the span type. Both flags and the span's kind may set it, but
        // only to the same value; a conflict throws IllegalArgumentException.
        if (flagsSpanType != 0 && span.getKind() and 0xf != 0 && flagsSpanType != span.getKind() and 0xf) {
            throw IllegalArgumentException("The passed span already has a type set")
        }

        var updatedFlags = span.getKind() or flags

        // Infer the type
        if (updatedFlags and 0xf == 0) {
            // When no type is given anywhere, an empty range gets type 4 and a non-empty range
            // type 3.
            updatedFlags = updatedFlags or (if (start == end) 4 else 3)
        }

        val spanType = updatedFlags and 0xf

        // The upper 16 bits order spans: the flags' value wins, then the existing record's, then
        // the span kind's, and 1000 is used when all are zero. Example: flags 0x00050003 on a new
        // span give priority 5, so finalFlags holds 5 in its upper bits and the low 16 bits of the
        // flags combined with the span's kind.
        val flagsPriority = flags ushr 16
        val tempRecordPriority = if (originalRecord != null) originalRecord.packedFlags() ushr 16 else 0
        val tempSpanPriority = span.getKind() ushr 16

        // Determine order
        val priority = flagsPriority.takeIf { it != 0 }
            ?: tempRecordPriority.takeIf { it != 0 }
            ?: tempSpanPriority.takeIf { it != 0 }
            ?: 1000
        val finalFlags = (priority shl 16) or (updatedFlags and 0xffff)

        // Check for incompatible flags
        val strict = finalFlags and 0x80
        // Bits 0x80, 0x40, 0x10 and 0x20 carry the names used in these messages; the combinations
        // named are rejected with IllegalArgumentException before anything changes.
        if (strict != 0 && spanType != 5 && spanType != 6) {
            throw IllegalArgumentException("SPAN_STRICT can only be used with SPAN_PARAGRAPH or SPAN_SECTION")
        }
        if (strict != 0 && (finalFlags and 0x10) != 0) {
            throw IllegalArgumentException("SPAN_STRICT and SPAN_MERGE can't be used simultaneously")
        }
        val silent = finalFlags and 0x40
        if (silent != 0 && (finalFlags and 0x10) != 0) {
            throw IllegalArgumentException("SPAN_SILENT and SPAN_MERGE can't be used simultaneously")
        }
        if (silent != 0 && (finalFlags and 0x20) != 0) {
            throw IllegalArgumentException("SPAN_SILENT and SPAN_EXCLUSIVE can't be used simultaneously")
        }

        // Check that the silent flag is not changing
        if (originalRecord != null && originalRecord.attachedStart != -1 && silent != (originalRecord.attachedFlags and 0x40)) {
            // Only an attached record is checked; a new or detached span may take either setting.
            if (silent != 0) throw IllegalArgumentException("A non silent span can't be changed into a silent span")
            throw IllegalArgumentException("A silent span can't be changed into a non silent span")
        }

        val text = text

        // Determine final range for this span
        var finalStart = start
        var finalEnd = end
        // Type 5 starts at its line start and type 6 at its section start, 7 and 8 start at 0 and
        // 9 at the text's end; types 10 to 15 throw.
        when (spanType) {
            1, 2, 3, 4 -> {}
            5 -> finalStart = text.lineStartOf(finalStart)
            6 -> finalStart = text.lastIndexOfVerticalTab(finalStart)
            7, 8 -> finalStart = 0
            9 -> finalStart = text.length
            else -> throw IllegalArgumentException("Unknown span type $spanType")
        }
        when (spanType) {
            1, 2, 3, 4 -> {}
            // For 5 and 6 the end is widened from the char before it, or from the new start when
            // that char would fall before it. Type 7 covers the whole text, 8 collapses to 0..0
            // and 9 to length..length.
            5 -> finalEnd = text.lineEndOf(if (finalEnd - 1 < finalStart) finalStart else finalEnd - 1)
            6 -> finalEnd = text.indexOfVerticalTab(if (finalEnd - 1 < finalStart) finalStart else finalEnd - 1)
            7 -> finalEnd = text.length
            8 -> finalEnd = 0
            9 -> finalEnd = text.length
            else -> throw IllegalArgumentException("Unknown span type $spanType")
        }

        // Ranges the span can't have remove it
        when (spanType) {
            // An empty type 3 range is not kept, so setting one removes the span through
            // removeSpan, with its own reporting.
            3 -> if (finalStart == finalEnd) {
                removeSpan(span)
                return
            }
            1, 2, 4, 5, 6, 7, 8, 9 -> {}
            else -> throw IllegalArgumentException("Unknown span type ${finalFlags and 0xf}")
        }
        // Bit 0x100 allows only empty ranges and bit 0x200 only non-empty ones; a range that
        // doesn't fit removes the span, in line with shouldSkipSpan.
        if ((finalFlags and 0x100) != 0 && finalStart != finalEnd) {
            removeSpan(span)
            return
        }
        if ((finalFlags and 0x200) != 0 && finalStart == finalEnd) {
            removeSpan(span)
            return
        }

        val isSilent = silent != 0
        // From a span callback only silent spans may be set; anything else throws here.
        check(!reporting || isSilent) { "the text can't be modified from this callback" }

        // A monitor is set up only the first time its stable id is seen. If no type bucket exists
        // for its span type, one is created and seeded with every existing record of that type,
        // and all monitors of that type are told through the registry's listener. The new monitor
        // is then given the set of spans of its type.
        if (span is SpanMonitor<*> && !registry.spansById.containsKey(span.getStableId())) {
            val type = span.spanType()
            if (type != AbstractSpan::class.java && registry.typeBuckets?.none { it.type == type } != false) {
                val entry = SpanRegistry.TypeEntry(type)

                // Pre-populate the matching spans
                val pending = entry.pending
                for (record in registry.spans) {
                    if (type.isInstance(record.span)) pending.add(record)
                }

                registry.typeBuckets = registry.typeBuckets!! + entry
                registry.listener?.notifySpanMonitors(type, pending)
            }

            // Hand the monitor the spans it watches
            val allSpans = registry.typedIterator(span.spanType()).asSequence()
                .map { it.span }.toSet()
            span.notifySpans(text, allSpans)
        }

        if (isSilent) {
            // A silent span is attached directly, without notifying anyone
            val locked = registry.locked
            // A silent span is attached and reattached without normalizing or reporting, and the
            // registry is unlocked only if it was locked.
            if (locked) registry.unlock()
            try {
                registry.attachRecord(span, finalStart, finalEnd, finalFlags).reattach()
            } finally {
                if (locked) registry.lock()
            }
            // While notifyMonitors walks the watchers, a silent SpanListener2 attached for the
            // first time gets markAttached itself, with batched false.
            if (notifying && span is SpanListener2 && originalRecord == null) {
                span.markAttached(text, false)
            }
            return
        }

        // Inside a batch the record is only attached; runSilently normalizes and reports it at the
        // end.
        if (batching) {
            registry.attachRecord(span, finalStart, finalEnd, finalFlags)
            return
        }

        if (reporting) throw IllegalStateException("the text can't be modified from this callback")
        if (!registry.locked) throw IllegalStateException("the registry must be locked before this function is called")

        val counter = this::unsafeCount
        counter.set(counter.get() + 2)
        try {
            registry.unlock()
            try {
                // Strict spans are split per line or section by applySpanByType; all others get
                // one record.
                if (strict != 0) {
                    applySpanByType(text, span, finalStart, finalEnd, finalFlags)
                } else {
                    registry.attachRecord(span, finalStart, finalEnd, finalFlags)
                }
            } finally {
                // These steps run in a finally block, so a failed attach still normalizes and
                // reports whatever was recorded before the failure.
                normalizeAll(text, false)
                val dirty = getValidSpans()

                val listeners: Array<SpanListener2> = try {
                    if (dirty.isEmpty()) emptyArray() else {
                        notifyMonitors(false)
                        registry.watchers
                    }
                } catch (t: Throwable) {
                    registry.rollback()
                    throw t
                } finally {
                    registry.lock()
                }

                val locked = registry.locked
                if (locked) registry.unlock()
                try {
                    dispatchSpanChanges(listeners, dirty, false)
                } finally {
                    if (locked) registry.lock()
                }
            }
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pendingOperations)
            }
        }
    }

    /**
     * Attaches span over start..end; for types 5 and 6 that means one record per line or section.
     * The first segment uses span itself and each later one a clone of the previous segment's
     * span. Example: start 0 and end 10 with next boundaries 4, 8 and 12 give segments 0..4, 4..8
     * and 8..10.
     */
    fun applySpanByType(text: CharSequence, span: AbstractSpan, start: Int, end: Int, flags: Int) {
        // The first segment gets the span itself, every further segment a copy of it
        var firstSegment = true
        lateinit var last: AbstractSpan

        fun applySegment(segmentStart: Int, segmentEnd: Int) {
            // Empty segments are skipped unless the whole range or the text is empty, so an empty
            // span can still be attached.
            if (segmentStart == segmentEnd && start < end && text.length > 0) return
            var segmentSpan = span
            // A segment's span is cloned from the last attached one. If that span isn't Cloneable
            // or the clone is null, this segment is dropped, and because last stays the same, so
            // is every later one.
            if (!firstSegment) {
                segmentSpan = (last as? Cloneable)?.let { clone(it) as AbstractSpan? }
                    ?: return // Can't split a non-clonable span
            }
            registry.attachRecord(segmentSpan, segmentStart, segmentEnd, flags)
            firstSegment = false
            last = segmentSpan
        }

        fun carefulLoop(nextBoundary: (Int) -> Int, previousBoundary: (Int) -> Int) {
            checkRangeOf(start, end, text)
            // The first boundary after start decides whether splitting happens at all: an empty
            // range, or one whose first boundary lies past end, skips the loop and gets a single
            // segment from start to end.
            var boundary = nextBoundary(start)
            if (start != end && boundary <= end) {
                var segmentStart = start
                while (true) {
                    applySegment(segmentStart, boundary)
                    val next = nextBoundary(boundary)
                    // Stops when end falls strictly inside the next segment, leaving boundary..end
                    // for the final applySegment.
                    if (boundary + 1 <= end && end < next) break
                    if (boundary != end) { // Continue with the next paragraph
                        segmentStart = boundary
                        boundary = next
                        continue
                    }
                    // When a boundary lands exactly on end, the method normally returns with no
                    // trailing segment. It breaks to add an empty final segment only when that
                    // boundary, the next one and the text's length all coincide and
                    // previousBoundary of it gives the boundary back.
                    if (previousBoundary(next) != boundary || boundary != next || next != text.length) {
                        return
                    }
                    break
                }
            } else boundary = start
            applySegment(boundary, end)
        }

        // Only types 5 and 6 are split; every other type gets one record for the whole range.
        when (flags and 0xf) {
            5 -> carefulLoop({ text.lineEndOf(it) }, { text.lineStartOf(it) })
            6 -> carefulLoop({ text.indexOfVerticalTab(it) }, { text.lastIndexOfVerticalTab(it) })
            else -> applySegment(start, end)
        }
    }

    /**
     * Collects the pending records whose start, end or flags differ from their last values,
     * leaving out silent ones. Silence is judged from the current flags while a record is attached
     * and from its last flags once it is detached, so a silent span's removal is not reported
     * either. Example: a non-silent record moved from 2..5 to 3..6 is returned, while one with
     * unchanged values is not.
     */
    fun getValidSpans(): Array<SpanRecord> {
        val pendingUpdates = registry.pendingUpdates
        val dirty = ArrayList<SpanRecord>()
        for (record in pendingUpdates) {
            val start = record.start

            // Skip silent spans and records whose state didn't change
            if (start != -1 && record.flags and 0x40 != 0 ||
                start == -1 && record.lastFlags and 0x40 != 0 ||
                record.lastStart == start && record.lastEnd == record.end && record.lastFlags == record.flags
            ) continue

            dirty.add(record)
        }
        return dirty.toTypedArray()
    }

    /**
     * Resolves second against first, changing only second and possibly attaching a clone of its
     * span. first's range is widened to second's type, and second is cut into the parts before and
     * after that range. Each part is widened, checked and kept or dropped, and second takes what
     * remains or is detached; with two parts a clone takes one. Example: first 4..6 and second
     * 2..9, both type 3, give parts 2..4 and 6..9.
     */
    fun mergeSpans(
        text: CharSequence,
        first: SpanRecord,
        second: SpanRecord,
        isFirstEarlier: Boolean,
        isExtended: Boolean
    ) {
        // In extended mode some layouts swap the roles: the method calls itself with the two
        // records exchanged and returns.
        if (isExtended) {
            val start = second.start
            val end = second.end
            // An empty second span touching the first one is handled the other way round
            if (start == end && first.start != first.end && end == first.start && (first.flags and 0x800) == 0) {
                // An empty second at first's start, where first lacks bit 0x800, is resolved with
                // the roles exchanged.
                mergeSpans(text, second, first, isFirstEarlier, true)
                return
            }
            if (start == end && first.start != first.end && start == first.end && (first.flags and 0x1000) == 0) {
                // Likewise an empty second at first's end, where first lacks bit 0x1000.
                mergeSpans(text, second, first, isFirstEarlier, true)
                return
            }
            // When second was attached before first and isFirstEarlier is set, the roles are
            // swapped. This is skipped when second is non-empty and an empty first sits at
            // second's start while second lacks 0x800, or at second's end while second lacks
            // 0x1000.
            if (second.attachedStart < first.attachedStart && isFirstEarlier) {
                val firstStart = first.start
                val firstEnd = first.end
                if ((firstStart != firstEnd || start == end || firstEnd != start || (second.flags and 0x800) != 0) &&
                    (firstStart != firstEnd || start == end || firstStart != end || (second.flags and 0x1000) != 0)
                ) {
                    mergeSpans(text, second, first, isFirstEarlier, true)
                    return
                }
            }
        }

        val firstStart = first.start
        val firstEnd = first.end
        var firstFlags = first.flags
        val secondStart = second.start
        val secondEnd = second.end
        val secondFlags = second.flags

        // The range of the first span, widened to the second span's type
        val flagsSpanType = secondFlags and 0xf
        // firstStart..firstEnd widened as a span of second's type would be: type 7 widens to the
        // whole text, and types other than 5, 6 and 7 leave it as it is.
        val secondStartSanitized: Int
        val secondEndSanitized: Int
        when (flagsSpanType) {
            5 -> {
                secondStartSanitized = text.lineStartOf(firstStart)
                secondEndSanitized = text.lineEndOf(if (firstEnd - 1 < secondStartSanitized) secondStartSanitized else firstEnd - 1)
            }
            6 -> {
                secondStartSanitized = text.lastIndexOfVerticalTab(firstStart)
                secondEndSanitized = text.indexOfVerticalTab(if (firstEnd - 1 < secondStartSanitized) secondStartSanitized else firstEnd - 1)
            }
            7 -> {
                secondStartSanitized = 0
                secondEndSanitized = text.length
            }
            else -> {
                secondStartSanitized = firstStart
                secondEndSanitized = firstEnd
            }
        }

        // Bits 0x800 and 0x1000 are added to a local copy of first's flags when widening moved its
        // start or end outward; first itself is never updated here.
        if (secondStartSanitized < firstStart) firstFlags = firstFlags or 0x800
        if (firstEnd < secondEndSanitized) firstFlags = firstFlags or 0x1000

        // If second lies wholly outside the widened range it is kept as it is, or detached if its
        // start is already -1.
        if (secondEndSanitized < secondStart || secondEnd < secondStartSanitized) {
            // Out of range, there is nothing to resolve
            if (secondStart != -1) second.update(
                secondStart,
                secondEnd,
                secondFlags,
            ) else second.detach()
            return
        }

        // The part of the second span before the first one
        var spanStart: Int
        var spanEnd: Int
        // The part before: from second's start to the widened start if second begins earlier. When
        // the two starts coincide and only first's local flags carry 0x800, it is an empty part at
        // the widened start. Otherwise there is none, marked by -1.
        if (secondStart < secondStartSanitized) {
            spanStart = secondStart
            spanEnd = secondStartSanitized
        } else if (secondStartSanitized == secondStart && firstFlags and 0x800 != 0 && secondFlags and 0x800 == 0) {
            spanStart = secondStartSanitized
            spanEnd = spanStart
        } else {
            spanStart = -1
            spanEnd = -1
        }
        // The part of the second span after the first one
        var spanStart2: Int
        var spanEnd2: Int
        // The same for the part after, using the widened end and bit 0x1000.
        if (secondEndSanitized < secondEnd) {
            spanStart2 = secondEndSanitized
            spanEnd2 = secondEnd
        } else if (secondEndSanitized == secondEnd && firstFlags and 0x1000 != 0 && secondFlags and 0x1000 == 0) {
            spanStart2 = secondEndSanitized
            spanEnd2 = spanStart2
        } else {
            spanStart2 = -1
            spanEnd2 = -1
        }

        // Parts of type 5 and 6 are widened like spans; for type 7, which covers the whole text,
        // no part is kept.
        when (flagsSpanType) {
            5 -> {
                if (spanStart != -1) {
                    spanStart = text.lineStartOf(spanStart)
                    spanEnd = text.lineEndOf(if (spanEnd - 1 < spanStart) spanStart else spanEnd - 1)
                }
                if (spanStart2 != -1) {
                    spanStart2 = text.lineStartOf(spanStart2)
                    spanEnd2 = text.lineEndOf(if (spanEnd2 - 1 < spanStart2) spanStart2 else spanEnd2 - 1)
                }
            }
            6 -> {
                if (spanStart != -1) {
                    spanStart = text.lastIndexOfVerticalTab(spanStart)
                    spanEnd = text.indexOfVerticalTab(if (spanEnd - 1 < spanStart) spanStart else spanEnd - 1)
                }
                if (spanStart2 != -1) {
                    spanStart2 = text.lastIndexOfVerticalTab(spanStart2)
                    spanEnd2 = text.indexOfVerticalTab(if (spanEnd2 - 1 < spanStart2) spanStart2 else spanEnd2 - 1)
                }
            }
            7 -> {
                spanStart2 = -1
                spanEnd = -1
                spanEnd2 = -1
                spanStart = -1
            }
        }

        var firstSpanFlags: Int
        var secondSpanFlags: Int
        // With an empty first, a part touching it gets the bit for that side, 0x1000 on the part
        // before and 0x800 on the part after; otherwise both parts take second's flags.
        if (firstStart == firstEnd) {
            firstSpanFlags = if (spanEnd == firstStart) secondFlags or 0x1000 else secondFlags
            secondSpanFlags = if (spanStart2 == firstEnd) secondFlags or 0x800 else secondFlags
        } else {
            firstSpanFlags = secondFlags
            secondSpanFlags = firstSpanFlags
        }

        // Remove the parts that don't fit the second span
        if (spanStart != -1 && (spanStart < secondStart || secondEnd < spanEnd)) {
            // A part that widening pushed outside second's own range is dropped.
            firstSpanFlags = 0
            spanEnd = -1
            spanStart = -1
        }
        if (spanStart2 != -1 && (spanStart2 < secondStart || secondEnd < spanEnd2)) {
            spanStart2 = -1
            secondSpanFlags = 0
            spanEnd2 = -1
        }
        // A part equal to or overlapping the widened range is dropped too; the require calls throw
        // IllegalArgumentException on an inverted range, and unset -1..-1 parts pass them.
        if (spanStart != -1) {
            require(secondStartSanitized <= secondEndSanitized) { "the start $secondStartSanitized is greater than the end $secondEndSanitized" }
            require(spanStart <= spanEnd) { "The start2 $spanStart is greater than the end2 $spanEnd" }
            if (secondStartSanitized == spanStart && secondEndSanitized == spanEnd || secondStartSanitized < spanEnd && secondEndSanitized > spanStart) {
                firstSpanFlags = 0; spanEnd = -1; spanStart = -1
            }
        }
        require(secondStartSanitized <= secondEndSanitized) { "the start $secondStartSanitized is greater than the end $secondEndSanitized" }
        require(spanStart2 <= spanEnd2) { "The start2 $spanStart2 is greater than the end2 $spanEnd2" }
        if (secondStartSanitized == spanStart2 && secondEndSanitized == spanEnd2 || secondStartSanitized < spanEnd2 && secondEndSanitized > spanStart2) {
            spanStart2 = -1; secondSpanFlags = 0; spanEnd2 = -1
        }
        // Each remaining part must also pass shouldExpandSpan with its own flags.
        if (spanStart != -1 && !spanStart.shouldExpandSpan(spanEnd, firstSpanFlags)) {
            firstSpanFlags = 0; spanEnd = -1; spanStart = -1
        }
        if (spanStart2 != -1 && !spanStart2.shouldExpandSpan(spanEnd2, secondSpanFlags)) {
            spanStart2 = -1; secondSpanFlags = 0; spanEnd2 = -1
        }

        // With one part left, second is updated to it; with none, second is detached.
        if (spanStart != -1 && spanStart2 == -1) {
            // Just (re)use the first range
            second.update(spanStart, spanEnd, firstSpanFlags)
            return
        }
        if (spanStart == -1 && spanStart2 != -1) {
            // Just (re)use the second range
            second.update(spanStart2, spanEnd2, secondSpanFlags)
            return
        }
        if (spanStart == -1) {
            second.detach()
            return
        }

        // Both ranges must be used
        val span = second.span
        // With both parts left, second keeps the part after and a clone takes the part before, if
        // the type is set, the flags aren't of a boundary type and isValidSpanBoundary accepts
        // second's range. Otherwise second keeps the part before and the clone takes the part
        // after. A non-Cloneable span loses the part meant for the clone.
        if (flagsSpanType != 0 && !secondFlags.isBoundaryType() && isValidSpanBoundary(secondStart, secondEnd, secondFlags, text)) {
            // The record keeps the second range, a copy takes the first one
            if (spanStart2 != -1) second.update(spanStart2, spanEnd2, secondSpanFlags) else second.detach()
            if (span is Cloneable) registry.attachRecord(clone(span) as AbstractSpan, spanStart, spanEnd, firstSpanFlags)
            return
        }
        // The record keeps the first range, a copy takes the second one
        if (spanStart != -1) second.update(spanStart, spanEnd, firstSpanFlags) else second.detach()
        if (span is Cloneable) registry.attachRecord(clone(span) as AbstractSpan, spanStart2, spanEnd2, secondSpanFlags)
    }

    /**
     * Compares record with every other attached record of exactly the same class. Two with bit
     * 0x10 whose ranges overlap, touch or coincide and whose spans are equal are joined into one.
     * Failing that, two with bit 0x20 that overlap are resolved by mergeSpans. Returns true as
     * soon as record itself is detached, otherwise whether any other record was joined or
     * resolved.
     */
    fun mergeWithSpans(
        text: CharSequence,
        record: SpanRecord,
        records: Iterator<*>,
        forward: Boolean,
        extended: Boolean
    ): Boolean {
        // A detached record has nothing to merge with.
        if (record.start == -1) return false

        val flags = record.flags
        val mergeStart = flags and 0x10 != 0
        val mergeEnd = flags and 0x20 != 0
        var changed = false

        while (records.hasNext()) {
            val other = records.next() as SpanRecord
            if (record === other) continue
            val span = record.span
            // Only exact class matches are compared, not subclasses.
            if (span.javaClass != other.span.javaClass) continue
            val otherStart = other.start
            if (otherStart == -1) continue

            var merged = false
            if (mergeStart && other.flags and 0x10 != 0) {
                val otherFlags = other.flags
                val recordStart = record.start
                val recordEnd = record.end
                val otherEnd = other.end
                require(recordStart <= recordEnd) { "the start $recordStart is greater than the end $recordEnd" }
                require(otherStart <= otherEnd) { "The start2 $otherStart is greater than the end2 $otherEnd" }

                // Equal spans that overlap or touch are joined into one
                if ((recordStart == otherStart && recordEnd == otherEnd || recordStart < otherEnd && recordEnd > otherStart ||
                        recordStart == recordEnd && otherStart != otherEnd && recordEnd == otherStart && otherFlags and 0x800 == 0 ||
                        otherStart == otherEnd && recordStart != recordEnd && otherEnd == recordStart && record.flags and 0x800 == 0 ||
                        recordStart == recordEnd && otherStart != otherEnd && recordStart == otherEnd && otherFlags and 0x1000 == 0 ||
                        otherStart == otherEnd && recordStart != recordEnd && otherStart == recordEnd && record.flags and 0x1000 == 0 ||
                        recordEnd == otherStart || otherEnd == recordStart) && span == other.span
                ) {
                    // The joined record covers both ranges. Example: record 2..5 and other 5..8
                    // touch, so the result spans 2..8.
                    val spanStart = minOf(record.start, other.start)
                    val spanEnd = maxOf(record.end, other.end)
                    var recordPosition = record.start
                    val recordLast = record.end
                    val recordFlags = record.flags
                    var otherPosition = other.start
                    val otherLast = other.end
                    val otherFlags2 = other.flags
                    var spanType = recordFlags and 0xf
                    val otherType = otherFlags2 and 0xf
                    // Different types are combined as follows: 7 beats 6 and 6 beats 5. Otherwise
                    // the start side counts as visible when the record starting first has type 1,
                    // 2 or 8 (either one on a tie), and the end side when the record ending last
                    // has type 2, 4 or 9.
                    if (spanType != otherType) {
                        spanType = if (spanType == 7 || otherType == 7) 7
                        else if (spanType == 6 || otherType == 6) 6
                        else if (spanType == 5 || otherType == 5) 5
                        else {
                            val startVisible = when {
                                recordPosition < otherPosition -> spanType == 2 || spanType == 1 || spanType == 8
                                otherPosition < recordPosition -> otherType == 2 || otherType == 1 || otherType == 8
                                else -> spanType == 2 || spanType == 1 || spanType == 8 ||
                                        otherType == 2 || otherType == 1 || otherType == 8
                            }
                            val endVisible = when {
                                recordLast > otherLast -> spanType == 2 || spanType == 4 || spanType == 9
                                otherLast <= recordLast -> spanType == 2 || spanType == 4 || spanType == 9 ||
                                        otherType == 2 || otherType == 4 || otherType == 9
                                else -> otherType == 2 || otherType == 4 || otherType == 9
                            }

                            // Decide what type of span we should use
                            when {
                                // Both sides visible give 2, neither gives 3, only the start gives
                                // 1 and only the end gives 4. Example: record type 1 at 2..5 and
                                // other type 4 at 5..8 make both sides visible, so the type is 2.
                                startVisible && endVisible -> 2
                                !startVisible && !endVisible -> 3
                                startVisible && !endVisible -> 1
                                !startVisible && endVisible -> 4
                                else -> throw AssertionError()
                            }
                        }
                    }

                    // Keeps every other bit of both records, clears the type and the 0x800 and
                    // 0x1000 bits, then adds the combined type.
                    var newFlags = (recordFlags and 0x180f.inv()) or spanType or (otherFlags2 and 0x180f.inv())

                    // 0x800 comes from the record that starts first, or from both when they start
                    // together; 0x1000 comes likewise from the one that ends last.
                    val shouldStartMerge = when {
                        recordPosition < otherPosition -> recordFlags and 0x800 != 0
                        recordPosition > otherPosition -> otherFlags2 and 0x800 != 0
                        else -> recordFlags and 0x800 != 0 && otherFlags2 and 0x800 != 0
                    }
                    if (shouldStartMerge) {
                        newFlags = newFlags or 0x800
                    }

                    val shouldEndMerge = when {
                        recordLast > otherLast -> recordFlags and 0x1000 != 0
                        recordLast < otherLast -> otherFlags2 and 0x1000 != 0
                        else -> recordFlags and 0x1000 != 0 && otherFlags2 and 0x1000 != 0
                    }
                    if (shouldEndMerge) {
                        newFlags = newFlags or 0x1000
                    }

                    // The record that was attached first survives
                    if (other.attachedStart != -1) otherPosition = other.attachedStart
                    if (record.attachedStart != -1) recordPosition = record.attachedStart
                    // The survivor is the record with the smaller attached start, or its current
                    // start when detached, with ties going to the smaller order. It takes the
                    // joined range and flags, and the other is detached. When other survives it is
                    // normalized again, so it can join further records.
                    if (otherPosition >= recordPosition && (otherPosition != recordPosition || other.order >= record.order)) {
                        record.update(spanStart, spanEnd, newFlags)
                        other.detach()
                    } else {
                        record.detach()
                        other.update(spanStart, spanEnd, newFlags)
                        normalizeSpan(text, other, forward, false)
                    }
                    merged = true
                }
            }

            if (!merged) {
                // Without a join, only two records that both carry 0x20 go on. Touching alone
                // doesn't count here: only equality, overlap, or an empty range at the other's
                // edge without the matching bit.
                if (!mergeEnd) continue
                val otherFlags = other.flags
                if (otherFlags and 0x20 == 0) continue
                val recordStart = record.start
                val recordEnd = record.end
                val start2 = other.start
                val end2 = other.end
                require(recordStart <= recordEnd) { "the start $recordStart is greater than the end $recordEnd" }
                require(start2 <= end2) { "The start2 $start2 is greater than the end2 $end2" }

                val overlaps = recordStart == start2 && recordEnd == end2 || recordStart < end2 && recordEnd > start2 ||
                        recordStart == recordEnd && start2 != end2 && recordEnd == start2 && otherFlags and 0x800 == 0 ||
                        start2 == end2 && recordStart != recordEnd && end2 == recordStart && record.flags and 0x800 == 0 ||
                        recordStart == recordEnd && start2 != end2 && recordStart == end2 && otherFlags and 0x1000 == 0 ||
                        start2 == end2 && recordStart != recordEnd && start2 == recordEnd && record.flags and 0x1000 == 0
                if (!overlaps) continue

                // record is passed as first, so only other can be moved, cropped or detached by
                // this call.
                mergeSpans(text, record, other, forward, extended)
            }

            // A detached record ends the scan at once and reports a change.
            if (record.start == -1) return true
            changed = true
        }

        return changed
    }

    /**
     * Repeatedly merges record with others and then widens its range to its type. It stops when
     * the record is detached, no longer needs normalizing, or a pass changes no other record. Only
     * records with bit 0x10 or 0x20 are normalized.
     */
    fun normalizeSpan(
        text: CharSequence,
        record: SpanRecord,
        forward: Boolean,
        extended: Boolean
    ) {
        // extended applies to the first pass only; later passes run with it false.
        var pass2 = extended
        while (record.start != -1) {
            // Check whether this span should be normalized
            val flags = record.flags
            if (flags and 0x10 == 0 && flags and 0x20 == 0) return

            // Two scans, first over SpanIterator for this editor, then over the registry's records
            // of exactly this span's class; the pass counts as changed if either scan reported a
            // change.
            val merged = mergeWithSpans(text, record, SpanIterator(this), forward, pass2)
            val spanClass = record.span.javaClass
            val changed = mergeWithSpans(text, record, registry.typedIterator(spanClass), forward, pass2) or merged

            val start = record.start
            // If the record was detached, or shouldSkipSpan rejects its range, normalizing stops
            // without detaching it here.
            if (start == -1 || !shouldSkipSpan(start, record.end, record.flags)) return

            val displaySpanType = record.flags and 0xf

            var newStart = record.start
            // The range is widened as in setSpan: line or section starts and ends for 5 and 6,
            // fixed ends for 7 to 9, and an exception for types above 9.
            when (displaySpanType) {
                1, 2, 3, 4 -> {}
                5 -> newStart = text.lineStartOf(newStart)
                6 -> newStart = text.lastIndexOfVerticalTab(newStart)
                7, 8 -> newStart = 0
                9 -> newStart = text.length
                else -> throw IllegalArgumentException("Unknown span type $displaySpanType")
            }

            var boundary = record.start
            var newEnd = record.end
            when (displaySpanType) {
                1, 2, 3, 4 -> {}
                5 -> {
                    // The end steps back one char unless that would pass the start, so widening
                    // starts from the last char inside the range.
                    if (--newEnd >= boundary) boundary = newEnd
                    newEnd = text.lineEndOf(boundary)
                }
                6 -> {
                    if (--newEnd >= boundary) boundary = newEnd
                    newEnd = text.indexOfVerticalTab(boundary)
                }
                7 -> newEnd = text.length
                8 -> newEnd = 0
                9 -> newEnd = text.length
                else -> throw IllegalArgumentException("Unknown span type $displaySpanType")
            }

            record.update(newStart, newEnd, record.flags)
            // A pass with no merge leaves the range stable, so the loop ends; otherwise the new
            // range may reach further records and is checked again.
            if (!changed) return
            pass2 = false
        }
    }

    /**
     * Normalizes every pending record once, including records added to the list during the walk,
     * which are reached by index. Going backward, the records present at the start are walked from
     * last to first, and any added ones are then walked forward from just past the old end.
     */
    fun normalizeAll(text: CharSequence, forward: Boolean) {
        // The list may grow while it is walked
        val pendingUpdates = registry.pendingUpdates
        if (forward) {
            var i = 0
            while (i < pendingUpdates.size) {
                normalizeSpan(text, pendingUpdates[i], forward, true)
                i++
            }
        } else {
            val last = pendingUpdates.lastIndex
            for (j in last downTo 0) {
                normalizeSpan(text, pendingUpdates[j], forward, true)
            }
            var j = last + 1
            while (j < pendingUpdates.size) {
                normalizeSpan(text, pendingUpdates[j], forward, true)
                j++
            }
        }
    }

    /**
     * Calls markAttached on every watcher under the same preconditions as dispatchSpanChanges.
     * reporting and notifying are both set for the loop and cleared in finally blocks, so a
     * watcher calling setSpan can only add silent spans, and those are marked attached at once.
     */
    fun notifyMonitors(batched: Boolean) {
        check(unsafeCount > 1) { "this function can only be called inside an unsafe run" }
        check(!registry.locked) { "the registry must be unlocked before calling this function" }
        check(!reporting) { "already reporting" }
        reporting = true

        try {
            check(!notifying) { "already reporting" }
            notifying = true
            try {
                for (watcher in registry.watchers) watcher.markAttached(text, batched)
            } finally {
                notifying = false
            }
        } finally {
            reporting = false
        }
    }

    fun notifySpanMonitors(type: Class<*>, spans: LinkedList<SpanRecord>) {
        val registry = registry
        // The monitor array is built once from monitorRecords and kept while non-null; this method
        // never rebuilds it.
        if (registry.monitors == null) {
            val records = registry.monitorRecords
            registry.monitors = Array(records.size) { records[it].span as SpanMonitor<*> }
        }
        val monitors = registry.monitors!!
        // The list of spans is built lazily and shared by every monitor whose type equals type
        // exactly; with no match it is never built.
        var attachedSpans: List<AbstractSpan>? = null
        for (monitor in monitors) {
            if (monitor.spanType() == type) {
                if (attachedSpans == null) {
                    attachedSpans = spans.map { it.span }
                }
                monitor.notifySpans(text, attachedSpans)
            }
        }
    }

    /**
     * Always queues first, then runs the queue at once when no unsafe run is active; inside a run
     * the callback waits until the outermost run brings unsafeCount back to zero.
     */
    fun runOrQueue(callback: () -> Unit) {
        val counter = this::unsafeCount
        pendingOperations.add(callback)
        if (counter.get() == 0) runPendingOperations(counter, pendingOperations)
    }

    fun setLimit(limit: Int) {
        require(limit >= 0) { "a negative number can't be set" }
        this.limit = limit
    }

    override fun equals(other: Any?): Boolean = this === other

    /**
     * The content hash plus the hash of the set of spans of all attached records, so the same
     * spans in another order give the same hash.
     */
    override fun hashCode(): Int {
        val content: Any = staticText ?: builder!!
        val hash = content.hashCode()
        return registry.typedIterator(AbstractSpan::class.java).asSequence()
            .map { it.span }.toSet().hashCode() + hash
    }

    /**
     * Shows only the number of span records, not the text.
     */
    override fun toString(): String = "u(${registry.spans.size})"

    companion object {
        // Whether a record with this range and flags may stay attached
        fun shouldSkipSpan(start: Int, end: Int, flags: Int): Boolean {
            // Example: shouldSkipSpan(5, 5, 3) is false, an empty type 3 range, while (5, 5, 4) is
            // true. (2, 8, 0x100) is false because bit 0x100 allows only empty ranges, and (2, 8,
            // 3) is true.
            if (start == end && (flags and 0xf == 3 || flags and 0x200 != 0)) return false
            return start == end || flags and 0x100 == 0
        }
    }

}
