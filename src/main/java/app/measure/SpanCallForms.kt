@file:JvmName("SpanCallForms")

package app.measure

import app.text2.LayoutItem

// The SpanUtilsKt checks in the plain-call and property forms TreeSpan uses (same checks).

fun hasValidSpanType(item: LayoutItem): Boolean = item.hasValidSpanType()

fun overlapsSpan(item: LayoutItem, start: Int, end: Int, flags: Int): Boolean = item.overlapsSpan(start, end, flags)

fun isSpanBoundaryValid(item: LayoutItem): Boolean = item.isSpanBoundaryValid()

fun isValidSpan(item: LayoutItem): Boolean = item.isValidSpan()

val Int.isBoundaryType: Boolean get() = isBoundaryType()
