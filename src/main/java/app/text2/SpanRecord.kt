package app.text2

import app.richtext.AbstractSpan
import app.richtext.CounterListener
import app.richtext.SpanListener2
import app.richtext.SpanMonitor
import app.richtext.SpanTypeProvider
import app.richtext.TextSource

/**
 * One span of a text in its SpanRegistry. start/end/flags are the values being edited while the
 * registry is unlocked (-1 once detached); attached* are the values committed at the last lock,
 * which the text reports; last* are the committed values when this edit session first touched
 * the record (-1 for a record added in it), so the listeners can be told what changed.
 */
class SpanRecord(
    @JvmField val registry: SpanRegistry,
    @JvmField val span: AbstractSpan,
    start: Int,
    end: Int,
    flags: Int,
) {
    @JvmField var start = start
    @JvmField var end = end
    @JvmField var flags = flags
    var attachedStart = -1
    var attachedEnd = -1
    var attachedFlags = 0
    var lastStart = -1
    var lastEnd = -1
    var lastFlags = 0
    var pendingStart = -1
    var pendingEnd = -1
    var ended = false
    private var session = -1

    // Attachment order: on equal starts the record attached first survives a merge
    val order = registry.nextOrder++

    @JvmField val kind: SpannedText = registry.host
    @JvmField val terminal = false
    val wrapper = WrappedLayoutItem(this)

    val valid: Boolean get() = start != -1
    val sortFlags: Int get() = flags

    init {
        registry.checkNotLocked()
        SpanRegistry.insertOrdered(this, registry.spans)
        registry.spansById[span.getStableId()] = this
        SpanRegistry.addToBuckets(registry, this)
        if (span is SpanListener2) { registry.spanWatcherRecords.add(this); registry.spanWatcherCache = null }
        if (span is SpanTypeProvider) { registry.extraWatcherRecords.add(this); registry.extraWatcherCache = null }
        if (span is CounterListener) { registry.textWatcherRecords.add(this); registry.textWatcherCache = null }
        if (span is TextSource) { registry.trailingWatcherRecords.add(this); registry.trailingWatcherCache = null }
        if (span is SpanMonitor<*>) { registry.monitorRecords.add(this); registry.monitors = null }
        registry.dirty = true
        touch()
    }

    fun packedFlags(): Int = if (attachedStart != -1) attachedFlags else flags

    // Joins the record to the edit session of the unlocked registry, keeping its committed values
    private fun touch() {
        if (session != registry.version) {
            session = registry.version
            lastStart = attachedStart
            lastEnd = attachedEnd
            lastFlags = attachedFlags
            registry.pendingUpdates.add(this)
            registry.updatesApplied = false
        }
    }

    fun update(start: Int, end: Int, flags: Int) {
        registry.checkNotLocked()
        touch()
        this.start = start
        this.end = end
        this.flags = flags
    }

    fun detach() = update(-1, -1, flags)

    fun discard() = detach()

    // Puts the edited values back to the committed ones of the session start
    fun rollback() {
        start = lastStart
        end = lastEnd
        flags = lastFlags
    }

    // Commits the edited values; a detached record leaves the registry for good
    fun commit() {
        if (ended) return
        attachedStart = start
        attachedEnd = end
        attachedFlags = flags
        if (start == -1) {
            ended = true
            registry.spans.remove(this)
            if (registry.spansById[span.getStableId()] === this) registry.spansById.remove(span.getStableId())
            SpanRegistry.removeFromBuckets(registry, this)
            registry.spanWatcherCacheDirty = true
            registry.extraWatcherCacheDirty = true
            registry.textWatcherCacheDirty = true
            registry.trailingWatcherCacheDirty = true
            if (registry.monitorRecords.remove(this)) registry.monitors = null
        }
    }

    // Commits at once: silent spans are set and removed without waiting for the lock
    fun reattach() = commit()

    override fun toString(): String = "SpanRecord($span, $start..$end, flags=$flags)"
}
