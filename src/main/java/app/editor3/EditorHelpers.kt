// the library code R8 inlined here reads members its libraries keep internal or private
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.editor3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.InputType
import android.text.Layout
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.ui.window.DialogWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import archive.Archive
import archive.ArchiveFile
import app.richtext.BidiSpan as BidiAnalyzer
import app.richtext.TreeNode as BidiNode
import app.richtext.AbstractSpan as LayoutElement
import shims.checkEnumNotNull
import dialogs.FindState
import app.text.EditorView
import shims.enumOrdinal
import app.spans.CollectorState as EventScope
import app.spans.Mark as ScopedEvent
import find.FindSpans
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.internal.toNonNegativeInt
import app.filemanager.util.FileManagerUtils.rememberPreferences
import search.findBefore
import app.cursor.TextEditorUtils.setSelection
import app.storage.StorageVolume2 as StorageRoot
import app.storage.StorageType
import app.text2.Affinity
import app.text2.BidiRuns as BidiRun
import app.text2.EditableSpanned as TextModel
import app.text2.TextIndex.absoluteIndex as offsetOf
import app.text2.TextIndex.applyAffinity as positionOf
import app.util.showToast
import com.qamar.ide.web.R

/**
 * Set to true after the first attempt to look up the action bar's onMenuKeyEvent method in
 * dispatchKeyEvent, whether or not the lookup succeeded, so the reflection runs at most once per
 * process and a missing method is not searched for again.
 */
@JvmField var actionBarFieldsFetched: Boolean = false

/**
 * Holds the method found by that lookup, or null when the action bar class has none;
 * dispatchKeyEvent skips the menu-key step while it is null.
 */
@JvmField var actionBarOnMenuKeyMethod: Method? = null

/**
 * One-time flag for the reflective lookup of the Dialog key listener field; it is set even when
 * getDeclaredField throws, so a failed lookup is not retried.
 */
@JvmField var dialogFieldsFetched: Boolean = false

/**
 * The accessible Dialog field that dispatchKeyEvent reads to get a dialog's key listener; null
 * when the lookup failed.
 */
@JvmField var dialogKeyListenerField: Field? = null

/**
 * Icon caches, each null until the matching create function first builds its vector; from then on
 * that function returns this same ImageVector instance.
 */
@JvmField var arrowBackIcon: ImageVector? = null

@JvmField var doneIcon: ImageVector? = null

@JvmField var keyboardArrowRightIcon: ImageVector? = null

@JvmField var refreshIcon: ImageVector? = null

@JvmField var cachedIcon: ImageVector? = null

/**
 * Returns the vector cached in doneIcon when there is one; otherwise builds a 24 by 24 dp icon
 * over a 24 by 24 viewport with one closed path filled black, stores it and returns it, so
 * composables can call this on every recomposition without rebuilding.
 */
fun createDoneIcon(): ImageVector {
    doneIcon?.let { return it }
    val icon =
        ImageVector.Builder(
                name = "Filled.Done",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .addPath(
                pathData =
                    PathBuilder()
                        .apply {
                            // Absolute and relative commands are mixed: lineToRelative moves from
                            // the previous point, so (4.8, 12.0) followed by (-1.4, 1.4) lands at
                            // (3.4, 13.4).
                            moveTo(9.0f, 16.2f)
                            lineTo(4.8f, 12.0f)
                            lineToRelative(-1.4f, 1.4f)
                            lineTo(9.0f, 19.0f)
                            lineTo(21.0f, 7.0f)
                            lineToRelative(-1.4f, -1.4f)
                            lineTo(9.0f, 16.2f)
                            close()
                        }
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            .build()
    // Storing the icon before returning is what makes later calls take the early return above.
    doneIcon = icon
    return icon
}

/**
 * Computes how far an ellipsized left-to-right line that starts left of zero must be shifted. It
 * takes the x position of the first ellipsized character, measures its distance from the line's
 * left edge, adds the width of one ellipsis character measured with paint, and returns the space
 * left in the layout width (halved for centered paragraphs) plus the amount the line hangs past
 * the left edge. Any other line gets 0.
 */
fun getEllipsizedLeftPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    if (
        layout.getEllipsisCount(lineIndex) > 0 &&
            layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0f
    ) {
        // getEllipsisStart is relative to the line start, so the line start is added to get a text
        // offset that getPrimaryHorizontal accepts.
        val lineStart = layout.getLineStart(lineIndex)
        val ellipsisOffset =
            layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
        val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
        // Example: width 100, lineLeft -20, ellipsis start at x 60 gives an offset of 80, plus an
        // ellipsis 10 wide gives 90; the padding is 10 (5 when centered), and the result 30 (or
        // 25).
        val padding =
            if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                (layout.width - ellipsizedWidth) / 2f
            } else {
                layout.width - ellipsizedWidth
            }
        // The overhang past the left edge, abs(lineLeft), is added on top of the padding.
        return padding + abs(lineLeft)
    }
    return 0f
}

/**
 * Mirror of getEllipsizedLeftPadding for ellipsized right-to-left lines whose right edge lies past
 * the layout width. It returns 0 for any line that is not ellipsized, not right-to-left, or does
 * not extend past the width.
 */
fun getEllipsizedRightPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(lineIndex) > 0) {
        if (
            layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
                layout.width < layout.getLineRight(lineIndex)
        ) {
            val lineStart = layout.getLineStart(lineIndex)
            val primaryHorizontal =
                layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
            // Measured from the line's right edge back to the x position of the first ellipsized
            // character.
            val ellipsisOffset = layout.getLineRight(lineIndex) - primaryHorizontal
            val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
            val overflow: Float
            val padding: Float
            // Both branches give the same overflow; only the padding differs, halved when the
            // paragraph is centered.
            if (layout.getParagraphAlignment(lineIndex) == Layout.Alignment.ALIGN_CENTER) {
                overflow = layout.width - layout.getLineRight(lineIndex)
                padding = (layout.width - ellipsizedWidth) / 2f
            } else {
                overflow = layout.width - layout.getLineRight(lineIndex)
                padding = layout.width - ellipsizedWidth
            }
            // Example: width 100, lineRight 120, ellipsis start at x 40 gives an offset of 80,
            // plus an ellipsis 10 wide gives 90; overflow is -20 and padding 10, so -30 is
            // returned; centered, the padding is 5 and the result -25.
            return overflow - padding
        }
    }
    return 0f
}

/**
 * Same cache-or-build pattern as createDoneIcon, stored in keyboardArrowRightIcon; FindDialog and
 * ReplaceDialog use it for their find-next button.
 */
fun createKeyboardArrowRightIcon(): ImageVector {
    keyboardArrowRightIcon?.let { return it }
    val icon =
        ImageVector.Builder(
                name = "Filled.KeyboardArrowRight",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .addPath(
                pathData =
                    PathBuilder()
                        .apply {
                            moveTo(8.59f, 16.59f)
                            lineTo(13.17f, 12.0f)
                            lineTo(8.59f, 7.41f)
                            lineTo(10.0f, 6.0f)
                            // From (10, 6) the relative steps reach (16, 12), then (10, 18), then
                            // (8.59, 16.59), the point where the path began, before close.
                            lineToRelative(6.0f, 6.0f)
                            lineToRelative(-6.0f, 6.0f)
                            lineToRelative(-1.41f, -1.41f)
                            close()
                        }
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            .build()
    keyboardArrowRightIcon = icon
    return icon
}

/**
 * Same cache-or-build pattern, stored in refreshIcon; ReplaceDialog uses it for its single-replace
 * button.
 */
fun createRefreshIcon(): ImageVector {
    refreshIcon?.let { return it }
    val icon =
        ImageVector.Builder(
                name = "Filled.Refresh",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .addPath(
                pathData =
                    PathBuilder()
                        .apply {
                            moveTo(17.65f, 6.35f)
                            curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                            curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                            // reflectiveCurveToRelative takes its first control point as the
                            // reflection of the previous curve's second control point, so only one
                            // control point and the end point are given.
                            reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                            curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                            horizontalLineToRelative(-2.08f)
                            curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                            curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                            reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                            curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                            lineTo(13.0f, 11.0f)
                            horizontalLineToRelative(7.0f)
                            verticalLineTo(4.0f)
                            lineToRelative(-2.35f, 2.35f)
                            close()
                        }
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            .build()
    refreshIcon = icon
    return icon
}

/**
 * Builds the list of storage roots: the external storage directory first, labelled with the
 * root_home string and typed INTERNAL, then on API 24 and above one root per StorageVolume that
 * StorageManager reports. The list is then filtered so each path appears once, keeping the first
 * root with that path, so when a volume's directory equals the external storage directory, the
 * first entry and its label win.
 */
fun getStorageRoots(context: Context): ArrayList<StorageRoot> {
    val roots = buildList {
        add(
            StorageRoot(
                Environment.getExternalStorageDirectory(),
                context.getString(R.string.root_home),
                StorageType.INTERNAL,
            )
        )

        // Below API 24 StorageManager has no storageVolumes, so only the first root is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val storageManager = ContextCompat.getSystemService(context, StorageManager::class.java)
            // A missing StorageManager gives an empty volume list rather than an exception.
            val volumes = storageManager?.storageVolumes ?: emptyList()
            for (volume in volumes) {
                val dir: File? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        volume.directory
                    } else {
                        // Reflection fallback for older APIs
                        try {
                            val method = StorageVolume::class.java.getDeclaredMethod("getPathFile")
                            method.isAccessible = true
                            method.invoke(volume) as File?
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                // A volume without a directory has nothing to browse and is left out.
                if (dir == null) {
                    continue
                }
                val desc = volume.getDescription(context)
                // Order decides ties: a primary volume is INTERNAL whatever its description, then
                // "sd" is checked before "usb", so a description containing both is typed SD_CARD.
                // getDescription returns the user-visible text, so the type depends on its
                // wording; matching ignores case, so "SD card" matches.
                val type =
                    when {
                        volume.isPrimary -> StorageType.INTERNAL
                        desc.contains("sd", ignoreCase = true) -> StorageType.SD_CARD
                        desc.contains("usb", ignoreCase = true) -> StorageType.USB
                        else -> StorageType.UNKNOWN
                    }
                add(StorageRoot(dir, desc, type))
            }
        }
    }

    // De-duplicate by path
    val seen = HashSet<String>()
    // HashSet.add returns false for a path already seen, so roots with paths /a, /a and /b give
    // the first /a and /b, in their original order.
    val result = ArrayList<StorageRoot>()
    for (root in roots) {
        if (seen.add(root.dir.path)) {
            result.add(root)
        }
    }
    return result
}

/**
 * Walks the annotations of lastValue in order and returns true at the first one whose item is a
 * Q0.l_2 and for which Q0.g_2.c accepts 0 and the text length together with the annotation's start
 * and end; a null annotation list, or no such annotation, gives false.
 */
fun hasLinkAnnotation(lastValue: Q0.f): Boolean {
    val length = lastValue.text.length
    val annotations = lastValue.annotations ?: return false
    for (index in 0 until annotations.size) {
        val range = annotations[index] as Q0.d_2
        if (range.item is Q0.l_2 && Q0.g_2.c(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}

/** Extracts the five-bit segment of [index] that starts at bit [shift]. */
fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

/**
 * Maps a stored integer one higher: 0 gives 1 and 1 gives 2; any other input, such as 2 or -1,
 * throws IllegalArgumentException naming the value.
 */
fun Int.getBackoffPolicy(): Int {
    return when (this) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $this to BackoffPolicy")
    }
}

/**
 * Inputs 0 to 4 map to 1 to 5. The value 5 maps to 6 only on API 30 and above; on older releases
 * it throws like every other unknown value, as does 7 on any release.
 */
fun Int.getNetworkType(): Int {
    return when (this) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this == 5) {
                6
            } else {
                throw IllegalArgumentException("Could not convert $this to NetworkType")
            }
        }
    }
}

/**
 * Two accepted inputs, as in getBackoffPolicy: 0 gives 1, 1 gives 2, anything else throws.
 */
fun Int.getOutOfQuotaPolicy(): Int {
    return when (this) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $this to OutOfQuotaPolicy")
    }
}

/**
 * Inputs 0 to 5 map to 1 to 6 by adding one; 6 or a negative value throws.
 */
fun Int.getWorkState(): Int {
    return when (this) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $this to State")
    }
}

/**
 * False only when inputType is exactly InputType.TYPE_NULL, which is 0; any nonzero input type
 * counts.
 */
fun EditText.hasInputType() = inputType != InputType.TYPE_NULL

/**
 * Emits one ScopedEvent built from element, the range and this scope's target, depth and priority,
 * and suspends until the scope's collector has taken it; the sixth argument is fixed at 0. A scope
 * whose collector is null throws IllegalStateException with "The scope is invalid" before anything
 * is emitted.
 */
suspend fun EventScope.collectInScope(element: LayoutElement, start: Int, end: Int) {
    val collector = checkNotNull(this.collector) { "The scope is invalid" }
    (collector as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(ScopedEvent(element, this.target, this.depth, start, end, 0, this.priority))
}

/** Creates a weight-adjusted typeface if accessibility font-weight settings are active. */
fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    // fontWeightAdjustment exists from API 31; earlier releases take Int.MAX_VALUE, the platform's
    // undefined value, so they skip the branch below.
    val inner =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            configuration.fontWeightAdjustment
        } else {
            Int.MAX_VALUE
        }
    // Returns null when there is no adjustment (undefined or zero), no base typeface, or the
    // release is older than API 31; callers then keep their own typeface.
    if (
        inner != Int.MAX_VALUE && inner != 0 && typeface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    ) {
        // Example: a base weight of 400 with an adjustment of 300 becomes 700; 900 + 300 would be
        // 1200 and is clamped to 1000, and 100 - 300 is clamped to 1. The italic flag is kept.
        return Typeface.create(
            typeface,
            (typeface.weight + inner).coerceIn(1, 1000),
            typeface.isItalic,
        )
    }
    return null
}

/**
 * Runs builder on a fresh NavOptionsBuilder and builds it, so each call produces independent
 * options.
 */
fun buildNavOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions {
    return NavOptionsBuilder().apply { builder(this) }.build()
}

/**
 * Builds an ArchiveFile tree for relPath whether or not the archive stores that path as an entry.
 * The node is a directory when its real entry says so, or, without a real entry, when any entry
 * lies below it; its children are built by recursing on each distinct immediate child path.
 * Example: with entries "a/b/c.txt" and "a/d" and relPath "a", there is no entry named "a", the
 * children are "a/b" and "a/d", so "a" is a directory, and "a/b" recurses to get the child
 * "a/b/c.txt".
 */
fun findArchiveEntry(relPath: String, archive: Archive): ArchiveFile {
    val fullPath = archive.rootPath + "/" + relPath
    // Everything after the last slash: relPath "a/b" gives "b" whatever the root path is.
    val targetName = fullPath.substring(fullPath.lastIndexOf('/') + 1)

    val entries = archive.entries
    // Only an exact name match counts; an entry named "a/" does not match relPath "a".
    val realEntry = entries.firstOrNull { it.name == relPath }

    // Child paths directly below this one, whether or not the archive stores them as entries
    val pseudoPrefix = "$relPath/"
    // Each recursive call scans the whole entry list again, and distinct ensures one child node
    // per immediate child name even when many entries lie below it.
    val pseudo =
        entries
            .asSequence()
            .filter { it.name.startsWith(pseudoPrefix) && it.name.length > pseudoPrefix.length }
            .map { pseudoPrefix + it.name.substring(pseudoPrefix.length).substringBefore('/') }
            .distinct()
            .map { findArchiveEntry(it, archive) }
            .toList()

    val isDirectory =
        if (realEntry != null) {
            realEntry.isDirectory
        } else {
            pseudo.isNotEmpty()
        }
    // Directories get size -1; a path that has neither a real entry nor anything below it is a
    // file of size 0 with time 0.
    val size = if (isDirectory) -1L else realEntry?.size ?: 0L
    val time = realEntry?.lastModifiedDate?.time ?: 0L

    val entry = ArchiveFile(size, time, targetName, fullPath, isDirectory)
    // Children built in the recursion first got the archive as parent and are re-pointed at this
    // node in the loop below, so only the node returned to the outside caller keeps the archive as
    // parent.
    entry.parent = archive
    entry.archive = archive
    entry.entry = realEntry
    for (child in pseudo) {
        child.parent = entry
    }
    entry.children = pseudo
    return entry
}

fun setTextEngine(connection: InputConnection?, info: EditorInfo, view: TextView) {
    if (connection != null && info.hintText == null) {
        var parent = view.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

fun parseCacheControl(headers: Headers): CacheControl {
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false

    var canUseHeaderValue = true
    var headerValue: String? = null

    loop@ for (i in 0 until headers.size) {
        val name = headers.name(i)
        val value = headers.value(i)

        when {
            name.equals("Cache-Control", ignoreCase = true) -> {
                if (headerValue == null) {
                    headerValue = value
                } else {
                    // Several Cache-Control headers cannot be represented by a single value
                    canUseHeaderValue = false
                }
            }
            name.equals("Pragma", ignoreCase = true) -> canUseHeaderValue = false
            else -> continue@loop
        }

        var pos = 0
        // Example "max-age=60, no-cache": the name runs to '=' at 7, giving "max-age"; the
        // unquoted parameter runs to ',' at 10, giving "60". The next pass starts on that ',' and
        // yields an empty directive that matches nothing. Then "no-cache" runs to the end at 20,
        // and pos moves to 21, ending the loop.
        while (pos < value.length) {
            val tokenStart = pos
            // The directive name runs up to the next '=', ',' or ';', or to the end of the value
            // when there is none.
            pos = value.indexOfElement("=,;", pos)
            val directive = value.substring(tokenStart, pos).trim()
            val parameter: String?

            if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                pos++ // Consume ',' or ';' (if necessary).
                parameter = null
            } else {
                pos++ // Consume '='.
                pos = value.indexOfNonWhitespace(pos)

                // A quoted parameter may contain commas and semicolons; the unquoted branch stops
                // at the first of either.
                if (pos < value.length && value[pos] == '"') {
                    // Quoted string.
                    pos++ // Consume '"' open quote.
                    val parameterStart = pos
                    pos = value.indexOf('"', pos)
                    parameter = value.substring(parameterStart, pos)
                    pos++ // Consume '"' close quote (if necessary).
                } else {
                    // Unquoted string.
                    val parameterStart = pos
                    // Everything up to the next ',' or ';' or the end, trimmed; a missing number
                    // makes the directive fall back to the default passed to toNonNegativeInt,
                    // such as Int.MAX_VALUE for max-stale.
                    pos = value.indexOfElement(",;", pos)
                    parameter = value.substring(parameterStart, pos).trim()
                }
            }

            when {
                "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                "no-store".equals(directive, ignoreCase = true) -> noStore = true
                "max-age".equals(directive, ignoreCase = true) ->
                    maxAgeSeconds = parameter.toNonNegativeInt(-1)
                "s-maxage".equals(directive, ignoreCase = true) ->
                    sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                "private".equals(directive, ignoreCase = true) -> isPrivate = true
                "public".equals(directive, ignoreCase = true) -> isPublic = true
                "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                "max-stale".equals(directive, ignoreCase = true) ->
                    maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                "min-fresh".equals(directive, ignoreCase = true) ->
                    minFreshSeconds = parameter.toNonNegativeInt(-1)
                "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                "immutable".equals(directive, ignoreCase = true) -> immutable = true
            }
        }
    }

    if (!canUseHeaderValue) {
        headerValue = null
    }

    return CacheControl(
        noCache,
        noStore,
        maxAgeSeconds,
        sMaxAgeSeconds,
        isPrivate,
        isPublic,
        mustRevalidate,
        maxStaleSeconds,
        minFreshSeconds,
        onlyIfCached,
        noTransform,
        immutable,
        headerValue,
    )
}

/** Returns the index of the first character of [characters] at or after [startIndex], or the length. */
private fun String.indexOfElement(characters: String, startIndex: Int): Int {
    for (i in startIndex until length) {
        if (characters.contains(this[i])) {
            return i
        }
    }
    // Returning the length rather than -1 lets callers use the result directly as a substring end.
    return length
}

/** Returns the index of the first character that is neither a space nor a tab, or the length. */
private fun String.indexOfNonWhitespace(startIndex: Int): Int {
    for (i in startIndex until length) {
        val c = this[i]
        if (c != ' ' && c != '\t') {
            return i
        }
    }
    return length
}

/**
 * Runs the queued operations once, guarded against re-entry: guard 0 means idle, so a call made
 * while an operation runs (guard 1) returns at once and leaves the list alone. The index loop
 * re-reads the size on each pass, so an operation appended while the loop runs, for example by an
 * operation that then makes such a nested call, still runs in the same pass. The finally block
 * resets the guard and clears the list even when an operation throws, which drops the operations
 * not yet run.
 */
fun runPendingOperations(guard: kotlin.reflect.KMutableProperty0<Int>, pendingOperations: ArrayList<() -> Unit>) {
    if ((guard.get() as Number).toInt() == 0) {
        guard.set(1)
        try {
            var index = 0
            while (index < pendingOperations.size) {
                pendingOperations[index]()
                index++
            }
        } finally {
            guard.set(0)
            pendingOperations.clear()
        }
    }
}

/**
 * Returns a copy of style with every unset field filled in. Span fields that are null or
 * unspecified take fixed defaults (font size 14.sp, letter spacing 0.sp, weight Normal, empty
 * feature settings); paragraph fields holding their unset values are replaced, and text direction
 * is resolved against layoutDirection. Platform styles pass through unchanged.
 */
fun mergeTextStyles(style: Q0.J_2, layoutDirection: LayoutDirection): Q0.J_2 {
    val textStyle = style.spanStyle
    val foreground = textStyle.textForegroundStyle.takeOrElse { Q0.C_2.u }
    val fontSize = if (textStyle.fontSize.isUnspecified) 14.sp else textStyle.fontSize
    val fontWeight = textStyle.fontWeight ?: V0.k_2.Normal
    val fontStyle = V0.i(textStyle.fontStyle?.value ?: 0)
    val fontSynthesis = V0.j_2(textStyle.fontSynthesis?.value ?: 1)
    val fontFamily = textStyle.fontFamily ?: V0.o_2.a
    val fontFeatureSettings = textStyle.fontFeatureSettings ?: ""
    val letterSpacing = if (textStyle.letterSpacing.isUnspecified) 0.sp else textStyle.letterSpacing
    val baselineShift = b1.a_2(textStyle.baselineShift?.multiplier ?: 0f)
    val textGeometricTransform = textStyle.textGeometricTransform ?: b1.n_2.c
    val localeList = textStyle.localeList ?: X0.d_2.current
    // A background whose packed value equals 16UL is replaced by Color.Transparent; every other
    // colour is kept as it is.
    val background = if (textStyle.background.value == 16UL) Color.Transparent else textStyle.background
    val textDecoration = textStyle.textDecoration ?: b1.j_2.b
    val shadow = textStyle.shadow ?: p0.M_2.d
    val drawStyle = textStyle.drawStyle ?: r0.g_2.a
    val b_ =
        Q0.B_2(
            foreground,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            textStyle.platformStyle,
            drawStyle,
        )

    val p_ = style.paragraphStyle
    // Alignment, hyphens and the second text-direction check treat the value built from
    // Int.MIN_VALUE as unset and substitute a fixed value.
    val textAlign = if (p_.textAlign == b1.i(Int.MIN_VALUE)) b1.i(5) else p_.textAlign
    // Direction 3 and Int.MIN_VALUE are resolved from layoutDirection, Ltr giving 4 or 1 and Rtl
    // giving 5 or 2 respectively; any other direction is kept.
    val textDirection =
        if (p_.textDirection == b1.k_2(3)) {
            when (layoutDirection) {
                LayoutDirection.Ltr -> b1.k_2(4)
                LayoutDirection.Rtl -> b1.k_2(5)
            }
        } else if (p_.textDirection == b1.k_2(Int.MIN_VALUE)) {
            when (layoutDirection) {
                LayoutDirection.Ltr -> b1.k_2(1)
                LayoutDirection.Rtl -> b1.k_2(2)
            }
        } else {
            p_.textDirection
        }
    val lineHeight = if (p_.lineHeight.isUnspecified) TextUnit.Unspecified else p_.lineHeight
    val textIndent = p_.textIndent ?: b1.o_2.c
    // A line break built from 0 is replaced with Simple; any other value is kept.
    val lineBreak = if (p_.lineBreak == b1.e_2(0)) b1.e_2.Simple else p_.lineBreak
    val hyphens = if (p_.hyphens == b1.d_2(Int.MIN_VALUE)) b1.d_2(1) else p_.hyphens
    val textMotion = p_.textMotion ?: b1.p_2.c
    val paragraphStyle =
        Q0.s_2(textAlign, textDirection, lineHeight, textIndent, p_.platformStyle, p_.lineHeightStyle, lineBreak, hyphens, textMotion)
    return Q0.J_2(b_, paragraphStyle, style.platformStyle)
}

/**
 * Stores owner as a view tag under R.id.composition_context_owner, where code that reads that id
 * finds it; a later call replaces the earlier tag.
 */
fun setViewOwner(view: View, owner: b.A) {
    view.setTag(R.id.composition_context_owner, owner)
}

/**
 * Validates state through checkEnumNotNull, then maps each ordinal from 0 to 5 to the same number;
 * any other ordinal throws NoWhenBranchMatchedException.
 */
fun stateToInt(state: Int): Int {
    checkEnumNotNull(state, "state")
    return when (enumOrdinal(state)) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Exposes getStorageRoots as composable state. The first composition reads the roots once; on API
 * 30 and above a StorageVolumeCallback reads them again whenever a volume changes state, and the
 * new list recomposes callers. Below API 30 the list stays as first read for as long as the
 * composition keeps it.
 */
@Composable
fun rememberStorageRoots(): List<StorageRoot> {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember without keys, so a new context does not reload the list; only the callback below
    // replaces it.
    val roots = remember { mutableStateOf(getStorageRoots(context)) }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Keyed on Unit, so the callback is registered once when this enters composition and
        // unregistered once when it leaves; it runs on the main executor, and the reload is
        // launched in the composition's scope, which is cancelled when the caller leaves
        // composition.
        DisposableEffect(Unit) {
            // Re-reads the roots whenever a volume changes its state
            val storageManager = ContextCompat.getSystemService(context, StorageManager::class.java)
            val callback =
                object : StorageManager.StorageVolumeCallback() {
                    override fun onStateChanged(volume: StorageVolume) {
                        scope.launch { roots.value = getStorageRoots(context) }
                    }
                }
            storageManager?.registerStorageVolumeCallback(context.mainExecutor, callback)
            onDispose { storageManager?.unregisterStorageVolumeCallback(callback) }
        }
    }
    return roots.value
}

/**
 * Always throws; the Unit return type lets it stand as a statement.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Shows an AlertDialog with OK and Cancel. OK calls onConfirm and then onDismissRequest, in that
 * order, so onConfirm runs while the dialog is still shown; Cancel and outside dismissals call
 * only onDismissRequest. A null title passes a null slot, so no title area is drawn.
 */
@Composable
fun ConfirmDialog(
    title: String?,
    message: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismissRequest()
                }
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.cancel)) }
        },
        title = if (title != null) { { Text(title) } } else null,
        text = { Text(message) },
    )
}

/**
 * Hosts content in a platform dialog window through DialogWrapper. The wrapper and its composition
 * are created once per view and density pair; the DisposableEffect shows the dialog and dismisses
 * it when this leaves composition or a new wrapper replaces it, and SideEffect pushes the current
 * dismiss callback, properties and layout direction after every composition, so changes to those
 * do not recreate the dialog.
 */
@Composable
fun ComposeDialogHost(
    onDismissRequest: () -> Unit,
    properties: g1.r_2,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // Read through rememberUpdatedState so the dialog's composition, created once, always draws
    // the latest content lambda.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id across activity recreation, so the wrapper built
    // afterwards gets the same id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val dialog =
        remember(view, density) {
            val wrapper = DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId)
            val dialogContent: @Composable () -> Unit = { currentContent() }
            val layout = wrapper.dialogLayout
            // createComposition needs either a parent context or a view attached to a window; the
            // parent is set first, and the check below throws with the platform's message when
            // neither holds.
            layout.setParentCompositionContext(composition)
            layout.content = dialogContent
            layout.shouldCreateCompositionOnAttachedToWindow = true
            if (layout.parentContext == null && !layout.isAttachedToWindow) {
                throw IllegalStateException(
                    "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
                )
            }
            layout.createComposition()
            wrapper
        }
    DisposableEffect(dialog) {
        dialog.show()
        onDispose { dialog.dismiss() }
    }
    SideEffect { dialog.updateParameters(onDismissRequest, properties, layoutDirection) }
}

/**
 * Find bar: the pattern and the case-sensitivity and regex choices are loaded from preferences
 * once and written back by one LaunchedEffect each, keyed on the value, so each change, and also
 * the first composition, stores the current value. The previous and next buttons call findPrevious
 * and findNext with the current choices; the last button only calls onDismissRequest.
 */
@Composable
fun FindDialog(editor: EditorView, onDismissRequest: () -> Unit) {
    val preferences = rememberPreferences(androidx.compose.runtime.currentComposer)
    val findState = remember {
        // The !! relies on getString returning the given non-null default when the key is missing.
        FindState(preferences.getString("com.daltalin.editor.find.key.pattern", "")!!)
    }
    var caseSensitive by remember {
        mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.case_sensitive", false))
    }
    var regex by remember {
        mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.regex", false))
    }

    LaunchedEffect(findState.pattern.value) {
        preferences.edit().putString("com.daltalin.editor.find.key.pattern", findState.pattern.value).apply()
    }
    LaunchedEffect(caseSensitive) {
        preferences.edit().putBoolean("com.daltalin.editor.find.key.case_sensitive", caseSensitive).apply()
    }
    LaunchedEffect(regex) {
        preferences.edit().putBoolean("com.daltalin.editor.find.key.regex", regex).apply()
    }

    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 5.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            OutlinedTextField(
                value = findState.pattern.value,
                onValueChange = { findState.pattern.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = caseSensitive, onCheckedChange = { caseSensitive = it })
                Text("Aa")
                Checkbox(checked = regex, onCheckedChange = { regex = it })
                Text(".*")
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { findPrevious(editor, findState, caseSensitive, regex) }) {
                    Icon(createArrowBackIcon(), null)
                }
                IconButton(onClick = { findNext(editor, findState, caseSensitive, regex) }) {
                    Icon(createKeyboardArrowRightIcon(), null)
                }
                IconButton(onClick = onDismissRequest) { Icon(createDoneIcon(), null) }
            }
        }
    }
}

/**
 * Replace bar built like FindDialog, with a second text field for the replacement that is
 * persisted the same way, and a status line shown only while status is non-null.
 */
@Composable
fun ReplaceDialog(editor: EditorView, onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    val preferences = rememberPreferences(androidx.compose.runtime.currentComposer)
    val findState = remember {
        FindState(preferences.getString("com.daltalin.editor.find.key.pattern", "")!!)
    }
    var replacement by remember {
        mutableStateOf(preferences.getString("com.daltalin.editor.find.key.replacement", "")!!)
    }
    var caseSensitive by remember {
        mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.case_sensitive", false))
    }
    var regex by remember {
        mutableStateOf(preferences.getBoolean("com.daltalin.editor.find.key.regex", false))
    }
    var status by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(findState.pattern.value) {
        preferences.edit().putString("com.daltalin.editor.find.key.pattern", findState.pattern.value).apply()
    }
    LaunchedEffect(replacement) {
        preferences.edit().putString("com.daltalin.editor.find.key.replacement", replacement).apply()
    }
    LaunchedEffect(caseSensitive) {
        preferences.edit().putBoolean("com.daltalin.editor.find.key.case_sensitive", caseSensitive).apply()
    }
    LaunchedEffect(regex) {
        preferences.edit().putBoolean("com.daltalin.editor.find.key.regex", regex).apply()
    }

    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 5.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            OutlinedTextField(
                value = findState.pattern.value,
                onValueChange = { findState.pattern.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // replace all (the find and replace job's second replace) beside the replacement: the row below is full
            Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = replacement,
                onValueChange = { replacement = it },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
                // replaceAll returns false when the pattern is empty, does not compile or has no
                // match, and the status is then left as it was.
                IconButton(onClick = { if (replaceAll(editor, findState, replacement, caseSensitive, regex)) status = null }) {
                    Icon(Icons.Filled.DoneAll, null)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = caseSensitive, onCheckedChange = { caseSensitive = it })
                Text("Aa")
                Checkbox(checked = regex, onCheckedChange = { regex = it })
                Text(".*")
                Spacer(Modifier.weight(1f))
                IconButton(onClick = { findPrevious(editor, findState, caseSensitive, regex) }) {
                    Icon(createArrowBackIcon(), null)
                }
                IconButton(onClick = { findNext(editor, findState, caseSensitive, regex) }) {
                    Icon(createKeyboardArrowRightIcon(), null)
                }
                // Single replace: reads the current match span; when there is none (start below
                // 0), a message goes to the status line instead. Otherwise the span's range is
                // replaced, the status is cleared, and findNext moves on, reading the match span
                // again.
                IconButton(
                    onClick = {
                        val text = editor.text
                        val start = text.getSpanStart(FindSpans.match)
                        val end = text.spanEnd(FindSpans.match)
                        if (start < 0) {
                            status = context.getString(2131886321)
                        } else {
                            (text as app.text2.EditableSpannable).replace(start, end, replacement)
                            status = null
                            findNext(editor, findState, caseSensitive, regex)
                        }
                    }
                ) {
                    Icon(createRefreshIcon(), null)
                }
                IconButton(onClick = onDismissRequest) { Icon(createDoneIcon(), null) }
            }
            status?.let { Text(it) }
        }
    }
}

/**
 * Wraps content in a LazyLayoutPinnableItem kept per key and pinned item list, and provides it as
 * LocalPinnableContainer so pin requests made inside content land on this item. The index is
 * refreshed on every composition. When the surrounding pinnable container changes while this item
 * is pinned, the pin moves from the old parent to the new one; on disposal the item is told it is
 * disposed, and any pin it holds on its parent is released.
 */
@Composable
fun PinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: LazyLayoutPinnedItemList,
    content: @Composable () -> Unit,
) {
    // A new key or list creates a fresh item; the old one is cleaned up by the DisposableEffect
    // keyed on it.
    val pinnableItem = remember(key, pinnedItemList) { LazyLayoutPinnableItem(key, pinnedItemList) }
    pinnableItem.index = index
    val parentPinnableContainer = LocalPinnableContainer.current as LazyLayoutPinnableItem?
    Snapshot.withoutReadObservation {
        if (parentPinnableContainer !== pinnableItem._parentPinnableContainer) {
            pinnableItem._parentPinnableContainer = parentPinnableContainer
            // Moves an active pin over to the new parent container
            if (pinnableItem.pinsCount > 0) {
                (pinnableItem.parentHandle as LazyLayoutPinnableItem?)?.release()
                // The new parent is pinned before it is recorded as parentHandle, so a later
                // release or disposal releases the container that actually holds the pin.
                parentPinnableContainer?.pin()
                pinnableItem.parentHandle = parentPinnableContainer
            }
        }
    }
    DisposableEffect(pinnableItem) {
        onDispose {
            pinnableItem.onDisposed()
            (pinnableItem.parentHandle as LazyLayoutPinnableItem?)?.release()
        }
    }
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

/**
 * Text-input dialog: the field starts at initialValue and keeps its own edits; remember has no
 * key, so a later initialValue is ignored while the dialog stays in composition. OK and the
 * keyboard Done action both pass the current text to onInput and then dismiss; Cancel only
 * dismisses.
 */
@Composable
fun InputDialog(
    title: (@Composable () -> Unit)?,
    initialValue: String,
    onInput: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    var input by remember { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onInput(input)
                    onDismissRequest()
                }
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.cancel)) }
        },
        title = title,
        text = {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions =
                    KeyboardActions(
                        onDone = {
                            onInput(input)
                            onDismissRequest()
                        }
                    ),
            )
        },
    )
}

/**
 * Lays out content under modifier with the fixed measure policy g1.e_2.b.
 */
@Composable
fun DialogLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = g1.e_2.b)
}

/** Returns a copy of [array] with [key] and [value] inserted at [index]. */
fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    // Example: [k0, v0, k1, v1] with index 2 gives [k0, v0, key, value, k1, v1]; index must lie in
    // 0..size, and an even index keeps keys at even positions.
    val newArray = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index + 2, index, array.size)
    newArray[index] = key
    newArray[index + 1] = value
    return newArray
}

/** Returns a copy of [array] without the key and value pair at [index]. */
fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
    // Example: [k0, v0, k1, v1] with index 0 gives [k1, v1]; index may be at most size - 2.
    val newArray = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 2, array.size)
    return newArray
}

/** Returns a copy of [array] without the element at [index]. */
fun removeElementAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
    // Example: [a, b, c] at index 1 gives [a, c]; an empty array throws NegativeArraySizeException
    // because the new size would be -1.
    val newArray = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 1, array.size)
    return newArray
}

/**
 * Suspends the producer until its channel closes or the coroutine is cancelled, then runs block in
 * either case through finally. It must be called from the producer's own coroutine; the check
 * throws IllegalStateException otherwise.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        // invokeOnClose accepts one handler per channel, so a second awaitClose on the same
        // producer throws IllegalStateException.
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } }
    } finally {
        block()
    }
}

/**
 * Reads a set of content URI triggers written with ObjectOutputStream, whose stream header the
 * ObjectInputStream constructor expects: an int count, then for each trigger the URI as a UTF
 * string and a descendants flag. An empty array returns an empty set without opening a stream. An
 * IOException, such as from a truncated array, is logged, and the triggers read before it are
 * returned in insertion order.
 */
fun readContentUriTriggers(bytes: ByteArray): LinkedHashSet<z2.c_2> {
    val triggers = LinkedHashSet<z2.c_2>()
    if (bytes.isEmpty()) {
        return triggers
    }
    ByteArrayInputStream(bytes).use { inputStream ->
        try {
            ObjectInputStream(inputStream).use { objectInputStream ->
                repeat(objectInputStream.readInt()) {
                    val uri = Uri.parse(objectInputStream.readUTF())
                    val triggeredForDescendants = objectInputStream.readBoolean()
                    triggers.add(z2.c_2(uri, triggeredForDescendants))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return triggers
}

/**
 * Compiles the find pattern held in findState and returns a matcher over the editor text, or null
 * after reporting the error both in findState and as a toast; an empty pattern and a pattern that
 * does not compile each have their own string resource. Without case sensitivity, CASE_INSENSITIVE
 * is combined with UNICODE_CASE so non-ASCII letters fold too; without regex, LITERAL makes "a.b"
 * match only the text a.b and not axb.
 */
fun createMatcher(editor: EditorView, findState: FindState, caseSensitive: Boolean, regex: Boolean): Matcher? {
    val context = editor.context
    val pattern = findState.pattern
    if (pattern.value.isEmpty()) {
        findState.showError(context.getString(2131886310))
        showToast(context, 2131886310)
        return null
    }
    val flags = if (!caseSensitive) Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE else 0
    val compiled =
        try {
            Pattern.compile(pattern.value, if (!regex) flags or Pattern.LITERAL else flags)
        } catch (e: PatternSyntaxException) {
            findState.showError(context.getString(2131886333))
            showToast(context, 2131886333)
            return null
        }
    return compiled.matcher(editor.text)
}

/**
 * Below API 28, looks up the view that captured this key code in a manager kept as a tag on view,
 * creating the manager on first use. A repeat of the same event object returns false. On a key-up,
 * the capture for that key code is removed, so it ends with the key release. It returns false when
 * no view captured the key; from API 28 it returns false at once.
 */
fun dispatchUnhandledKeyEventBeforeHierarchy(view: View, event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return false
    }
    var manager = view.getTag(2131362247) as ViewCompat.UnhandledKeyEventManager?
    if (manager == null) {
        manager = ViewCompat.UnhandledKeyEventManager()
        manager.mViewsContainingListeners = null
        manager.mCapturedKeys = null
        manager.mLastDispatchedPreViewKeyEvent = null
        view.setTag(2131362247, manager)
    }
    val lastEvent = manager.mLastDispatchedPreViewKeyEvent
    // Compared by identity through a weak reference, so holding the last event does not keep it
    // from being collected.
    if (lastEvent != null && lastEvent.get() === event) {
        return false
    }
    manager.mLastDispatchedPreViewKeyEvent = WeakReference(event)
    if (manager.mCapturedKeys == null) {
        manager.mCapturedKeys = SparseArray()
    }
    val capturedKeys = manager.mCapturedKeys!!
    var currentReceiver: WeakReference<View>? = null
    if (event.action == KeyEvent.ACTION_UP) {
        val index = capturedKeys.indexOfKey(event.keyCode)
        if (index >= 0) {
            currentReceiver = capturedKeys.valueAt(index)
            capturedKeys.removeAt(index)
        }
    }
    if (currentReceiver == null) {
        currentReceiver = capturedKeys.get(event.keyCode)
    }
    if (currentReceiver == null) {
        return false
    }
    val target = currentReceiver.get()
    if (target != null && target.isAttachedToWindow) {
        val listeners = target.getTag(2131362248) as ArrayList<*>?
        if (listeners != null) {
            val last = listeners.size - 1
            if (last >= 0) {
                // No listener type exists in the build, so a registered listener can never be cast
                listeners[last]!!.javaClass
                throw ClassCastException()
            }
        }
    }
    return true
}

/**
 * Dispatches event for a window whose callback may be an Activity or a Dialog. Without component
 * it returns false, and on API 28 and above the event goes straight to
 * component.superDispatchKeyEvent. Below that, an Activity first gets onUserInteraction and a
 * chance to handle the menu key in its action bar, a Dialog first gets its own key listener, and
 * both then try the window, D1.Q.b on the decor view and finally KeyEvent.dispatch with the
 * callback as receiver.
 */
fun dispatchKeyEvent(component: D1.k_2?, root: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (component == null) {
        return false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return component.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // getMethod finds only public methods; a NoSuchMethodException leaves the method
                // null, and the menu step is skipped from then on.
                if (!actionBarFieldsFetched) {
                    try {
                        actionBarOnMenuKeyMethod =
                            actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {}
                    actionBarFieldsFetched = true
                }
                var handled = false
                val method = actionBarOnMenuKeyMethod
                if (method != null) {
                    try {
                        // A null result or a failed invocation counts as not handled, and dispatch
                        // continues with the window.
                        val result = method.invoke(actionBar, event)
                        if (result != null) {
                            handled = result as Boolean
                        }
                    } catch (e: IllegalAccessException) {} catch (e: InvocationTargetException) {}
                }
                if (handled) {
                    return true
                }
            }
        }
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView = window.decorView
        if (D1.Q.b(decorView, event)) {
            return true
        }
        // KeyEvent.dispatch calls the Activity's onKeyDown, onKeyUp or related method, using the
        // decor view's dispatcher state to track long presses.
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    if (callback is Dialog) {
        if (!dialogFieldsFetched) {
            try {
                // getDeclaredField with setAccessible reaches the private listener; when the field
                // is missing, it stays null and no listener is consulted.
                val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                dialogKeyListenerField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {}
            dialogFieldsFetched = true
        }
        val field = dialogKeyListenerField
        val listener =
            if (field != null) {
                try {
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
        if (listener != null && listener.onKey(callback, event.keyCode, event)) {
            return true
        }
        val window = callback.window!!
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView = window.decorView
        if (D1.Q.b(decorView, event)) {
            return true
        }
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    // component is asked only when root is null or D1.Q.b does not handle the event.
    return (root != null && D1.Q.b(root, event)) || component.superDispatchKeyEvent(event)
}

/**
 * Moves the selection to the next match after the current one and marks it with the
 * FindSpans.match span. A matchStart of -1 means there is no current match, so the search starts
 * at offset 0; otherwise it starts at the current match's end. When nothing follows, it calls
 * itself once with -1, which wraps to the start; only when the whole text has no match does it
 * toast and return false, and an empty or invalid pattern returns false through createMatcher.
 */
fun findNextFrom(
    editor: EditorView,
    findState: FindState,
    caseSensitive: Boolean,
    regex: Boolean,
    matchStart: Int,
    matchEnd: Int,
    selectionStart: Int,
    selectionEnd: Int,
): Boolean {
    val text: CharSequence = editor.text
    val matcher = createMatcher(editor, findState, caseSensitive, regex) ?: return false
    if (matchStart == -1) {
        if (!matcher.find(0)) {
            showToast(editor.context, 2131886321)
            return false
        }
    } else {
        // An empty match would be found again, so the search starts one character further
        val from =
            if (matchStart >= matchEnd) {
                // Example: an empty match at 5 (start 5, end 5) restarts at 6; at the end of a
                // 10-character text minOf keeps it at 10, since Matcher.find throws for a start
                // past the length.
                minOf(matchEnd + 1, text.length)
            } else {
                matchEnd
            }
        if (!matcher.find(from)) {
            // The -1 branch never recurses, so the recursion is at most one level deep.
            return findNextFrom(editor, findState, caseSensitive, regex, -1, -1, selectionStart, selectionEnd)
        }
    }
    val start = matcher.start()
    val end = matcher.end()
    editor.requestFocus()
    setSelection(
        editor.text,
        positionOf(start, Affinity.DOWNSTREAM),
        positionOf(end, Affinity.DOWNSTREAM),
        true,
    )
    // The span marks the new match so that the next findNext or findPrevious call starts from it.
    editor.text.addSpan(FindSpans.match, start, end, 0)
    return true
}

/**
 * Reads the current match span and passes its start and end twice, the second pair as the
 * selection bounds.
 */
fun findNext(editor: EditorView, findState: FindState, caseSensitive: Boolean, regex: Boolean): Boolean {
    val text = editor.text
    val span = FindSpans.match
    return findNextFrom(
        editor,
        findState,
        caseSensitive,
        regex,
        text.getSpanStart(span),
        editor.text.spanEnd(span),
        editor.text.getSpanStart(span),
        editor.text.spanEnd(span),
    )
}

/**
 * Backward counterpart of findNextFrom built on findBefore. With matchStart -1 (no match) or 0
 * (nothing lies before the text start), the search looks before the text length, which wraps to
 * the end; otherwise it looks before the current match's start and retries once with -1 when
 * findBefore reports none. It toasts and returns false only when the whole text has no match.
 */
fun findPreviousFrom(
    editor: EditorView,
    findState: FindState,
    caseSensitive: Boolean,
    regex: Boolean,
    matchStart: Int,
    selectionStart: Int,
    selectionEnd: Int,
): Boolean {
    val text: CharSequence = editor.text
    val matcher = createMatcher(editor, findState, caseSensitive, regex) ?: return false
    if (matchStart != -1 && matchStart != 0) {
        if (!findBefore(matchStart, matcher)) {
            return findPreviousFrom(editor, findState, caseSensitive, regex, -1, selectionStart, selectionEnd)
        }
    } else if (!findBefore(text.length, matcher)) {
        showToast(editor.context, 2131886321)
        return false
    }
    val start = matcher.start()
    val end = matcher.end()
    editor.requestFocus()
    setSelection(
        editor.text,
        positionOf(start, Affinity.DOWNSTREAM),
        positionOf(end, Affinity.DOWNSTREAM),
        true,
    )
    editor.text.addSpan(FindSpans.match, start, end, 0)
    return true
}

/**
 * Passes the current match span's start as the search point; its start and end are also forwarded
 * as the selection bounds.
 */
fun findPrevious(editor: EditorView, findState: FindState, caseSensitive: Boolean, regex: Boolean): Boolean {
    val text = editor.text
    val span = FindSpans.match
    return findPreviousFrom(
        editor,
        findState,
        caseSensitive,
        regex,
        text.getSpanStart(span),
        editor.text.getSpanStart(span),
        editor.text.spanEnd(span),
    )
}

/** Replaces every match, the last first so that the earlier offsets hold; false (and the no-match toast) when there is none. */
fun replaceAll(editor: EditorView, findState: FindState, replacement: String, caseSensitive: Boolean, regex: Boolean): Boolean {
    val matcher = createMatcher(editor, findState, caseSensitive, regex) ?: return false
    val matches = ArrayList<IntArray>()
    // One forward pass with find() collects every range before any text changes, so replacements
    // never shift the offsets being searched.
    while (matcher.find()) matches.add(intArrayOf(matcher.start(), matcher.end()))
    if (matches.isEmpty()) showToast(editor.context, 2131886321)
    val text = editor.text as app.text2.EditableSpannable
    // Example: "aXaXa" with pattern "a" and replacement "bb" yields ranges 0..1, 2..3 and 4..5;
    // replacing 4..5 first leaves the other two valid and gives "bbXbbXbb".
    for (match in matches.asReversed()) text.replace(match[0], match[1], replacement)
    return matches.isNotEmpty()
}

/**
 * Same cache-or-build pattern as createDoneIcon, stored in arrowBackIcon; the find-previous
 * buttons use it.
 */
fun createArrowBackIcon(): ImageVector {
    arrowBackIcon?.let { return it }
    val icon =
        ImageVector.Builder(
                name = "Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
            .addPath(
                pathData =
                    PathBuilder()
                        .apply {
                            moveTo(20.0f, 11.0f)
                            horizontalLineTo(7.83f)
                            lineToRelative(5.59f, -5.59f)
                            lineTo(12.0f, 4.0f)
                            lineToRelative(-8.0f, 8.0f)
                            lineToRelative(8.0f, 8.0f)
                            lineToRelative(1.41f, -1.41f)
                            lineTo(7.83f, 13.0f)
                            horizontalLineTo(20.0f)
                            verticalLineToRelative(-2.0f)
                            close()
                        }
                        .nodes,
                fill = SolidColor(Color.Black),
            )
            .build()
    arrowBackIcon = icon
    return icon
}

/**
 * Returns the bidi run covering offset in string. The analyzer is created and attached with 64 on
 * first use and reused after that. Runs are walked from the first child of its tree until one
 * satisfies start <= offset < end, and an offset equal to the end of the last run is accepted.
 * Each run's BidiRun is built once and kept in the run's attributes, so repeated lookups return
 * the same object.
 */
fun getBidiRun(string: TextModel, offset: Int): BidiRun {
    var analyzer = string.getAttachment(BidiAnalyzer::class.java)
    if (analyzer == null) {
        analyzer = BidiAnalyzer(string)
        string.attach(analyzer, 64)
    }
    val chars = analyzer.text
    // The valid range includes the length: for 9 characters, offsets 0 to 9 are accepted and 10
    // throws.
    if (offset < 0 || offset > chars.length) {
        throw IndexOutOfBoundsException("index $offset out of bounds of 0..${chars.length}")
    }
    var run = analyzer.carrier.tree.children.first() as BidiNode
    while (true) {
        val start = run.start()
        // Example: with runs [0, 4) and [4, 9), offset 3 stops at the first run and 4 at the
        // second, while 9 passes both and is accepted at the end of the last run.
        if (offset < run.end() && start <= offset) {
            break
        }
        val next = run.next as BidiNode?
        if (next != null) {
            run = next
            continue
        }
        // Only the end of the text may lie outside every run
        if (offset != run.end()) {
            throw AssertionError()
        }
        break
    }
    val attributes = run.attributes
    var bidi = attributes["com.daltalin.text.key.bidi"] as BidiRun?
    if (bidi == null) {
        bidi = BidiRun(chars, run.start(), run.end(), null)
        attributes["com.daltalin.text.key.bidi"] = bidi
    }
    return bidi
}

/**
 * Converts position to an absolute offset with offsetOf and looks up the run there, so the same
 * per-run caching applies.
 */
fun TextModel.getBidi(position: Int): BidiRun = getBidiRun(this, offsetOf(position))

/** R8's outlined reads of a boolean state, which FlagResetAction's toggles (ids 16 to 19) call in this file's class. */
fun isToggled(state: MutableState<*>): Boolean = state.value as Boolean

fun isSwitchedOn(state: MutableState<*>): Boolean = state.value as Boolean

fun isChecked(state: MutableState<*>): Boolean = state.value as Boolean

/**
 * Like the three before it, this is an unchecked cast: a state holding null or a non-Boolean value
 * throws instead of returning false.
 */
fun isSelected(state: MutableState<*>): Boolean = state.value as Boolean
