package app.util

import app.indent.IndentSpan
import app.richtext.SpanCacher
import app.spans.ContentSpan
import app.text2.EditableSpanned
import app.text2.LayoutItem
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty

/**
 * Delegate that reads the records of one span class of a text through a SpanCacher, found on the
 * text or attached over it on the first read and kept in holder (as SettingsDelegate does for the
 * cursor settings).
 */
open class SpanRecordsDelegate(
    val holder: Ref.ObjectRef<SpanCacher>,
    val text: EditableSpanned,
    val type: Class<*>,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Array<LayoutItem> {
        var cacher = holder.element
        if (cacher == null) {
            cacher = text.getAllSpans(SpanCacher::class.java)
                .firstOrNull { (it as SpanCacher).spanType == type } as SpanCacher?
            if (cacher == null) {
                cacher = SpanCacher(text, type)
                text.setSpanOverAll(cacher, 0)
            }
            holder.element = cacher
        }
        return cacher.spanRecordArray
    }
}

/** The indent controller's non-code spans: the contents of begin/end regions (strings, comments). */
class Holder(holder: Ref.ObjectRef<SpanCacher>, text: EditableSpanned) :
    SpanRecordsDelegate(holder, text, ContentSpan::class.java)

/** The indent controller's indent start and end spans; the flag is passed as false and not read. */
class IndentSpansDelegate(holder: Ref.ObjectRef<SpanCacher>, text: EditableSpanned, flag: Boolean) :
    SpanRecordsDelegate(holder, text, IndentSpan::class.java)
