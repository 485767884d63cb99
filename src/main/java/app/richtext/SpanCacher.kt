package app.richtext

import app.measure.addSpanWatcher
import app.text2.EditableSpanned
import app.text2.LayoutItem
import app.text2.SpannedText

/**
 * Caches the spans of one class in a text and drops the cache whenever such a span changes.
 */
class SpanCacher(
    /** The text whose spans are cached. */
    private val text: SpannedText, type: Class<*>,
) : AbstractSpan(), SpanListener2, FormatterHost {

    /** The cached spans as an array of the span class. */
    private var cachedArray: Array<Any?>? = null

    /** The cached span records. */
    private var spanRecords: List<LayoutItem>? = null

    /** The cached span records as an array. */
    private var cachedRecords: Array<LayoutItem>? = null

    /** The current version of the cache (RuleEngine compares it with its snapshot). */
    @JvmField var version = 0

    /** The cached spans as a list. */
    private var cachedSpans: ArrayList<AbstractSpan>? = null

    override fun getKind(): Int = -65465

    /**
     * Span class to track.
     */
    @JvmField val spanType: Class<*> = type

    /**
     * Only editable text reports changes; for any other text the cache is never dropped after it
     * is first built.
     */
    init {
        if (text is EditableSpanned) addSpanWatcher(text, this)
    }

    override fun adjustForEdit(
        c: EditableSpanned, span: AbstractSpan, start: Int, end: Int, flags: Int, attached: Boolean,
    ) {
        // Changes to spans of other classes, or changes in another text, leave the cache in place.
        if (!spanType.isInstance(span)) return
        if (c === text) invalidate()
    }

    override fun onSpanInserted(
        c: EditableSpanned, span: AbstractSpan, start: Int, end: Int, flags: Int, attached: Boolean,
    ) {
        if (!spanType.isInstance(span)) return
        if (c === text) invalidate()
    }

    /** Drops everything cached. */
    fun invalidate() {
        version++
        cachedSpans = null
        // The getters below rebuild each field lazily on their next read.
        cachedArray = null
        spanRecords = null
        cachedRecords = null
    }

    /** The spans as an array whose component type is the span class (cached); the delegates call it getCachedArray. */
    @get:JvmName("getCachedArray")
    val elementArray: Array<Any?>
        get() {
            // Built from elementList, so it holds the same span snapshot as the list and the
            // record array.
            if (cachedArray == null) {
                val span = elementList
                @Suppress("UNCHECKED_CAST")
                val extraSpanBelow: Array<Any?> =
                    java.lang.reflect.Array.newInstance(spanType, span.size) as Array<Any?>
                var i = 0
                for (item in span) {
                    extraSpanBelow[i] = item
                    i++
                }
                cachedArray = extraSpanBelow
            }
            return cachedArray!!
        }

    /** The span records as an array (cached). */
    @get:JvmName("getCachedRecords")
    val spanRecordArray: Array<LayoutItem>
        get() {
            if (cachedRecords == null) {
                // spanRecords is shared with elementList, so both getters read one query until the
                // next invalidate.
                if (spanRecords == null) spanRecords = text.getAllSpansOfType(spanType).toList()
                cachedRecords = spanRecords!!.toTypedArray()
            }
            return cachedRecords!!
        }

    /** The record array under the name SecondHandleDelegate reads it by. */
    fun getRecords(): Array<LayoutItem> = spanRecordArray

    /** The spans as a list (cached). */
    @get:JvmName("getCachedSpans")
    val elementList: MutableList<AbstractSpan>
        get() {
            if (cachedSpans == null) {
                if (spanRecords == null) spanRecords = text.getAllSpansOfType(spanType).toList()
                // The list returned is this cached instance itself; a caller's edits show in later
                // calls and in elementArray if it is built afterwards.
                cachedSpans = ArrayList(spanRecords!!.map { it.span })
            }
            return cachedSpans!!
        }

    override fun markAttached(sb: EditableSpanned, isInDirectEdit: Boolean) {}
    override fun applyChanges(sb: EditableSpanned, uiChange: Boolean) {}
    override fun adjustForReplace(sb: EditableSpanned, spanObj: AbstractSpan, flags: Int, spanStart: Int, spanEnd: Int, flags2: Int, oldCode: Int, newCode: Int, delete: Boolean) {
        // Only moves whose newCode differs from spanEnd in the upper 16 bits drop the cache.
        if (newCode ushr 16 != spanEnd ushr 16 && spanType.isInstance(spanObj)) {
            if (sb === text) invalidate()
        }
    }

    override fun toString(): String = "Cacher[${spanType.name}]"
}
