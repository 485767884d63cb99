/*
 * Each function forwards its arguments unchanged to the same-named LayoutItem, Int or SpannedText
 * function, giving plain-call and property forms.
 */
@file:JvmName("SpanCallForms")

package app.measure

import app.text2.LayoutItem

// The SpanUtilsKt checks in the plain-call and property forms TreeSpan uses (same checks).

fun hasValidSpanType(item: LayoutItem): Boolean = item.hasValidSpanType()

fun overlapsSpan(item: LayoutItem, start: Int, end: Int, flags: Int): Boolean = item.overlapsSpan(start, end, flags)

fun isSpanBoundaryValid(item: LayoutItem): Boolean = item.isSpanBoundaryValid()

fun isValidSpan(item: LayoutItem): Boolean = item.isValidSpan()

val Int.isBoundaryType: Boolean get() = isBoundaryType()

/**
 * The receiver becomes the start argument: 5.isValidSpanBoundary(9, f, t) calls
 * isValidSpanBoundary(5, 9, f, t).
 */
fun Int.isValidSpanBoundary(end: Int, flags: Int, text: CharSequence): Boolean = isValidSpanBoundary(this, end, flags, text)

fun spanFlowOf(text: app.text2.SpannedText, start: Int, end: Int, mode: Int, type: Class<*>): Sequence<LayoutItem> =
    text.spanFlowOf(start, end, mode, type)
