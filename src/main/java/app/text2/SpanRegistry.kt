/*
 * Keeps the spans attached to an editable text, indexed by their stable id, in an ordered list,
 * and in one bucket for each cached type they are an instance of. Edits run between unlock and
 * lock. Unlock starts fresh pending lists and bumps the version. Lock commits the pending updates,
 * prunes ended records from the four watcher lists, and reports every bucket that changed to the
 * listener's span monitors. Lookups go through the type buckets when a cached type fits, and
 * otherwise scan or filter the full span list.
 */
package app.text2

import app.richtext.AbstractSpan
import app.richtext.CounterListener
import app.richtext.GroupedSpan
import app.richtext.IndexedSpan
import app.richtext.InvokeHighState
import app.richtext.SpanCategory
import app.richtext.SpanListener2
import app.richtext.SpanMonitor
import app.richtext.SpanType
import app.richtext.SpanTypeProvider
import app.richtext.StyleMarker
import app.richtext.TextSource
import app.richtext.TrackedSpan
import app.richtext.Annotation
import app.richtext.CachedSpanType
import app.util.LongMap
import java.util.LinkedList

class SpanRegistry(val host: EditableSpanned) {

    companion object {
        val cachedTypes: List<Class<*>> = listOf(
            Void::class.java,
            TrackedSpan::class.java,
            IndexedSpan::class.java,
            SpanCategory::class.java,
            Annotation::class.java,
            GroupedSpan::class.java,
            SpanType::class.java,
            StyleMarker::class.java,
            InvokeHighState::class.java,
            CachedSpanType::class.java
        )

        /**
         * Lookups take the first bucket whose type fits, so a subtype must come before its
         * supertypes. For example, if a supertype were listed before its subtype, the pair check
         * would throw here when the class loads.
         */
        init {
            val size = cachedTypes.size
            for (i in 0 until size) {
                val first = cachedTypes[i]
                for (j in i + 1 until size) {
                    val second = cachedTypes[j]
                    if (first.isAssignableFrom(second))
                        throw IllegalStateException("${first.simpleName} is a super class or a super interface of ${second.simpleName} and must come after it in the cached type list")
                }
            }
        }

        /**
         * A record joins every bucket whose type its span is an instance of, so one span can sit
         * in several buckets, and each of those buckets is flagged for notification on the next
         * lock.
         */
        fun addToBuckets(registry: SpanRegistry, record: SpanRecord) {
            val pair = record.span
            for (b in registry.typeBuckets) {
                if (b.type.isInstance(pair)) {
                    insertOrdered(record, b.pending)
                    b.resolved = true
                }
            }
        }

        /**
         * Matches by identity and removes only the first match. The bucket is flagged as resolved
         * even when the record was not found in it.
         */
        fun removeFromBuckets(registry: SpanRegistry, record: SpanRecord) {
            val pair = record.span
            for (b in registry.typeBuckets) {
                if (!b.type.isInstance(pair)) continue
                val it = b.pending.iterator()
                while (it.hasNext()) {
                    if (it.next() === record) {
                        it.remove()
                        break
                    }
                }
                b.resolved = true
            }
        }

        /**
         * The priority is the upper 16 bits of sortFlags. The scan runs back from the tail and
         * inserts after the last record whose priority is at least as high. The list stays in
         * descending priority, with equal priorities kept in arrival order. For example, inserting
         * 3 into [5, 3, 1] gives [5, 3, 3new, 1]. If every record has a lower priority, the
         * iterator ends at the head and the record goes first.
         */
        fun insertOrdered(record: SpanRecord, list: LinkedList<SpanRecord>) {
            val priority = record.sortFlags ushr 16
            val it = list.listIterator(list.size)
            while (it.hasPrevious()) {
                if ((it.previous().sortFlags ushr 16) >= priority) {
                    it.next()
                    it.add(record)
                    return
                }
            }
            it.add(record)
        }

        /**
         * Walks backwards so that removeAt never shifts an index that has not been visited yet.
         * Returns true only if at least one record was dropped, which lets callers keep their
         * cached arrays otherwise.
         */
        fun removeEnded(list: ArrayList<SpanRecord>): Boolean {
            var removed = false
            var i = list.size - 1
            while (i > -1) {
                if (list[i].ended) {
                    list.removeAt(i)
                    removed = true
                }
                i--
            }
            return removed
        }
    }

    internal val spans = LinkedList<SpanRecord>()
    internal val spansById = LongMap<SpanRecord>()
    internal var pendingAdds = ArrayList<SpanRecord>()
    internal var pendingUpdates = ArrayList<SpanRecord>()
    internal var updatesApplied = true

    /**
     * Setting the same value twice throws. Each unlock increments version, so the version counts
     * edit sessions.
     */
    internal var locked = true
        set(l) {
            check(field != l) { if (l) "the registry is already locked" else "the registry is already unlocked" }
            field = l
            if (!l) version++
        }

    val uniqueSpans = HashSet<Any>()

    // Records of the spans assignable to one cached type
    class TypeEntry(val type: Class<*>) {
        val pending = LinkedList<SpanRecord>()
        var resolved = false
    }

    /**
     * One entry per cached type, in the same order as cachedTypes, so the first-match lookups keep
     * the most-specific-first rule.
     */
    var typeBuckets = cachedTypes.map { TypeEntry(it) }.toTypedArray()

    var dirty = false
    var version = 0

    // type-specific collections
    val spanWatcherRecords = ArrayList<SpanRecord>()
    /**
     * A null cache means the array is rebuilt from the records on the next read. Lock clears it
     * only when ended records were actually removed.
     */
    var spanWatcherCache: Array<SpanListener2>? = null
    var spanWatcherCacheDirty = false

    val extraWatcherRecords = ArrayList<SpanRecord>()
    var extraWatcherCache: Array<SpanTypeProvider>? = null
    var extraWatcherCacheDirty = false

    val textWatcherRecords = ArrayList<SpanRecord>()
    var textWatcherCache: Array<CounterListener>? = null
    var textWatcherCacheDirty = false

    val trailingWatcherRecords = ArrayList<SpanRecord>()
    var trailingWatcherCache: Array<TextSource>? = null
    var trailingWatcherCacheDirty = false

    var listener: SpannableEditor? = null

    // Written from the callers: attachment order, the monitors, and the names the texts use
    var nextOrder = 0
    val monitorRecords = ArrayList<SpanRecord>()
    var monitors: Array<SpanMonitor<*>>? = null
    val isLocked: Boolean get() = locked
    val watchers: Array<SpanListener2> get() = getSpanWatchers()

    // Puts every record touched in this edit session back to its committed values
    fun rollback() {
        for (record in pendingUpdates) record.rollback()
    }

    fun checkNotLocked() { if (locked) throw IllegalStateException("The registry is locked") }

    /**
     * A pendingStart of -1 marks a record with no new range, which is discarded rather than
     * updated. Ended records are skipped entirely.
     */
    fun applyPending() {
        check(!locked) { "the registry must be unlocked before calling this function" }
        for (pu in pendingUpdates) {
            if (!pu.ended) {
                val pendingStart = pu.pendingStart
                if (pendingStart != -1) {
                    pu.update(pendingStart, pu.pendingEnd, pu.flags)
                } else {
                    pu.discard()
                }
            }
        }
    }

    // Iterates the bucket of the first cached type assignable from the given type, or all spans
    fun iteratorFor(type: Class<*>): Iterator<SpanRecord> {
        // Picks the bucket whose type is the requested type or a supertype of it. The whole bucket
        // is returned unfiltered, so it may include spans of sibling types.
        val bucket = typeBuckets.firstOrNull { it.type.isAssignableFrom(type) }
        if (bucket != null) return bucket.pending.iterator()
        return spans.iterator()
    }

    /**
     * A span already registered under its stableId is updated in place and returned, so attaching
     * twice never creates a second record.
     */
    fun attachRecord(span: AbstractSpan, start: Int, end: Int, flags: Int): SpanRecord {
        val existing = spansById[span.stableId]
        if (existing != null) {
            existing.update(start, end, flags)
            return existing
        }
        return SpanRecord(this, span, start, end, flags)
    }

    fun unlock() {
        check(locked) { "Already unlocked" }
        // The lists are replaced before the flag flips, so the new session starts empty and the
        // setter's version bump comes after the reset.
        pendingAdds = ArrayList()
        pendingUpdates = ArrayList()
        locked = false
    }

    /**
     * Requires an unlocked registry. Updates are committed only when updatesApplied is false.
     */
    fun lock() {
        check(!locked) { "Already locked" }
        check(!locked) { "the registry must be unlocked before calling this function" }
        if (!updatesApplied) {
            for (pu in pendingUpdates) {
                pu.commit()
            }
            updatesApplied = true
        }

        // Ended records are pruned only from lists flagged dirty. The dirty flag is cleared either
        // way, even when nothing was removed and the cache is kept.
        if (spanWatcherCacheDirty) { if (removeEnded(spanWatcherRecords)) spanWatcherCache = null }
        spanWatcherCacheDirty = false
        if (extraWatcherCacheDirty) { if (removeEnded(extraWatcherRecords)) extraWatcherCache = null }
        extraWatcherCacheDirty = false
        if (textWatcherCacheDirty) { if (removeEnded(textWatcherRecords)) textWatcherCache = null }
        textWatcherCacheDirty = false
        if (trailingWatcherCacheDirty) { if (removeEnded(trailingWatcherRecords)) trailingWatcherCache = null }
        trailingWatcherCacheDirty = false

        locked = true

        // notify resolved type-specific buckets
        val resolved = typeBuckets.filter { it.resolved }
        // Flags are reset before any monitor is called. A bucket marked during a notification
        // therefore stays marked for the next lock instead of being cleared.
        for (x in resolved) x.resolved = false

        // A dirty registry first reports the full span list under AbstractSpan, then each resolved
        // bucket under its own type.
        if (dirty) {
            dirty = false
            listener?.notifySpanMonitors(AbstractSpan::class.java, spans)
        }
        for (x in resolved) listener?.notifySpanMonitors(x.type, x.pending)
    }

    /**
     * The cast is unchecked at runtime. A record whose span is not a SpanListener2 makes the
     * rebuild throw ClassCastException.
     */
    fun getSpanWatchers(): Array<SpanListener2> =
        spanWatcherCache ?: spanWatcherRecords
            .map { it.span as SpanListener2 }
            .toTypedArray()
            .also { spanWatcherCache = it }

    fun getTextWatchers(): Array<CounterListener> =
        textWatcherCache ?: textWatcherRecords
            .map { it.span as CounterListener }
            .toTypedArray()
            .also { textWatcherCache = it }

    /**
     * A null argument, or anything that is not an AbstractSpan, throws IllegalArgumentException. A
     * span with no record returns null.
     */
    fun getRecord(span: Any?): SpanRecord? =
        requireNotNull(span as? AbstractSpan) { "the passed $span is not a span" }
            .let { spansById[it.stableId] }

    /**
     * AbstractSpan and Any return every span. A type with no fitting bucket falls back to a lazy
     * filter over the full list that keeps only instances of that type.
     */
    fun typedIterator(type: Class<*>): Iterator<SpanRecord> {
        if (type == AbstractSpan::class.java || type == Any::class.java) return spans.iterator()
        val bucket = typeBuckets.firstOrNull { it.type.isAssignableFrom(type) }
        if (bucket != null) return bucket.pending.iterator()
        return spans.iterator().asSequence()
            .filter { type.isInstance(it.span) }
            .iterator()
    }
}
