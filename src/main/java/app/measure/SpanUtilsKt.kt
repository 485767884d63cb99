/*
 * Top-level helpers for a spanned-text engine: they track a running user action through two
 * entries in a text's span cache, filter and copy spans between texts, check span flags against
 * text boundaries, and hand callbacks to a text's pending-edit state. runAsUserAction sets the
 * action entry and resets the level before running its block in runBatch, then removes the entry
 * in finally; isUserAction reads both entries back. Span queries go through spanFlowOf, which
 * widens a range to paragraph or block edges before filtering getSpansInRange results. isValidSpan
 * chains isValidSpanType and isValidSpanBoundary on a LayoutItem's flags. Alongside these sit a
 * parser that turns command-letter path strings into PathSegment arrays and a Path, an app-op
 * permission check, and a Compose scroll modifier.
 */
@file:JvmName("SpanUtilsKt")

package app.measure

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Path
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import app.cache.getSpanCache
import app.path.PathSegment
import app.permission.CallerInfo
import app.permission.PermissionCompat
import app.richtext.AbstractSpan
import app.richtext.FormatterHost
import app.richtext.MarkSpan
import app.text2.EditableSpannable
import app.text2.EditableSpanned
import app.text2.LayoutItem
import app.text2.NoOpRunListener
import app.text2.NoOpSpanWatcher
import app.text2.RunData
import app.text2.SpannedText
import app.text2.SubscriptionState
import app.text2.blockEnd
import app.text2.blockStart
import app.text2.checkRange
import app.text2.isParagraphBreakAt
import app.text2.paragraphEnd
import app.text2.paragraphStart
import app.util.cloneObject
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Span-cache key whose true value marks that runAsUserAction is running; it is removed when the
 * action ends.
 */
private const val USER_ACTION_KEY = "com.daltalin.text.key.user_action"
/**
 * Span-cache key holding the action's non-negative level; isUserAction accepts only levels 0 and
 * 1.
 */
private const val USER_ACTION_LEVEL_KEY = "com.daltalin.text.key.user_action_level"

/**
 * Watches the empty range index..index with flags 4 through addSpanWatcher, passing on only the
 * start offset and dropping the end.
 */
public fun watchSpansAt(charSequence: CharSequence, index: Int, callback: (Int) -> Unit) {
    addSpanWatcher(charSequence, index, index, 4) { start, _ -> callback(start) }
}

/**
 * Clips to the scroll axis, draws the default overscroll effect and attaches scrollable with that
 * same effect instance, so the deltas scrollable feeds the effect are the ones it draws. The
 * direction comes from ScrollableDefaults.reverseDirection, which also weighs the layout direction
 * for horizontal scrolling, so a right-to-left layout flips horizontal scrolling relative to
 * reverseScrolling.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun Modifier.applyScrollable(
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
): Modifier {
    val overscroll = ScrollableDefaults.overscrollEffect()
    return this
        .clipScrollableContainer(orientation)
        .then(overscroll.effectModifier)
        .scrollable(
            state = state,
            orientation = orientation,
            overscrollEffect = overscroll,
            enabled = enabled,
            reverseDirection = ScrollableDefaults.reverseDirection(LocalLayoutDirection.current, orientation, reverseScrolling),
            flingBehavior = flingBehavior,
            interactionSource = interactionSource,
            bringIntoViewSpec = null,
        )
}

/**
 * Stores the level in the text's span cache, where getUserActionLevel reads it (0 when absent).
 */
public fun setUserActionLevel(
    spannable: EditableSpanned,
    level: Int,
) {
    // A negative level throws IllegalArgumentException before the cache is touched.
    require(level >= 0) { "the level $level can't be negative" }
    spannable.getSpanCache()[USER_ACTION_LEVEL_KEY] = level
}

/**
 * SpannedText extracts through its own textInRange; any other CharSequence goes through
 * subSequence, and both do their own range checks.
 */
public fun subText(
    start: Int,
    end: Int,
    charSequence: CharSequence,
): String = if (charSequence !is SpannedText) {
    charSequence.subSequence(start, end).toString()
} else {
    charSequence.textInRange(start, end)
}

public fun runAsUserAction(
    spannable: EditableSpanned,
    block: EditableSpanned.() -> Any?,
): Any? {
    // Nesting is detected through isUserAction, which also requires a level of at most 1; if the
    // running action's level was raised to 2 or more, a nested call gets past this check.
    if (spannable.isUserAction()) {
        error("userRun() can't be recursively called")
    }
    // Both no-op spans are attached over the whole text with flags 0 before the action starts and
    // are not removed when it ends.
    spannable.setSpanOverAll(NoOpRunListener.INSTANCE, 0)
    spannable.setSpanOverAll(NoOpSpanWatcher.INSTANCE, 0)
    // The entry is set and the level reset to 0 before the block runs, so isUserAction is true
    // inside it until the block raises the level.
    spannable.getSpanCache()[USER_ACTION_KEY] = true
    setUserActionLevel(spannable, 0)
    // the action is over once its batch is: the next key or edit is a user action again
    try {
        // Returns whatever the block returns, run inside one runBatch.
        return spannable.runBatch { spannable.block() }
    } finally {
        // Runs even when the block throws, so a failed action cannot leave the text marked; the
        // level entry stays in the cache.
        spannable.getSpanCache().remove(USER_ACTION_KEY)
    }
}

/**
 * Picks an offset by comparing off with point and the span length point2 - point. With point <
 * point2 and flag false it returns off - point when off >= point, else off when off < length, else
 * 0; with flag true it returns off when off < length, else off - point when off >= point, else the
 * length. When point >= point2 it returns 0 for flag true and point2 - point (0 or less) for flag
 * false. Example: off 5, point 2, point2 10 gives 3 for flag false and 5 for flag true.
 */
public fun computeSpanOffset(
    off: Int,
    point: Int,
    point2: Int,
    flag: Boolean,
): Int {
    if (point < point2) {
        if (if (!flag) point <= off else point2 - point > off) {
            return if (flag) off else off - point
        }
        if (if (flag) point <= off else point2 - point > off) {
            return if (!flag) off else off - point
        }
        if (!flag) {
            return 0
        }
    } else if (flag) {
        return 0
    }
    return point2 - point
}

/**
 * Any null argument, including both, gives false. Only the count, types and parameter counts are
 * compared, not the parameter values, so M0,0 and M5,9 match.
 */
public fun isSameSegments(context: Array<PathSegment>?, obj: Array<PathSegment>?): Boolean {
    if (context === null || obj === null) {
        return false
    }
    if (context.size != obj.size) {
        return false
    }
    for (i in context.indices) {
        val pathSegmen0 = context[i]
        val pathSegmen1 = obj[i]
        if (pathSegmen0.type != pathSegmen1.type || pathSegmen0.params.size != pathSegmen1.params.size) {
            return false
        }
    }
    return true
}

/**
 * Returns 0 when [permission] is granted, -1 when the permission itself is denied
 * and -2 when its app op is not allowed.
 */
public fun checkOpPermission(context: Context, permission: String): Int {
    // Both ids come from this process, so the checks below are about the calling app itself.
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName: String? = context.packageName
    // -1 is PackageManager.PERMISSION_DENIED; a denied runtime permission ends the check before
    // any app op is consulted.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    val sdk = Build.VERSION.SDK_INT
    // Ops are looked up only on API 23 and above; below that the permission check above decides
    // alone.
    val op: String? = if (sdk >= 23) {
        PermissionCompat.toOpString(permission)
    } else {
        null
    }
    if (op != null) {
        // With no package name the first package shared by the uid stands in; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
                return -1
            }
            packageName = packages[0]
        }
        // 1 is AppOpsManager.MODE_IGNORED, kept whenever an app-ops service is null, so a missing
        // service counts as not allowed.
        var opMode = 1
        // uid was read from Process.myUid(), so the first test holds; the branch depends on
        // packageName still being the context's own.
        if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
            // On API 29+ the op is checked for the Binder calling uid, and only if that is allowed
            // (0, MODE_ALLOWED) is it checked again for this uid with the calling package.
            if (sdk >= 29) {
                val appOps = CallerInfo.appOpsManager(context)
                val callingUid = Binder.getCallingUid()
                opMode = appOps?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                if (opMode == 0) {
                    val callingPackage = CallerInfo.callingPackage(context)
                    opMode = appOps?.checkOpNoThrow(op, uid, callingPackage) ?: 1
                }
            } else if (sdk >= 23) {
                opMode = PermissionCompat.checkOp(PermissionCompat.appOpsManager(context) as AppOpsManager, op, packageName)
            }
        } else if (sdk >= 23) {
            opMode = PermissionCompat.checkOp(PermissionCompat.appOpsManager(context) as AppOpsManager, op, packageName)
        }
        // Any mode other than MODE_ALLOWED maps to -2, separating a refused op from a refused
        // permission.
        if (opMode != 0) {
            return -2
        }
    }
    return 0
}

/**
 * Copies into a new array of newLength, truncating or padding with zeros: [1,2,3] to 5 gives
 * [1,2,3,0,0], to 2 gives [1,2]. A negative length throws IllegalArgumentException.
 */
public fun copyFloats(original: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length = original.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val count = Math.min(newLength, length)
    val copy = FloatArray(newLength)
    System.arraycopy(original, 0, copy, 0, count)
    return copy
}

/**
 * Hands each span of kind that overlaps start..end, minus those shouldCopySpan rejects, to lambda
 * with bounds clipped to the range, shifted by destOff and capped at dest.length. Example: range
 * 10..20, span 5..15, destOff 3, dest length 6 gives 0..5, then 3..8, then 3..6. The records are
 * collected with toList before the first lambda call.
 */
public fun <T> copySpansFrom(
    source: SpannedText,
    start: Int,
    end: Int,
    kind: Class<*>,
    dest: CharSequence,
    destOff: Int,
    lambda: (T, Int, Int, Int) -> Any?,
) {
    // Only a SpannedText destination can report spans it already holds; a plain CharSequence skips
    // the duplicate check.
    val alreadyCopiedSpanned = dest as? SpannedText
    for (record in source.getSpansInRange(start, end, kind).toList()) {
        if (!shouldCopySpan(record.span, record.flags)) {
            continue
        }
        var span: AbstractSpan? = record.span
        val spanStart = record.start
        val spanEnd = record.end
        val flags = record.flags
        if (alreadyCopiedSpanned != null && alreadyCopiedSpanned.containsSpan(span)) {
            // the destination already holds this instance, so only a copy can be attached
            if (span !is Cloneable) {
                continue
            }
            span = cloneObject(span) as AbstractSpan?
        }
        var relativeStart = spanStart - start
        if (relativeStart < 0) {
            relativeStart = 0
        }
        var relativeEnd = spanEnd - start
        if (relativeEnd > end - start) {
            relativeEnd = end - start
        }
        val spanStartAdjusted = Math.min(relativeStart + destOff, dest.length)
        val spanEndAdjusted = Math.min(relativeEnd + destOff, dest.length)
        @Suppress("UNCHECKED_CAST")
        lambda(span as T, spanStartAdjusted, spanEndAdjusted, flags)
    }
}

/**
 * Returns null for a text that is not an EditableSpannable or whose state length already equals
 * currentBytes; otherwise marks 0..currentBytes with a new MarkSpan under flags 71 and returns it
 * so the caller can remove it later.
 */
public fun createSpanBuffer(
    spannable: EditableSpanned,
    currentBytes: Int,
): MarkSpan? {
    if (spannable !is EditableSpannable) {
        return null
    }
    if (currentBytes == spannable.state.currentLength()) {
        return null
    }
    val markBuffer = MarkSpan()
    spannable.setSpan(markBuffer, 0, currentBytes, 71)
    return markBuffer
}

/**
 * Splits the string at each command letter and parses the numbers after it. Example: "M10,20L30-5"
 * gives M with [10, 20] and L with [30, -5]; in "M1,2Z" the loop ends with start on the final Z,
 * and the check after the loop adds it as a segment with no parameters.
 */
public fun parsePathData(pathData: String): Array<PathSegment> {
    val pathSegmentList = ArrayList<PathSegment>()
    var end = 1
    var start = 0

    while (end < pathData.length) {
        // advance to the next command letter; 'e' and 'E' belong to exponents
        while (end < pathData.length) {
            val c = pathData[end]
            // A product of two differences is at most zero only when c lies between the two
            // letters, so this tests for A–Z or a–z; e and E are excluded because they occur in
            // exponents.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }

        // Trimming drops spaces and control characters around the chunk; a chunk left empty adds
        // no segment.
        val s = pathData.substring(start, end).trim { it <= ' ' }
        if (s.isNotEmpty()) {
            val firstChar = s[0]
            if (firstChar == 'z' || firstChar == 'Z') {
                pathSegmentList.add(PathSegment(firstChar, FloatArray(0)))
            } else {
                try {
                    // The chunk length bounds how many numbers it can hold; copyFloats cuts the
                    // array to the count actually parsed.
                    val floats = FloatArray(s.length)
                    val length = s.length
                    var elementStart = 1
                    var count = 0

                    while (elementStart < length) {
                        var currentEnd = elementStart
                        var isPrevExponent = false
                        var seenDot = false
                        var foundSeparator = false
                        var endWithNegOrDot = false

                        while (currentEnd < s.length) {
                            val currentChar = s[currentEnd]
                            when (currentChar) {
                                ' ' -> {
                                    isPrevExponent = false
                                    foundSeparator = true
                                }
                                'E', 'e' -> {
                                    isPrevExponent = true
                                }
                                ',' -> {
                                    isPrevExponent = false
                                    foundSeparator = true
                                }
                                '-' -> {
                                    // a minus not following an exponent starts a new number
                                    if (currentEnd != elementStart && !isPrevExponent) {
                                        foundSeparator = true
                                        endWithNegOrDot = true
                                    }
                                    isPrevExponent = false
                                }
                                '.' -> {
                                    // a second dot starts a new number
                                    if (!seenDot) {
                                        seenDot = true
                                    } else {
                                        foundSeparator = true
                                        endWithNegOrDot = true
                                    }
                                    isPrevExponent = false
                                }
                                else -> {
                                    isPrevExponent = false
                                }
                            }
                            if (foundSeparator) {
                                break
                            }
                            currentEnd++
                        }

                        // Two separators in a row, as in ", ", give an empty slice that is skipped
                        // instead of parsed.
                        if (elementStart < currentEnd) {
                            floats[count] = s.substring(elementStart, currentEnd).toFloat()
                            count++
                        }
                        // A space or comma is stepped over, while a minus or second dot stays to
                        // start the next number, so "1.5.5" yields 1.5 and .5.
                        elementStart = if (endWithNegOrDot) currentEnd else currentEnd + 1
                    }

                    val pathSegment = PathSegment(firstChar, copyFloats(floats, count))
                    pathSegmentList.add(pathSegment)
                } catch (e: NumberFormatException) {
                    // A malformed number is rethrown with the chunk text attached and the
                    // NumberFormatException as cause.
                    throw RuntimeException("error in parsing \"$s\"", e)
                }
            }
        }

        start = end
        end++
    }

    if (end - start == 1 && start < pathData.length) {
        val pathSegment = PathSegment(pathData[start], FloatArray(0))
        pathSegmentList.add(pathSegment)
    }
    return pathSegmentList.toTypedArray()
}

/**
 * Parse errors from parsePathData escape before the try and carry only the chunk; only errors from
 * nodesToPath are wrapped with the whole string.
 */
public fun createPath(pathData: String): Path {
    val p = Path()
    val segments = parsePathData(pathData)
    try {
        PathSegment.nodesToPath(segments, p)
        return p
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing $pathData", e)
    }
}

/**
 * Builds a new array whose elements come from the PathSegment copy constructor.
 */
public fun copyPathData(source: Array<PathSegment>): Array<PathSegment> =
    Array(source.size) { i -> PathSegment(source[i]) }

/**
 * Queries with type 5, so the range is widened to whole paragraphs; the cast to T is unchecked and
 * fails only where an element is used as T.
 */
public fun <T> SpannedText.spanFlow(
    start: Int,
    end: Int,
    kind: Class<*>,
): Sequence<T> {
    @Suppress("UNCHECKED_CAST")
    return spanFlowOf(start, end, 5, kind).map { it.span as T }
}

/**
 * When flag is set in flags, appends str and ", " and clears that bit, so bits left set afterwards
 * had no name. Example: flags 0b101, flag 0b100 appends "str, " and leaves 0b001.
 */
public fun appendFlag(builder: StringBuilder, flags: Ref.IntRef, flag: Int, str: String) {
    if ((flags.element and flag) != 0) {
        builder.append(str)
        builder.append(", ")
        flags.element = flags.element and flag.inv()
    }
}

/**
 * Type 5 widens f1..f2 to paragraph bounds and type 6 to block bounds; any other type throws
 * IllegalArgumentException. end - 1 keeps an end lying on a boundary from pulling in the next
 * paragraph, and maxOf keeps an empty range at start.
 */
public fun SpannedText.spanFlowOf(
    f1: Int,
    f2: Int,
    type: Int,
    kind: Class<*>,
): Sequence<LayoutItem> {
    checkRange(f1, f2, this)

    var start = f1
    var end = f2

    when (type) {
        5 -> {
            start = paragraphStart(start, this)
            end = paragraphEnd(maxOf(end - 1, start), this)
        }

        6 -> {
            start = blockStart(start, this)
            end = blockEnd(maxOf(end - 1, start), this)
        }

        else -> {
            throw IllegalArgumentException("Invalid span type $type")
        }
    }
    // Keeps spans touching the range, including ones ending exactly at start or starting exactly
    // at end.
    var data = this
        .getSpansInRange(start, end, kind)
        .filter { it.start <= end && it.end >= start }
    // For an empty range only zero-length spans at that point remain, with repeats of the same
    // span instance dropped.
    if (start == end) {
        data = data
            .filter { it.start == start && it.end == start }
            .distinctBy { it.span }
    }
    return data
}

/**
 * A text whose cache has no level reads as level 0.
 */
public fun EditableSpanned.getUserActionLevel(): Int =
    (getSpanCache()[USER_ACTION_LEVEL_KEY] as Int?) ?: 0

/**
 * True only for an EditableSpanned whose action entry is true and whose level is 0 or 1; level 2
 * reads false even inside runAsUserAction.
 */
public fun SpannedText.isUserAction(): Boolean {
    var result = false
    if (this is EditableSpanned) {
        val userAction = getSpanCache()[USER_ACTION_KEY] as Boolean?
        if ((userAction ?: false) && getUserActionLevel() <= 1) {
            result = true
        }
    }
    return result
}

/**
 * Type 7 asks whether this item lies inside start..end. For other types, an invalid type or
 * boundary means overlap of the ranges: true on an exact match or when they share at least one
 * position, false for an empty query. Otherwise a non-empty query is false only when the ranges
 * neither match nor share a position, and an empty query needs an exact match plus isValidSpan.
 * Example: item 2..5 and query 5..8 touch without sharing a position, so both paths give false.
 */
public fun LayoutItem.overlapsSpan(
    start: Int,
    end: Int,
    flags: Int,
): Boolean {
    if ((flags and 0xf) == 7) {
        if (start > this.start || this.end > end) {
            return false
        }
    } else {
        if (!isValidSpanType(flags) || !isValidSpanBoundary(start, end, flags, this.kind)) {
            var overlaps = false
            if (start < end) {
                val thisStart = this.start
                val thisEnd = this.end
                require(thisStart <= thisEnd) {
                    "the start $thisStart is greater than the end $thisEnd"
                }
                require(start <= end) {
                    "The start2 $start is greater than the end2 $end"
                }
                if (thisStart == start && thisEnd == end || thisStart < end && thisEnd > start) {
                    overlaps = true
                }
            }
            return overlaps
        }
        if (start < end) {
            val thisStart = this.start
            val thisEnd = this.end
            require(thisStart <= thisEnd) {
                "the start $thisStart is greater than the end $thisEnd"
            }
            require(start <= end) {
                "The start2 $start is greater than the end2 $end"
            }
            if ((thisStart != start || thisEnd != end) && (thisStart >= end || thisEnd <= start)) {
                return false
            }
        } else if (this.start != start || this.end != end || !this.isValidSpan()) {
            return false
        }
    }
    return true
}

/**
 * Rejects spans whose flags have bit 0x400 set and FormatterHost spans; copySpansFrom and
 * isSameText both filter with it.
 */
public fun shouldCopySpan(span: AbstractSpan, flags: Int): Boolean {
    return (flags and 0x400) == 0 && span !is FormatterHost
}

public fun isValidSpanBoundary(
    start: Int,
    end: Int,
    flags: Int,
    sequence: CharSequence,
): Boolean {
    val type = flags and 0xf
    val expandToStart = (flags and 0x80) != 0
    val expandToEnd = (flags and 0x1000) != 0
    when (type) {
        1, 3, 8 -> return false
        2, 4, 7, 9 -> {}
        5 -> {
            if (end != sequence.length || (expandToStart || expandToEnd) && start != end && isParagraphBreakAt(end - 1, sequence)) {
                return false
            }
        }
        6 -> {
            if (end != sequence.length) {
                return false
            }
            if (!expandToStart && !expandToEnd || start == end) {
                return true
            }
            val last = sequence.getOrNull(end - 1)
            if (last != null && last == '\u000b') {
                return false
            }
        }
        else -> throw IllegalArgumentException("invalid span type $type")
    }
    return true
}

/**
 * Checks the item's own bounds and flags, with its kind serving as the text.
 */
public fun LayoutItem.isSpanBoundaryValid(): Boolean {
    return isValidSpanBoundary(
        start = this.start,
        end = this.end,
        flags = this.flags,
        sequence = this.kind
    )
}

/**
 * Texts match when their strings match and their copyable spans, sorted by start then end, are
 * pairwise equal in span, bounds and flags. Spans sharing both bounds keep the order
 * getSpansInRange gives, so the pairing depends on that order.
 */
public fun SpannedText.isSameText(other: SpannedText): Boolean {
    val same = this.toString() == other.toString()
    if (!same) return false

    val comparator = compareBy<LayoutItem>({ it.start }, { it.end })

    val spans1 = this.getSpansInRange(0, this.length, Any::class.java)
        .filter { shouldCopySpan(it.span, it.flags) }
        .toCollection(ArrayList())
    spans1.sortWith(comparator)

    // this.length is used for other too; it equals other's length once the strings are known to
    // match.
    val spans2 = other.getSpansInRange(0, this.length, Any::class.java)
        .filter { shouldCopySpan(it.span, it.flags) }
        .toCollection(ArrayList())
    spans2.sortWith(comparator)

    if (spans1.size != spans2.size) return false

    return spans1.asSequence().zip(spans2.asSequence()).all { (span1, span2) ->
        span1.span == span2.span &&
            span1.start == span2.start &&
            span1.end == span2.end &&
            span1.flags == span2.flags
    }
}

// The name EditableSpannable and EditableText call isSameText by
public fun spannedEquals(text: SpannedText, other: SpannedText): Boolean = text.isSameText(other)

// Runs an action once the text's pending edits settle (at once when none is running)
public fun EditableSpanned.postAction(action: () -> Unit) {
    // Only an EditableSpannable has a state; any other text runs the action at once on the calling
    // thread.
    val state = (this as? EditableSpannable)?.state
    if (state != null) state.runOrQueue(action) else action()
}

/**
 * Because && stops on a false type, the boundary check runs only for types 1, 2, 5, 6, 7 and 8,
 * and it refuses 1 and 8, so only types 2, 5, 6 and 7 can pass.
 */
public fun LayoutItem.isValidSpan(): Boolean {
    return this.hasValidSpanType() && this.isSpanBoundaryValid()
}

// The receiver forms SpannableEditor, LineSpan and the text classes call
public fun Int.isBoundaryType(): Boolean = isValidSpanType(this)

/**
 * The receiver is taken as the span start.
 */
@JvmName("shouldExpandSpanFrom")
public fun Int.shouldExpandSpan(spanEnd: Int, flags: Int): Boolean = shouldExpandSpan(this, spanEnd, flags)

public fun CharSequence.subText(start: Int, end: Int): String = subText(start, end, this)

/**
 * Splits the low four bits into two sets of known types; 0 and 10–15 throw
 * IllegalArgumentException.
 */
public fun isValidSpanType(flags: Int): Boolean {
    val type = flags and 0xf
    return when (type) {
        1, 2, 5, 6, 7, 8 -> true

        3, 4, 9 -> false

        else -> throw IllegalArgumentException("invalid span type $type")
    }
}

public fun LayoutItem.hasValidSpanType(): Boolean {
    return isValidSpanType(flags)
}

/**
 * An empty span is refused when its type is 3 or bit 0x200 is set, and accepted otherwise; a
 * non-empty span is accepted unless bit 0x100 is set. Example: 4..4 with type 3 gives false, 4..9
 * with 0x100 gives false.
 */
public fun shouldExpandSpan(spanStart: Int, spanEnd: Int, flags: Int): Boolean {
    if (spanStart == spanEnd && ((flags and 0xf) == 3 || (flags and 0x200) != 0)) {
        return false
    }
    return spanStart == spanEnd || (flags and 0x100) == 0
}

/**
 * An EditableSpannable gets a MarkSpan over start..end, with bit 0x40 added to flags, and a
 * MarkRangeTask posted to its state. Any other text gets a SubscriptionState; such a text is never
 * an EditableSpannable, so postAction finds no state and runs it at once, just like execute.
 */
public fun addSpanWatcher(charSequence: CharSequence, start: Int, end: Int, flags: Int, callback: (Int, Int) -> Unit) {
    if (charSequence is EditableSpannable) {
        val buffer = MarkSpan()
        charSequence.setSpan(buffer, start, end, flags or 0x40)
        val task = MarkRangeTask(charSequence, buffer, callback)
        charSequence.state.postAction(task)
    } else {
        val subscription = SubscriptionState(callback, start, end)
        if (charSequence is EditableSpanned) {
            charSequence.postAction(subscription)
        } else {
            subscription.execute()
        }
    }
}

// Attaches a watcher span over the whole text (SpanCacher), with the flags its kind carries
public fun addSpanWatcher(text: EditableSpanned, span: AbstractSpan) {
    text.setSpanOverAll(span, 0)
}

/**
 * Keeps one RunData entry per key holding the text length, a MarkSpan from createSpanBuffer and
 * the callbacks block. A text that is not an EditableSpanned runs the block at once with 0 and its
 * length.
 */
public fun putSpanForKey(
    spannable: CharSequence,
    key: Any,
    lambda: () -> Unit,
) {
    val currentBytes = spannable.length
    val block = editor.EditorCallbacks(0, lambda)
    if (spannable is EditableSpanned) {
        val map = spannable.getSpanCache()
        // The entry is taken out and put back so that a stale mark can be detached before the new
        // one is stored.
        val oldCacheData = map.remove(key) as RunData?
        if (oldCacheData == null) {
            val marks = createSpanBuffer(spannable, currentBytes)
            map[key] = RunData(
                currentBytes,
                marks,
                block
            )
            spannable.postAction(RangeRequestTask(map, key, spannable))
        } else {
            // A repeat call removes the earlier mark from the text and replaces the entry without
            // posting a second task.
            val oldSpan = oldCacheData.mark
            if (oldSpan != null) {
                spannable.removeSpan(oldSpan)
            }
            val newMarks = createSpanBuffer(spannable, currentBytes)
            map[key] = RunData(
                currentBytes,
                newMarks,
                block
            )
        }
    } else {
        block(0, currentBytes)
    }
}

/**
 * Abstract filter that receives a query string and an untyped list and returns a list.
 */
public abstract class ListFilter {
    public abstract fun filter(query: String, items: List<*>): List<*>
}
