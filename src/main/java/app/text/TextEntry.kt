package app.text

import app.richtext.AbstractSpan
import app.richtext.KeyHandler
import app.text2.EditableSpanned
import app.text2.LayoutItem
import app.util.SpanRecordsDelegate
import editor.CursorDrawer
import kotlin.jvm.internal.Ref

/**
 * The rendering engine's record of one attached text: its block and inline controllers, and the
 * spans the engine dispatches to (key handlers with their flags, cursor drawers, focus listeners).
 */
class TextEntry(
    val text: EditableSpanned,
    val blockSpan: AbstractSpan,
    val inlineSpan: AbstractSpan,
) {
    val layouts: Array<LayoutItem> by SpanRecordsDelegate(Ref.ObjectRef(), text, KeyHandler::class.java)

    val handlers: List<Any> get() = text.getAllSpans(CursorDrawer::class.java).toList()

    val listeners: List<Any> get() = text.getAllSpans(OnSizeChangedListener::class.java).toList()
}

/** AbstractSpan.getStableId as the engine calls it. */
internal fun app.richtext.AbstractSpan.stableId(): Long = getStableId()
