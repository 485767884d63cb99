/*
 * Holds editable text with spans attached, and passes character storage and span bookkeeping to
 * one SpannableEditor kept in state. Inserts, deletes and replaces all go through replaceInternal.
 * It checks bounds and callback guards, lets TextSource watchers substitute the incoming text, and
 * notifies CounterListener watchers before and after the change. It also shifts and copies spans
 * while the registry is unlocked, then dispatches span changes. runBatch, modifyText and
 * replaceInternal share a nesting counter, and pending operations run only when that counter falls
 * back to zero, so nested calls leave that work to the outermost one.
 */
package app.text2

import app.editor3.runPendingOperations
import app.measure.copySpansFrom
import app.measure.spannedEquals
import app.measure.subText
import app.richtext.AbstractSpan
import app.richtext.CounterListener
import app.richtext.SpanListener2
import app.richtext.TextSource
import app.util.NestingCounter

/**
 * One object serves as the text callers read and as the owner handed to every watcher and span
 * callback.
 */
class EditableSpannable(sequence: CharSequence) : SpannedText, CharSequence, EditableSpanned {
    /**
     * The editor starts from the plain string of sequence, so any spans on the source come in only
     * through the init block.
     */
    @JvmField val state: SpannableEditor =
        SpannableEditor(this, sequence.toString())

    init {
        // A spanned source is passed to setText as the spanned object itself, not only as its
        // string.
        if (sequence is SpannedText) {
            state.setText(sequence)
        }
    }

    constructor() : this("")

    /** The character store under the name the cursor classes read it by. */
    @JvmField val buffer: text.TextBuffer = state

    /** The text itself, under the name the indent controller and LineSpan read it by. */
    @JvmField val content: CharSequence = this

    // The span and edit calls under the names the indent controller uses.
    @Suppress("UNCHECKED_CAST")
    fun <T> spanAt(index: Int, type: Class<T>): T? = getSpanAt(index, type) as T?
    fun putSpan(span: AbstractSpan, start: Int, end: Int, flags: Int) = setSpan(span, start, end, flags)
    fun dropSpan(span: AbstractSpan) = removeSpan(span)
    /**
     * Goes through insert and so through replaceInternal, with all of its guards and
     * notifications.
     */
    fun insertText(index: Int, sequence: CharSequence) = insert(index, sequence)
    fun deleteRange(start: Int, end: Int) = delete(start, end)

    /** replaceInternal under the name the cursor and indent classes call it by. */
    fun replaceRange(st: Int, en: Int, text: CharSequence, start: Int, end: Int) = replaceInternal(st, en, text, start, end)

    override fun containsSpan(span: AbstractSpan): Boolean {
        return state.hasSpan(span)
    }

    override fun removeSpan(span: AbstractSpan) {
        state.removeSpan(span)
    }

    override val length: Int
        get() = state.length()

    /**
     * Returns the last entry the editor lists for the whole range 0..length; a null type matches
     * any span.
     */
    override fun getLastSpan(type: Class<*>?): Any? {
        return getSpanAt(length, type)
    }

    override fun get(index: Int): Char {
        return state.charAt(index)
    }

    override fun getAllSpans(type: Class<*>?): Sequence<AbstractSpan> {
        return getSpans(0, length, type)
    }

    override fun nextSpanTransition(start: Int, limit: Int): Int {
        return state.findNextBoundary(start, limit)
    }

    /**
     * Any SpannedText can compare equal, since the check is spannedEquals on content and spans
     * rather than on class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is SpannedText) false else spannedEquals(this, other)
    }

    /**
     * Raises the shared counter by two around the block. For example, an outer batch takes it from
     * 0 to 2, and an inner replace moves it to 4 and back to 2, so pending work waits. The outer
     * finally then brings it to 0 and runs that work once.
     */
    override fun <T> runBatch(block: () -> T): T {
        val state = state
        val counter = NestingCounter(state)
        val pending = state.pendingActions
        counter.set(counter.get() + 2)
        try {
            return block()
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pending)
            }
        }
    }

    override fun setSpan(span: AbstractSpan, start: Int, end: Int, flags: Int) {
        state.setSpan(span, start, end, flags)
    }

    override fun <T> modifyText(block: (EditableSpanned) -> T): T {
        val state = state
        // Edits are refused while the editor is dispatching a callback.
        if (state.inCallback) {
            throw IllegalStateException("the text can't be modified from this callback")
        }
        val owner = state.owner
        // A nested call runs its block directly; normalization and dispatch are left to the outer
        // call.
        if (state.isModifying) {
            // Already inside an edit: run the block directly
            return block(owner)
        }
        val registry = state.registry
        // Precondition: callers must hold the registry locked; it is unlocked only for the
        // duration of the edit.
        if (!registry.isLocked) {
            throw IllegalStateException("the registry must be locked before this function is called")
        }
        val counter = NestingCounter(state)
        val pending = state.pendingActions
        counter.set(counter.get() + 2)
        try {
            registry.unlock()
            val result = try {
                state.isModifying = true
                // Raising limit makes any direct replaceInternal call inside the block throw, so
                // edits in the block go through the owner's modifyText path instead.
                state.limit += 1
                try {
                    block(owner)
                } finally {
                    // Restored even if the block throws, so a failed edit cannot leave the text
                    // stuck in modifying mode.
                    state.limit -= 1
                    state.isModifying = false
                }
            } finally {
                // Runs in a finally, so spans are normalized and changes dispatched even when the
                // block threw.
                state.normalizeAll(owner, false)
                val allValidSpans = state.getValidSpans()
                val spanWatchers: Array<SpanListener2> = try {
                    // With no valid spans there is nothing to report, so monitors and span
                    // watchers are skipped.
                    if (allValidSpans.isEmpty()) {
                        emptyArray<SpanListener2>()
                    } else {
                        state.notifyMonitors(false)
                        registry.getSpanWatchers()
                    }
                } catch (e: Throwable) {
                    try {
                        registry.rollback()
                    } finally {
                        registry.lock()
                    }
                    throw e
                }
                registry.lock()
                val locked = registry.isLocked
                try {
                    if (locked) {
                        registry.unlock()
                    }
                    // The false flag marks this as a span-only change; replaceInternal passes true
                    // after a text change.
                    state.dispatchSpanChanges(spanWatchers, allValidSpans, false)
                } finally {
                    if (locked) {
                        registry.lock()
                    }
                }
            }
            return result
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pending)
            }
        }
    }

    /**
     * Covers the length at the time of the call; text inserted later is not covered unless the
     * span flags extend it.
     */
    override fun setSpanOverAll(span: AbstractSpan, flags: Int) {
        setSpan(span, 0, length, flags)
    }

    override fun textInRange(start: Int, end: Int): String {
        return state.substring2(start, end)
    }

    /**
     * Replaces the range with the empty slice 0..0 of an empty string.
     */
    fun delete(start: Int, end: Int) {
        replaceInternal(start, end, "", 0, 0)
    }

    /**
     * Queries spans over 0..index and keeps the last one listed, or null when there are none.
     */
    fun getSpanAt(index: Int, type: Class<*>?): Any? {
        return state.getSpans(0, index, type ?: Any::class.java).lastOrNull()
    }

    /**
     * Because st equals en nothing is removed; the whole sequence is inserted at index.
     */
    fun insert(index: Int, sequence: CharSequence) {
        replaceInternal(index, index, sequence, 0, sequence.length)
    }

    /**
     * Replaces st..en of this text with the slice text[start, keyCode). oldLen and newLen derived
     * from these are what every watcher receives.
     */
    fun replaceInternal(
        st: Int, en: Int, text: CharSequence, start: Int, keyCode: Int
    ) {
        val state: SpannableEditor = state
        val registry = state.registry
        if (st < 0) {
            throw IndexOutOfBoundsException("st $st is negative")
        }
        if (st > state.length()) {
            throw IndexOutOfBoundsException("st $st is greater than the length " + state.length())
        }
        if (en < 0) {
            throw IndexOutOfBoundsException("en $en is negative")
        }
        if (en > state.length()) {
            throw IndexOutOfBoundsException("en $en is greater than the length " + state.length())
        }

        // A null builder means the text is read-only.
        val builder = state.builder ?: throw IllegalStateException("the text can't be modified")
        // A positive limit means another edit is in progress, such as inside a modifyText block or
        // inside the notifications below.
        if (state.limit > 0) {
            throw IllegalStateException("the text can't be modified from this callback")
        }
        if (state.inCallback) {
            throw IllegalStateException("the text can't be modified from this callback")
        }
        val owner = state.owner as EditableSpannable

        val counter = NestingCounter(state)
        val pending = state.pendingActions
        counter.set(counter.get() + 2)
        try {
            // Enter batch mode
            state.limit += 1

            try {
                var replaceText: CharSequence = text
                var replaceStart: Int = start
                var replaceEnd: Int = keyCode

                // Build the filter cache on first use
                if (registry.trailingWatcherCache == null) {
                    // The TextSource array is built once from the trailing watcher records and
                    // reused on later edits.
                    registry.trailingWatcherCache =
                        Array<TextSource>(registry.trailingWatcherRecords.size) { i ->
                            registry.trailingWatcherRecords[i].span as TextSource
                        }
                }
                val watchers: Array<TextSource> = registry.trailingWatcherCache!!
                // A watcher that returns text replaces the whole slice; when several do, the last
                // non-null one wins.
                for (watcher in watchers) {
                    val wText: CharSequence? = watcher.getText()
                    if (wText != null) {
                        // Last non-null text wins
                        replaceText = wText
                        replaceStart = 0
                        replaceEnd = wText.length
                    }
                }

                // Example: replacing st=2, en=5 with "ab" gives oldLen 3 and newLen 2.
                val oldLen: Int = en - st
                val newLen: Int = replaceEnd - replaceStart

                // Notify text watchers: beforeTextChanged(owner, st, oldLen, newLen)
                val textWatchers: Array<CounterListener> = registry.getTextWatchers()
                val len: Int = textWatchers.size
                for (i in 0..<len) {
                    // Called before any change, with the old bounds still valid.
                    textWatchers[i].onInsert(owner, st, oldLen, newLen)
                }

                // If the replacement text is SpannedText, copy its text watcher spans
                if (replaceText is SpannedText) {
                    // Text-watcher spans carried by spanned replacement text are attached to this
                    // text through SetSpanAction.
                    copySpansFrom(
                        replaceText,
                        replaceStart,
                        replaceEnd,
                        CounterListener::class.java,
                        owner,
                        st,
                        SetSpanAction(owner, st, oldLen, newLen)
                    )
                }

                // Unlock the registry while the buffer is changed
                val locked = registry.isLocked
                val spanWatchers: Array<SpanListener2> = try {
                    if (locked) {
                        registry.unlock()
                    }
                    try {
                        // st + replaceEnd - replaceStart is where the inserted text will end; for
                        // st=2 and slice 0..2 that is 4.
                        val segment = SplicedText(
                            builder,
                            en,
                            st,
                            replaceEnd,
                            replaceStart,
                            st + replaceEnd - replaceStart,
                            replaceText
                        )

                        // Shift existing spans based on the replacement
                        state.shiftSpans(st, oldLen, newLen, segment)

                        // Copy spans from the replacement text using new bounds
                        if (replaceText is SpannedText) {
                            copySpansFrom(
                                replaceText, replaceStart, replaceEnd, AbstractSpan::class.java,
                                segment, st, SpanBoundsAdjuster(state, segment)
                            )
                        }

                        // Normalization and monitor notification run while segment still describes
                        // the pending change.
                        state.normalizeAll(segment, true)
                        state.notifyMonitors(true)

                        // The characters change only after the span bookkeeping is done.
                        builder.replace(st, en, subText(replaceStart, replaceEnd, replaceText))

                        // Drop the cached text
                        state.cachedText = null

                        registry.getSpanWatchers()
                    } catch (e: Throwable) {
                        // Undoes registry changes from this edit before rethrowing; the finally
                        // below still restores the lock.
                        registry.rollback()
                        throw e
                    }
                } finally {
                    if (locked) {
                        registry.lock()
                    }
                }

                // Collected after the registry is relocked, so it reflects the finished edit.
                val allValidSpans = state.getValidSpans()

                // Dispatch all span change notifications
                val lockedAgain = registry.isLocked
                try {
                    if (lockedAgain) {
                        registry.unlock()
                    }
                    state.dispatchSpanChanges(spanWatchers, allValidSpans, true)
                } finally {
                    if (lockedAgain) {
                        registry.lock()
                    }
                }

                // Notify text watchers: onTextChanged(owner, st, oldLen, newLen)
                for (textWatcher in registry.getTextWatchers()) {
                    // Called with the same st, oldLen and newLen as onInsert, now that the text
                    // has changed.
                    textWatcher.onReplace(owner, st, oldLen, newLen)
                }
            } catch (e: Throwable) {
                // The failure path undoes limit itself, because the normal decrement below is
                // skipped when an exception propagates.
                state.limit -= 1
                throw e
            }

            // Exit batch mode
            state.limit -= 1
        } finally {
            counter.set(counter.get() - 2)
            if (counter.get() == 0) {
                runPendingOperations(counter, pending)
            }
        }

        // Notify text watchers: afterTextChanged(owner)
        for (textWatcher in registry.getTextWatchers()) {
            // Runs after limit and the counter are back down, so these watchers may edit the text
            // again.
            textWatcher.onRemove(owner)
        }
    }

    override fun toString(): String {
        return state.asString()
    }

    fun replace(start: Int, end: Int, sequence: CharSequence) {
        // Same as insert or delete, but both removes st..en and inserts the whole sequence.
        replaceInternal(start, end, sequence, 0, sequence.length)
    }

    override fun subSequence(start: Int, end: Int): CharSequence {
        // The copy is a new EditableText; spans overlapping start..end are copied with positions
        // shifted so that start maps to 0.
        val b = EditableText(state.substring2(start, end))
        copySpansFrom<Any?>(
            this,
            start,
            end,
            Any::class.java,
            b,
            0,
            { span: Any?, start: Int, end: Int, flags: Int -> b.setSpan(span as AbstractSpan, start, end, flags) }
        )
        return b
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun getAllSpansOfType(type: Class<*>): Sequence<LayoutItem> {
        return getSpansInRange(0, length, type)
    }

    override fun getSpansInRange(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> {
        return state.getSpansInRange(start, end, type)
    }

    override fun runSilently(block: () -> Unit) {
        state.runSilently(block)
    }

    override fun getSpanInfo(span: Any): WrappedLayoutItem? {
        return state.getSpanInfo(span)
    }

    override fun getSpanEnd(span: AbstractSpan): Int {
        return state.getSpanEnd(span)
    }

    override fun getSpanStart(span: Any): Int {
        return state.getSpanStart(span)
    }

    /**
     * A null type is widened to Any, so every span in the range is returned.
     */
    override fun getSpans(start: Int, end: Int, type: Class<*>?): Sequence<AbstractSpan> {
        return state.getSpans(start, end, type ?: Any::class.java)
    }


    override fun previousSpanTransition(start: Int, limit: Int): Int {
        return state.findPreviousBoundary(start, limit)
    }
}
