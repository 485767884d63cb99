/*
 * Gathers unrelated static helpers in the companion of an abstract class, and none of them call
 * its abstract callbacks. Plain helpers validate and build HTTP headers, split file paths into a
 * root and names, shift text ranges after deletions, step over grapheme boundaries and pack floats
 * into longs. Compose helpers track presses, save and restore state, mirror LiveData into state
 * and read stored preferences. In the nested dropdown menu, each item registers an entry tagged
 * with its submenu path in one shared list, and a single DropdownMenu renders that list. The
 * companion's fields cache built icons and reflection lookups, so those values persist across
 * calls.
 */
package app.ui.support

import actions.CapturedAction
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.util.LongSparseArray
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.SdCard
import androidx.compose.material.icons.filled.Usb
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.collections.immutable.PersistentList as MenuPath
import kotlinx.collections.immutable.persistentListOf
import app.cache.SettingsCache as DirectoryModel
import app.state.LoadState as LoadResult
import dialogs.FileActionsDialog
import dialogs.FileDetailsDialog
import drawables.storageIcon
import app.text2.CharArrayIterator
import app.text2.EditableSpanned as EditorBuffer
import app.text2.SpannedText as EditorText
import app.storage.EditorState as FileBrowserState
import app.storage.FileNode2 as FileItem
import files.FileMenuLabels
import app.storage.ViewModelAction as FileStateAction
import app.storage.FileNode as LocalFileItem
import app.storage.FileMenuContent as fileMenuEntries
import androidx.compose.runtime.currentComposer
import app.richtext.AbstractSpan as HighlightSpan
import app.editor3.rememberStorageRoots as rememberStorageLocations
import icons.shareActionIcon
import app.ui3.MenuItem2 as ActionEntry
import app.ui3.MenuEntry
import app.ui3.StateHolder as MenuScope
import app.ui3.FilterDropdownMenuContent as NestedMenuContent
import app.ui3.NodeRoute as NestedMenuScopeImpl
import app.ui3.MenuGroup as SubmenuEntry
import prefs.rememberBooleanPreference
import settings.rememberSettingState
import settings.rememberSettings
import text.toCharacterIterator
import ui.currentActivity
import ui.fileMenuIcon
import widgets.loadedEntries
import widgets.menuItem
import widgets.toolbarButton
import java.io.File
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import java.lang.reflect.Field
import java.text.BreakIterator
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Subclasses supply the abstract callbacks. No helper in the companion calls them, so the helpers
 * work without an instance.
 */
abstract class ComposeHelpers {
    abstract fun isAcceptable(future: K2.i, expect: Any?, update: Any?): Boolean
    abstract fun onSwap(node: Any, next: Any?)
    open fun onEnabledChanged(enabled: Boolean) {}
    open fun onVisibilityChanged(visible: Boolean) {}
    abstract fun onTimeout()
    abstract fun onRelease()
    abstract fun onOwnerChanged(owner: Any, label: Thread?)
    abstract fun onStateChange(state: Int)
    abstract fun tryTransition(future: K2.i, expect: Any?, update: Any?): Boolean
    abstract fun compareAndSwap(future: K2.i, expected: Any?, newValue: Any?): Boolean

    companion object {
        /**
         * Accepts only characters from '!' to '~', so a space, a tab or any non-ASCII char fails.
         * The message gives the char code in hex and its index; for example, "a b" fails at index
         * 1 with 0x20.
         */
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                if (c !in '\u0021'..'\u007e') {
                    throw IllegalArgumentException(format("Unexpected char %#04x at %d in header name: %s", c.code, i, name))
                }
            }
        }

        /**
         * The exception carries only the given name as its message.
         */
        fun requireNonNullNamed(name: String, value: Any?) {
            if (value == null) {
                throw NullPointerException(name)
            }
        }

        fun checkRadix2(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range 2..36")
            }
        }

        /**
         * Unlike a name, a value may be empty and may contain spaces and tabs; other control chars
         * and non-ASCII chars fail. For names that isSensitiveHeader reports, the value is left
         * out of the error message.
         */
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                if (c != '\t' && c !in ' '..'~') {
                    throw IllegalArgumentException(format("Unexpected char %#04x at %d in %s value", c.code, i, name) + (if (isSensitiveHeader(name)) "" else ": $value"))
                }
            }
        }

        // Returns true while at least one press is in progress on the given source.
        @Composable
        fun rememberEffectState(interactionSource: InteractionSource): MutableState<Boolean> {
            // The state object survives recomposition; only the collector below restarts when
            // interactionSource changes, so the last value can linger until the new source emits.
            val isPressed = remember { mutableStateOf(false) }
            LaunchedEffect(interactionSource) {
                // Presses are tracked one by one, so overlapping presses (two fingers, say) keep
                // the state true until the last one is released or cancelled.
                val presses = mutableListOf<PressInteraction.Press>()
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> presses.add(interaction)
                        is PressInteraction.Release -> presses.remove(interaction.press)
                        is PressInteraction.Cancel -> presses.remove(interaction.press)
                    }
                    // Other interaction kinds leave the list unchanged and just write the same
                    // value again.
                    isPressed.value = presses.isNotEmpty()
                }
            }
            return isPressed
        }

        /**
         * Returns null when no system app provides the font or its package can't be found;
         * otherwise returns a config that requests the font from that provider.
         */
        fun createEmojiFontLoader(context: Context): FontRequestEmojiCompatConfig? {
            // Picks the API 28 helper variant on SDK 28 and above; the helper is used only for
            // getSigningSignatures below.
            val helper = if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
            val packageManager = context.packageManager
            // Throws when the context has no package manager, before any query is made.
            androidx.core.util.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // The first system-installed provider of the emoji font is used.
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only apps flagged FLAG_SYSTEM qualify, so a user-installed provider is skipped
                // even when it is listed first.
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = helper.getSigningSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    // Each signature becomes one byte array, and all of them form a single
                    // certificate set, which is why the list is wrapped in a one-element list.
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    androidx.core.provider.FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        /**
         * True when bits 32 to 39 are all zero, whatever the other bits hold; for example,
         * 0x00000000FFFFFFFF gives true and 0x0000000100000000 gives false.
         */
        fun isEmptyPackedPair(warningMessage: Long): Boolean {
            return warningMessage and 0xFF00000000L == 0L
        }

        /**
         * Returns how many leading chars form the root, using File.separatorChar (written / here).
         * Examples: "/usr/bin" gives 1; "//host/share/x" gives 13; "//host/share" gives 12;
         * "//host" gives 1; "C:/dir" gives 3; "dir/x" gives 0.
         */
        fun getRootLength(other: String): Int {
            val coords = other
            val i = coords.indexOf(File.separatorChar)
            if (i == 0) {
                // A UNC path ("\\server\share\...") keeps server and share in its root.
                if (coords.length > 1 && coords[1] == File.separatorChar) {
                    var next = coords.indexOf(File.separatorChar, 2)
                    if (next >= 0) {
                        next = coords.indexOf(File.separatorChar, next + 1)
                        return if (next >= 0) next + 1 else coords.length
                    }
                    return i + 1
                }
                return i + 1
            }
            if (i <= 0) {
                // With no separator at all, a string containing a colon counts wholly as root
                // ("C:" gives 2); any other string has no root.
                return if (i == -1 && coords.contains(':')) coords.length else 0
            }
            // A first separator right after a colon ends a drive root; a first separator anywhere
            // else means a relative path.
            return if (coords[i - 1] == ':') i + 1 else 0
        }

        /**
         * Moves target so it covers the same text after the chars in deleted are removed. Reversed
         * ranges are normalized through min and max, so the result always runs from low to high.
         * The cases below use target 10..15.
         */
        fun clampRange(target: TextRange, deleted: TextRange): TextRange {
            var start = target.min
            var end = target.max
            if (deleted.min < target.max && target.min < deleted.max) {
                // Deleted 4..20 covers the whole target, so it collapses to 4..4.
                if (deleted.min <= target.min && target.max <= deleted.max) {
                    start = deleted.min
                    end = start
                } else if (target.min <= deleted.min && deleted.max <= target.max) {
                    end -= deleted.length
                } else {
                    // Partial overlap: deleted 12..20 cuts the tail, giving 10..12; deleted 8..12
                    // cuts the head, giving 8..11.
                    val deletedStart = deleted.min
                    if (start >= deleted.max || deletedStart > start) {
                        end = deleted.min
                    } else {
                        start = deleted.min
                        end -= deleted.length
                    }
                }
            } else if (end > deleted.min) {
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        fun packFloatPair(f1: Float, f2: Float): Long {
            // The mask stops a negative low value from sign-extending over the high half; for
            // example, f2 = -1f has raw bits 0xBF800000, which would otherwise fill bits 32 to 63
            // with ones.
            return (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFF)
        }

        fun packDouble(version: Double): Long {
            // The Double is narrowed to Float first, so precision beyond Float's is lost before
            // packing.
            return packFloatBits(version.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(size: Int): Long {
            // Ints beyond 2^24 may not survive the Float conversion; for example, 16777217 packs
            // as 16777216.
            return packFloatBits(size.toFloat(), 4294967296L)
        }

        @JvmStatic
        @Composable
        fun isSyntaxHighlightingEnabled(): Boolean {
            // Read through rememberBooleanPreference; on when nothing is stored.
            return rememberBooleanPreference("com.daltalin.lang.css.pref.syntax_highlighting", true)
        }

        /**
         * Clears the mUnthemedEntries sparse array of the given ThemedResourceCache instance
         * through reflection. The class and the field are each looked up at most once, and the
         * done flags are set even when a lookup fails, so later calls return at once without
         * retrying or logging again.
         */
        fun flushThemedResourceCache(value: Any?) {
            if (!classLookupDone) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                classLookupDone = true
            }
            val cacheClass = themedResourceCacheClass
                ?: return
            if (!fieldLookupDone) {
                try {
                    unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField!!.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                }
                fieldLookupDone = true
            }
            val field = unthemedEntriesField
                ?: return
            var entries: LongSparseArray<*>? = null
            try {
                entries = field.get(value) as LongSparseArray<*>?
            } catch (e4: IllegalAccessException) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e4)
            }
            // A null array, or a read that failed, leaves nothing to clear.
            if (entries != null) {
                entries.clear()
            }
        }

        fun unsaveableMessage(colonIndex: Any?): String {
            // Kotlin's toString on Any? gives "null" for null, so a null argument still yields a
            // complete message.
            val d = colonIndex.toString()
            return d + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types " +
                    "which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and " +
                    "pass it to rememberSaveable()."
        }

        @JvmStatic
        @Composable
        fun isAutoCompletionEnabled(): Boolean {
            return rememberBooleanPreference("com.daltalin.lang.css.pref.auto_completion", true)
        }

        @JvmStatic
        @Composable
        fun isAutoDeleteIndentEnabled(): Boolean {
            return rememberBooleanPreference("com.daltalin.lang.css.pref.auto_delete_indent", true)
        }

        /**
         * Returns the bounds of the chars from mask up to size in span, measured with the paint
         * version.
         */
        fun measureTextBounds(mask: Int, size: Int, version: TextPaint, span: CharSequence): Rect {
            // Text with metric-affecting spans is measured run by run with each run's own paint.
            if (span is Spanned && span.nextSpanTransition(mask - 1, size, MetricAffectingSpan::class.java) != size) {
                val out = Rect()
                val tmpRect = Rect()
                val tmpPaint = TextPaint()
                var currentStart = mask
                while (currentStart < size) {
                    val nextSpanStart = span.nextSpanTransition(currentStart, size, MetricAffectingSpan::class.java)
                    val spans = span.getSpans(currentStart, nextSpanStart, MetricAffectingSpan::class.java)
                    // The paint is reset to the base paint for each run, so one run's span styles
                    // don't carry into the next; empty spans are skipped.
                    tmpPaint.set(version)
                    spans.iterator().forEach {
                        if (span.getSpanStart(it) != span.getSpanEnd(it)) {
                            it.updateMeasureState(tmpPaint)
                        }
                    }
                    // SDK 29 and above measure through R0.n_2.a; older versions measure the run
                    // within span.toString() with getTextBounds.
                    if (Build.VERSION.SDK_INT >= 29) {
                        R0.n_2.a(tmpPaint, span, currentStart, nextSpanStart, tmpRect)
                    } else {
                        tmpPaint.getTextBounds(span.toString(), currentStart, nextSpanStart, tmpRect)
                    }
                    // Runs are laid end to end: their widths add up in right, while top and bottom
                    // take the extremes. Because out starts as all zeros, left stays 0; for
                    // example, runs 10 and 14 wide give right = 24.
                    val v1 = out.right
                    val v2 = tmpRect.width()
                    out.right = v1 + v2
                    out.top = Math.min(out.top, tmpRect.top)
                    out.bottom = Math.max(out.bottom, tmpRect.bottom)
                    currentStart = nextSpanStart
                }
                return out
            }
            val fill = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                R0.n_2.a(version, span, mask, size, fill)
            } else {
                version.getTextBounds(span.toString(), mask, size, fill)
            }
            return fill
        }

        /**
         * Without ignoreCase, only identical chars match. With it, the second check also catches
         * pairs whose upper-case forms differ but lower-case to the same char.
         */
        fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val u1 = a.uppercaseChar()
            val u2 = b.uppercaseChar()
            return u1 == u2 || u1.lowercaseChar() == u2.lowercaseChar()
        }

        @JvmStatic
        fun getCloseIcon(): ImageVector {
            closeIcon?.let { return it }
            return ImageVector.Builder(
                name = "Filled.Close", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(19f, 6.41f)
                    lineTo(17.59f, 5f)
                    lineTo(12f, 10.59f)
                    lineTo(6.41f, 5f)
                    lineTo(5f, 6.41f)
                    lineTo(10.59f, 12f)
                    lineTo(5f, 17.59f)
                    lineTo(6.41f, 19f)
                    lineTo(12f, 13.41f)
                    lineTo(17.59f, 19f)
                    lineTo(19f, 17.59f)
                    lineTo(13.41f, 12f)
                    close()
                }
            }.build().also { closeIcon = it }
        }

        @JvmStatic
        fun isWhitespaceOrSpace(charAt: Char): Boolean {
            // isWhitespace leaves out no-break spaces, and isSpaceChar leaves out tabs and line
            // breaks, so the union covers both kinds.
            return Character.isWhitespace(charAt) || Character.isSpaceChar(charAt)
        }

        @JvmStatic
        fun nextGraphemeOffset(offset: Int, text: CharSequence): Int {
            val instance = BreakIterator.getCharacterInstance()
            instance.setText(toCharacterIterator(text))
            var size = text.length
            var i = instance.following(offset)
            if (i == -1) {
                i = offset
            }
            val t = i + 1
            if (t <= size) {
                size = t
            }
            return if (text !is EditorText) size else text.nextSpanTransition(offset, size)
        }

        @JvmStatic
        fun CharArray.nextGraphemeOffset(offset: Int): Int {
            val instance = BreakIterator.getCharacterInstance()
            instance.setText(CharArrayIterator(size, this))
            val length = size
            var end = instance.following(offset)
            if (end == -1) {
                end = offset
            }
            end++
            return if (end <= length) end else length
        }

        // Packed Size/Offset: both halves hold the unspecified (NaN) marker.
        fun isFiniteSize(size: Long): Boolean {
            // The mask clears bits 63 and 31 first, so the sign of either half doesn't affect the
            // comparison.
            return size and 0x7FFFFFFF7FFFFFFFL != 9205357640488583168L
        }

        fun isUnspecifiedSize(size: Long): Boolean {
            // The exact complement of isFiniteSize for every input.
            return size and 0x7FFFFFFF7FFFFFFFL == 9205357640488583168L
        }

        @JvmStatic
        fun previousGraphemeOffset(offset: Int, text: CharSequence): Int {
            val instance = BreakIterator.getCharacterInstance()
            instance.setText(toCharacterIterator(text))
            var size = instance.preceding(offset)
            if (size == -1) {
                size = offset
            }
            return if (text !is EditorText) size else text.previousSpanTransition(offset + 1, size)
        }

        @JvmStatic
        @Composable
        fun getIndentWidth(): Int {
            // The indent width is 2 when nothing is stored.
            return rememberSettingState(rememberSettings(), "com.daltalin.lang.css.pref.indent", 2).value
        }

        @JvmStatic
        @Composable
        fun isTabsForIndentingEnabled(): Boolean {
            // Off when nothing is stored.
            return rememberBooleanPreference("com.daltalin.lang.css.pref.use_tabs_for_indenting", false)
        }

        /**
         * Works on the copy made by the spread, so the caller's array is not trimmed in place. An
         * odd count such as headersOf("a") fails before any other check.
         */
        fun headersOf(vararg namesAndValues: String): m7.l_2 {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            val trimmed = arrayOf(*namesAndValues)
            // All entries are trimmed before any is validated, so " a " is stored as "a", while a
            // space inside a name still fails checkHeaderName.
            for (i in trimmed.indices) {
                // Java callers may still pass null entries.
                val entry: String? = trimmed[i]
                require(entry != null) { "Headers cannot be null" }
                trimmed[i] = entry.trim()
            }
            // Even indices hold names and odd ones their values; the size check above guarantees
            // that i + 1 exists.
            for (i in trimmed.indices step 2) {
                val name = trimmed[i]
                val value = trimmed[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return okhttp3.Headers.headersOf(*trimmed)
        }

        @JvmStatic
        fun checkSpanText(text: EditorBuffer, span: HighlightSpan) {
        }

        @Composable
        fun rememberSaveableState(inputs: Array<out Any?>, saver: I2.s_2 = f0.n_2.a as I2.s_2, init: () -> Any?): Any? {
            // The key is the composite key hash in base 36 (a hash of 100 gives "2s"), which ties
            // the saved value to this call's position in the composition.
            val key = currentCompositeKeyHash.toString(36)
            val registry = f0.l_2.a.current as androidx.compose.runtime.saveable.SaveableStateRegistry?
            val holder = remember {
                // On the first composition, a value restored from the registry under that key
                // takes priority over init(); whichever is used goes into the holder built by
                // f0.b_2.
                val restored = registry?.consumeRestored(key)?.let { (saver as androidx.compose.runtime.saveable.Saver<Any?, Any>).restore(it) }
                f0.b_2(saver, registry, key, restored ?: init(), inputs)
            }
            // The stored value is only reused while the inputs are unchanged.
            var value = if (inputs.contentEquals(holder.x)) holder.w else null
            // A stored null is handled like changed inputs, so init() runs again in that
            // composition.
            if (value == null) {
                value = init()
            }
            // A new update is made whenever any of these keys changes. SideEffect runs it only
            // after the composition succeeds.
            val update = remember(holder, saver, registry, key, value, inputs) {
                f0.a_2(holder, saver, registry, key, value, inputs)
            }
            SideEffect(update)
            return value
        }

        @JvmStatic
        @Composable
        fun <T> rememberViewModelState(liveData: LiveData<T>, initial: T?): MutableState<T?> {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Created once per call site, so after a switch to another liveData the old value
            // shows until the new observer delivers.
            val state = remember {
                mutableStateOf(if (liveData.isInitialized) liveData.value else initial)
            }
            // Keyed on both the LiveData and the owner: a change to either removes the old
            // observer in onDispose before the new one is added. LiveData delivers only while the
            // owner is at least started.
            DisposableEffect(liveData, lifecycleOwner) {
                val observer = Observer<T> { state.value = it }
                liveData.observe(lifecycleOwner, observer)
                onDispose { liveData.removeObserver(observer) }
            }
            return state
        }

        /**
         * Needs a no-argument constructor. A missing or inaccessible constructor, or an abstract
         * class, is rethrown as a RuntimeException naming the class. An exception thrown inside
         * the constructor arrives as InvocationTargetException and is not wrapped, nor is the
         * ClassCastException for a class that isn't a ViewModel.
         */
        fun createViewModel(modelClass: Class<*>): ViewModel {
            return try {
                modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e2: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e2)
            } catch (e3: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e3)
            } catch (e4: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e4)
            }
        }

        @JvmStatic
        fun getKeyboardTabIcon(): ImageVector {
            keyboardTabIcon?.let { return it }
            return ImageVector.Builder(
                name = "Filled.KeyboardTab", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black), pathFillType = PathFillType.NonZero
                ) {
                    moveTo(11.59f, 7.41f)
                    lineTo(15.17f, 11f)
                    horizontalLineTo(1f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(14.17f)
                    lineToRelative(-3.59f, 3.59f)
                    lineTo(13f, 18f)
                    lineToRelative(6f, -6f)
                    lineToRelative(-6f, -6f)
                    lineToRelative(-1.41f, 1.41f)
                    close()
                    moveTo(20f, 6f)
                    verticalLineToRelative(12f)
                    horizontalLineToRelative(2f)
                    verticalLineTo(6f)
                    horizontalLineToRelative(-2f)
                    close()
                }
            }.build().also { keyboardTabIcon = it }
        }

        @JvmField
        var keyboardTabIcon: ImageVector? = null

        @JvmStatic
        @Composable
        fun MenuScope.renderStatusRow(state: FileBrowserState) {
            // The item exists only while state.paste holds a value. Its handler is remembered per
            // state, so recomposition keeps the same click object.
            if (state.paste.value != null) {
                menuItem(
                    text = FileMenuLabels.statusRowText,
                    onClick = remember(state) { FileStateAction(state, 5) },
                    leadingIcon = FileMenuLabels.statusRowIcon,
                )
            }
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderCopyOption(state: FileBrowserState) {
            // Always shown; as with the other items here, the handler is rebuilt only when state
            // changes.
            menuItem(
                text = FileMenuLabels.copyOptionText,
                onClick = remember(state) { FileStateAction(state, 0) },
                leadingIcon = FileMenuLabels.copyOptionIcon,
            )
        }

        @JvmStatic
        @Composable
        fun renderCopyAction(state: FileBrowserState) {
            // A toolbar button rather than a menu item, so no MenuScope receiver is needed; its
            // description comes from a string resource.
            val icon = Icons.Filled.ContentCopy
            val description = stringResource(2131886129)
            toolbarButton(icon, description, onClick = remember(state) { FileStateAction(state, 9) })
        }

        @JvmStatic
        @Composable
        fun renderCutAction(state: FileBrowserState) {
            val icon = Icons.Filled.ContentCut
            val description = stringResource(2131886134)
            toolbarButton(icon, description, onClick = remember(state) { FileStateAction(state, 10) })
        }

        @JvmStatic
        @Composable
        fun renderShareAction(state: FileBrowserState) {
            val activity = currentActivity()
            val icon = shareActionIcon()
            val description = stringResource(2131886141)
            // The current activity is captured into the handler, and the remembered handler is
            // rebuilt when the activity changes.
            toolbarButton(icon, description, onClick = remember(state, activity) { CapturedAction(state, 22, activity) })
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderPasteItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.pasteText,
                onClick = remember(state) { FileStateAction(state, 2) },
                leadingIcon = FileMenuLabels.pasteIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderRedoItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.redoText,
                onClick = remember(state) { FileStateAction(state, 7) },
                leadingIcon = FileMenuLabels.redoIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderWrapItem(state: FileBrowserState) {
            // The item appears only while the DirectoryModel's pendingRef list is non-empty.
            if (((state.state.f as DirectoryModel).pendingRef as List<*>).isNotEmpty()) {
                menuItem(
                    text = FileMenuLabels.wrapText,
                    onClick = remember(state) { FileStateAction(state, 6) },
                    leadingIcon = FileMenuLabels.wrapIcon,
                )
            }
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderSelectItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.selectText,
                onClick = remember(state) { FileStateAction(state, 8) },
                leadingIcon = FileMenuLabels.selectIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderDeleteItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.deleteText,
                onClick = remember(state) { FileStateAction(state, 1) },
                leadingIcon = FileMenuLabels.deleteIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderSingleFileItem(state: FileBrowserState) {
            // Offered only when exactly one path is selected.
            if (state.getSelection().size == 1) {
                val path = state.getSelection().first()
                // Remembered by path alone, so the item found first stays until the selected path
                // changes, even if the listing reloads.
                val item = remember(path) {
                    val model = state.state.f as DirectoryModel
                    val items = model.getStatus()?.items
                    if (items != null) {
                        // Listed items take priority, and loaded entries are searched by owner
                        // path otherwise; first() throws when no listed item has the selected
                        // path.
                        items.first { it.getPath() == path }
                    } else {
                        loadedEntries((model.settingsState as MutableState<*>).value)?.first { it.owner.getPath() == path }?.owner
                    }
                }
                // Only local file items get this entry; any other type shows nothing.
                if (item is LocalFileItem) {
                    menuItem(
                        text = FileMenuLabels.singleFileText,
                        onClick = remember(state, item) { CapturedAction(state, 20, item) },
                        leadingIcon = FileMenuLabels.singleFileIcon,
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderKeyItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.keyText,
                onClick = remember(state) { FileStateAction(state, 3) },
                leadingIcon = FileMenuLabels.keyIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderMissingFilesItem(state: FileBrowserState) {
            val model = state.state.f as DirectoryModel
            val view = model.getStatus()
            val result: LoadResult = (model.settingsState as MutableState<LoadResult>).value
            // Recomputed only when the status or the load result changes; listed items take
            // priority over loaded entries.
            val items: List<FileItem>? = remember(view, result) {
                model.getStatus()?.items ?: loadedEntries((model.settingsState as MutableState<*>).value)?.map { it.owner }
            }
            // Shown only while not every listed item is selected.
            if (state.getSelection().size < (items?.size ?: Int.MAX_VALUE)) {
                // With no item list, the limit is Int.MAX_VALUE, so the item shows. With 3 of 5
                // selected it shows; with 5 of 5 it is hidden.
                menuItem(
                    text = FileMenuLabels.missingFilesText,
                    onClick = remember(state, items) { CapturedAction(items, 21, state) },
                    leadingIcon = FileMenuLabels.missingFilesIcon,
                )
            }
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderOpenItem(state: FileBrowserState) {
            menuItem(
                text = FileMenuLabels.openText,
                onClick = remember(state) { FileStateAction(state, 4) },
                leadingIcon = FileMenuLabels.openIcon,
            )
        }

        @JvmStatic
        @Composable
        fun MenuScope.renderStorageVolumes(state: FileBrowserState) {
            // One item per remembered storage location, each with a handler keyed on state and
            // location.
            for (location in rememberStorageLocations()) {
                // Ordinals 0 and 3 share the storage icon; any other ordinal throws
                // NoWhenBranchMatchedException.
                val icon = when (location.c.ordinal) {
                    0 -> storageIcon()
                    1 -> Icons.Filled.SdCard
                    2 -> Icons.Filled.Usb
                    3 -> storageIcon()
                    else -> throw NoWhenBranchMatchedException()
                }
                menuItem(
                    text = { Text(location.name) },
                    onClick = remember(state, location) { CapturedAction(state, 19, location) },
                    leadingIcon = { Icon(icon, contentDescription = null) },
                )
            }
        }

        @JvmStatic
        @Composable
        fun renderFileActions(state: FileBrowserState, email: Boolean, extraItems: @Composable NestedMenuScopeImpl.(File) -> Unit) {
            // Nothing is rendered unless the current node is a LocalFileItem that isn't a
            // directory.
            val item = state.getCurrentNode()
            if (item is LocalFileItem && !item.directory) {
                val file = File(item.path)
                // Both flags are remembered without a key, so they keep their values if the
                // current file changes.
                val showDetails = remember { mutableStateOf(false) }
                val showActions = remember { mutableStateOf(false) }
                // fileMenuEntries receives both flags together with the file, email and the extra
                // items, and its result supplies the menu content.
                IconMenuButton(fileMenuIcon(), stringResource(2131886109)) {
                    (fileMenuEntries(email, extraItems as L6.g_2, file, showDetails, showActions) as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
                }
                // Each dialog stays composed while its flag is true, and its dismiss callback
                // clears the flag.
                if (showDetails.value) {
                    FileDetailsDialog(file, { showDetails.value = false })
                }
                if (showActions.value) {
                    FileActionsDialog(file, { showActions.value = false })
                }
            }
        }

        @JvmStatic
        @Composable
        fun NestedMenuScopeImpl.submenuItem(
            textRes: Int,
            icon: (@Composable () -> Unit)? = null,
            order: Int = 0,
            content: @Composable NestedMenuScopeImpl.() -> Unit,
        ) {
            // Resolves the string resource and delegates to the text overload, so both register
            // the entry the same way.
            submenuItem(stringResource(textRes), icon, order, content)
        }

        @JvmStatic
        @Composable
        fun NestedMenuScopeImpl.submenuItem(
            text: String,
            icon: (@Composable () -> Unit)?,
            order: Int,
            content: @Composable NestedMenuScopeImpl.() -> Unit,
        ) {
            // The entry records this scope's path, which files it under its parent submenu in the
            // shared list.
            registerEntry(SubmenuEntry(text, icon as L6.e_2?, path, order), content)
        }

        @JvmStatic
        @Composable
        fun NestedMenuScopeImpl.actionItem(
            textRes: Int,
            icon: (@Composable () -> Unit)? = null,
            trailingIcon: (@Composable () -> Unit)? = null,
            order: Int,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) {
            // Unlike the text overload, this one has no default for order, so callers must pass
            // it.
            actionItem(stringResource(textRes), icon, trailingIcon, order, enabled, onClick)
        }

        @JvmStatic
        @Composable
        fun NestedMenuScopeImpl.actionItem(
            text: String,
            icon: (@Composable () -> Unit)?,
            trailingIcon: (@Composable () -> Unit)? = null,
            order: Int = 0,
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) {
            // An action entry has no content, so registerEntry adds it without a child scope.
            registerEntry(ActionEntry(text, icon as L6.e_2?, trailingIcon as L6.e_2?, enabled, onClick as L6.a_2, path, order))
        }

        @JvmStatic
        @Composable
        fun NestedMenuScopeImpl.registerEntry(
            entry: MenuEntry,
            content: (@Composable NestedMenuScopeImpl.() -> Unit)? = null,
        ) {
            // Every scope of one menu shares this list, so the entries of all levels sit in one
            // flat list and are told apart by path.
            val entries = nodes as MutableList<Any?>
            // Keyed on the entry: it stays in the list while composed, and it is removed when it
            // leaves composition or is replaced by an unequal entry.
            DisposableEffect(entry) {
                entries.add(entry)
                onDispose { entries.remove(entry) }
            }
            if (content != null) {
                // Entries of a submenu are collected in a child scope under the submenu's path.
                val childScope = remember { NestedMenuScopeImpl((path as MenuPath<Any?>).add(entry.text), nodes) }
                // The child scope is remembered without a key, so its path keeps the text from the
                // first composition even if entry.text changes later.
                childScope.content()
            }
        }

        @JvmStatic
        @Composable
        fun NestedDropdownMenu(
            expanded: Boolean,
            onDismissRequest: () -> Unit,
            modifier: Modifier,
            content: @Composable NestedMenuScopeImpl.() -> Unit,
        ) {
            // The snapshot-state list makes additions and removals recompose whatever reads it
            // inside the dropdown.
            val entries = remember { mutableStateListOf<MenuEntry>() }
            val scope = remember { NestedMenuScopeImpl(persistentListOf<Any?>(), entries) }
            // Content runs on every composition, outside the DropdownMenu, so entries register
            // even while the menu is closed; the root scope's path is empty.
            scope.content()
            // The open submenu is reset whenever the menu is shown or hidden.
            val openPath = remember(expanded) { mutableStateOf<MenuPath<Any?>?>(null) }
            // The flat entry list, the open path and the dismiss callback go to NestedMenuContent
            // inside the dropdown.
            DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier) {
                (NestedMenuContent(expanded, entries, openPath, onDismissRequest as L6.a_2) as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
            }
        }

        @JvmStatic
        @Composable
        fun IconMenuButton(icon: ImageVector, contentDescription: String, content: @Composable NestedMenuScopeImpl.() -> Unit) {
            // The menu starts closed; the toolbar button opens it, and dismissing it closes it
            // again.
            val expanded = remember { mutableStateOf(false) }
            Column {
                toolbarButton(icon, contentDescription, onClick = { expanded.value = true })
                // The menu is fixed at 200 dp wide whatever its entries hold.
                val menuModifier = Modifier.width(200.dp)
                NestedDropdownMenu(expanded.value, { expanded.value = false }, menuModifier, content)
            }
        }

        @JvmField
        var stateHolder: Any? = null
        @JvmField
        var dispatcher: Any? = null
        @JvmField
        var resourceLoader: Any? = null
        @JvmField
        var closeIcon: ImageVector? = null
        @JvmField
        var emptyIcon: ImageVector? = null
        @JvmField
        var contentIcon: ImageVector? = null
        @JvmField
        var cachedField: Field? = null
        @JvmField
        var reservedFlagA = false
        @JvmField
        var themedResourceCacheClass: Class<*>? = null
        @JvmField
        var classLookupDone = false
        @JvmField
        var unthemedEntriesField: Field? = null
        @JvmField
        var fieldLookupDone = false
        @JvmField
        var reservedField: Field? = null
        @JvmField
        var reservedFlagB = false

        // Puts the float bits in the low half and keeps the unit type given in the high half.
        fun packFloatBits(f: Float, prev: Long): Long {
            // prev's low half should be zero, because the bits are combined with OR rather than
            // replaced. toBits folds every NaN into one pattern, and the mask keeps a negative
            // float from setting the high half; for example, -1f contributes 0xBF800000.
            return prev or (f.toBits().toLong() and 0xFFFFFFFF)
        }

        @JvmStatic
        fun toFileList(state: FileBrowserState): ArrayList<File> {
            // Each path is wrapped without touching the file system.
            val result = ArrayList<File>()
            // One File per selected path, in selection order.
            for (path in state.getSelection()) {
                result.add(File(path))
            }
            return result
        }

        fun intsEqual(a: Int, b: Int) = a == b

        /**
         * Returns the root measured by getRootLength plus the remaining names: "/a/b" gives root
         * "/" with [a, b], and "dir/x" gives root "" with [dir, x].
         */
        fun splitPath(file: File): I6.b_2 {
            val path = file.path
            val rootLength = getRootLength(path)
            val v1 = path.substring(0, rootLength)
            val v0 = path.substring(rootLength)
            // An empty remainder gives no names instead of one empty name, but doubled separators
            // still produce empty names ("a//b" gives a, "" and b).
            val v2 = if (v0.isEmpty()) emptyList() else v0.split(File.separatorChar).map { File(it) }
            return I6.b_2(File(v1), v2)
        }

        /**
         * Creates a coroutine from block with receiver and completion, intercepts it, and starts
         * it through h7.a_2.i with a Unit result.
         */
        fun useAndClose(
            block: suspend Continuation<Any?>.() -> Any?,
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
        ) {
            try {
                h7.a_2.i(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Result.success(Unit), null)
            } catch (throwable: Throwable) {
                // A throw during start is reported to completion as a failure and then rethrown,
                // so both completion and the caller see it.
                completion.resumeWith(Result.failure(throwable))
                throw throwable
            }
        }
    }
}
