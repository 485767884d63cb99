/*
 * Passes each line helper straight to TextLinesKt, so Kotlin callers get the same checks under
 * top-level names, receiver extensions and one infix form; several names share one call.
 */
@file:JvmName("TextLineFunctions")

package app.text2

// The TextLinesKt line helpers under the top-level and extension names the Kotlin files import.

fun checkRange(start: Int, end: Int, text: CharSequence) = TextLinesKt.checkRangeOf(start, end, text)

/**
 * Same call as checkRange, so either name gives the same result.
 */
fun checkRangeOf(start: Int, end: Int, text: CharSequence) = TextLinesKt.checkRangeOf(start, end, text)

fun isLineBreakAt(index: Int, text: CharSequence) = TextLinesKt.isLineBreakAt(index, text)

/**
 * Uses the line-break check itself, so it never differs from isLineBreakAt at an index.
 */
fun isParagraphBreakAt(index: Int, text: CharSequence) = TextLinesKt.isLineBreakAt(index, text)

fun lineStartOf(index: Int, text: CharSequence) = TextLinesKt.lineStartOf(index, text)

fun lineEndOf(index: Int, text: CharSequence) = TextLinesKt.lineEndOf(index, text)

fun lineEndWithoutNewline(index: Int, text: CharSequence) = TextLinesKt.lineEndWithoutNewline(index, text)

fun indexOfVerticalTab(index: Int, text: CharSequence) = TextLinesKt.indexOfVerticalTab(index, text)

fun lastIndexOfVerticalTab(index: Int, text: CharSequence) = TextLinesKt.lastIndexOfVerticalTab(index, text)

/**
 * Paragraph bounds reuse the line bounds: paragraphStart(i, t) is lineStartOf(i, t).
 */
fun paragraphStart(index: Int, text: CharSequence) = TextLinesKt.lineStartOf(index, text)

fun paragraphEnd(index: Int, text: CharSequence) = TextLinesKt.lineEndOf(index, text)

/**
 * Block bounds reuse the vertical-tab searches: blockStart is lastIndexOfVerticalTab, blockEnd is
 * indexOfVerticalTab.
 */
fun blockStart(index: Int, text: CharSequence) = TextLinesKt.lastIndexOfVerticalTab(index, text)

fun blockEnd(index: Int, text: CharSequence) = TextLinesKt.indexOfVerticalTab(index, text)

/**
 * The receiver becomes the text argument: text.lineStartOf(i) is lineStartOf(i, text).
 */
fun CharSequence.lineStartOf(index: Int) = TextLinesKt.lineStartOf(index, this)

fun CharSequence.lineEndOf(index: Int) = TextLinesKt.lineEndOf(index, this)

fun CharSequence.indexOfVerticalTab(index: Int) = TextLinesKt.indexOfVerticalTab(index, this)

fun CharSequence.lastIndexOfVerticalTab(index: Int) = TextLinesKt.lastIndexOfVerticalTab(index, this)

/** isLineBreakAt in the infix form the renderer uses (`index isLineBreakAt text`). */
@JvmName("isLineBreakAtInfix")
infix fun Int.isLineBreakAt(text: CharSequence) = TextLinesKt.isLineBreakAt(this, text)
