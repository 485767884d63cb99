package app.richtext

import app.text2.LayoutItem
import app.text2.SpannedText

// The text queries in the call forms TreeSpan and FormatSpanApplier use (one implementation each).

/** The placed spans of a type in [start, end): getSpansInRange. */
fun SpannedText.getLayoutItems(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> = getSpansInRange(start, end, type)

/** getSpansInRange under the name FormatSpanApplier calls. */
fun SpannedText.getSpansIntersecting(start: Int, end: Int, type: Class<*>): Sequence<LayoutItem> = getSpansInRange(start, end, type)

/** The text an item is placed in (LayoutItem.getKind). */
val LayoutItem.text: SpannedText get() = kind

/** Sets the span over [start, end) widened to its lines or segments: Formatter.applySpanRange. */
fun Formatter.emitSpanWithDirectionAndFlags(span: FormatSpan, start: Int, end: Int) = applySpanRange(span, start, end)
