/*
 * Gathers static helpers behind one abstract base type: line hit-testing in text (the first or
 * last segment of a line whose box meets a rectangle), selection slicing, rounding and
 * interpolation, color and theme lookups, a cached vector icon, and suspend bridges for pointer
 * gestures, futures, Play services tasks and queued HTTP calls. The composable functions share one
 * shape: open a restart group, merge each argument's change field into a dirty mask, skip when
 * nothing changed, otherwise rebuild remembered lambdas inside keyed replace groups and register a
 * restart block on close. Every start call must be matched by an end on every path, including
 * early returns and loop continues, or the composer's group nesting breaks. The file browser runs
 * top down: FileManagerConfigScreen gates on permission, then composes fileManagerDialogs and
 * fileList; screenFlow likewise feeds flowScaffold.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.common

import activity.BackCallback
import activity.BackDispatcherLocal
import activity.BackEnabler
import activity.BackHandlerRestart
import editor.EditorViewSpan as AnchorSpan
import actions.CapturedAction as PairAction
import app.text.EditorView as PopupHost
import anchors.ValueCallback
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.RectF
import android.text.Layout
import android.util.TypedValue
import android.view.View
import layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import colorutils.ColorMath
import com.daltalin.core.AppContextWrapper as CoreContext
import com.google.android.gms.internal.measurement.H1_2
import common.CallDispatcher
import units.TaggedEntry as ComparatorOptions
import units.TaggedValue as OrderedComparators
import common.SaverLambda
import common.SelectionObserver
import common.Utils
import compat.ContextColors
import dialogs.BrowserDialogs
import editor.DefaultCallback
import app.spans.DeferredAction as IndexedAction
import markdown.AutoCompleteState as CompletionSpan
import app.window.WindowGroupController as ScreenState
import effects.TaskHost
import app.cursor.ActionHandler as ConfigAction
import app.cursor.CursorEditAction as ConfigChange
import app.storage.PageEntry as Bookmark
import app.storage.FileConfiguration as BrowserConfig
import app.storage.CompositionLambda as BrowserRestart
import app.storage.EditorState as BrowserState
import app.storage.SortComparators as Comparators
import app.storage.EmptyStateContent as ExpandIcon
import app.storage.ComposeLambdaWide as ItemRestart
import app.storage.ComposableBlock as ListContent
import app.storage.LoadCoroutine as LoadEffect
import app.storage.FileNode as LocalNode
import app.storage.FileNode2 as Node
import app.storage.NodeProvider as NodeCallback
import app.storage.ItemComparator as NodeComparator
import app.storage.ImportFile as OpenEffect
import app.storage.FileMode as PickerMode
import app.storage.SyncTask as ResolveEffect
import app.storage.ComposeLambda as ScreenRestart
import app.storage.ViewModelAction as StateAction
import app.storage.PathCallback as StateCallback
import fling.FlingDefaults
import fonts.FontWeights
import foundation.InteractionElement
import foundation.Interactions
import geometry.CornerRadii
import geometry.PackedOffset
import geometry.RoundedRect
import app.ui.common.DragCalls as Drags
import gestures.FlingRule
import gestures.ScrollAxis
import graphics.ColorConstants
import graphics.Shapes
import graphics.SolidBrush
import haptics.Haptics
import http.WireProtocol
import httpcall.QueuedCall
import httpcall.RealHttpCall
import immutable.ImmutableItems
import text.TextFieldValue as FieldValue
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CancellationException
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.suspendCancellableCoroutine
import lambdas.ComposableSlot as ComposableBlock
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.ContentPadding
import layout.DisposableBinding
import layout.DragUpdate
import layout.HorizontalArrangement
import layout.LayoutElement
import layout.Primitives
import layout.RectInclusion
import layout.Rows
import arrangement.VerticalArrangement
import lazylayout.LazyLayouts
import lazylist.GridColumns
import lazylist.GridState
import material.Drawers
import material.IconButtons
import material.Palette
import material.PaletteLocal
import material.Scaffolds
import material.Texts
import nav.ControllerFactory
import navigation.HostController
import navigation.RouteNavigator
import navigation.StackEntry
import navsaver.RestoreLambda
import navsaver.SaverFactory
import node.ListCursor
import node.NodeSetters
import paragraph.BidiRun
import paragraph.LineLayout
import paths.StoragePaths
import platform.Locals
import platform.ViewConfig
import pointer.ClickCounter
import pointer.InputChange
import pointer.InputChecks
import pointer.InputEvent
import pointer.InputPass
import pointer.InputScope
import pointer.PointerHandler
import prompts.PermissionPrompt
import resources.Strings
import app.text2.EditableSpannable as RichText
import roles.RoleValue
import runtime.CompletionCallback
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableValue
import runtime.ObservableValue
import V.x_2 as ScopeHolder
import runtime.SlotSentinel
import runtime.Slots
import runtime.ValueState
import runtimeerrors.BranchErrors
import screenhelpers.ScreenParts
import app.ui3.NavHostContent as DrawerBody
import app.ui3.ToggleAction2 as ExpandToggle
import app.ui3.FileRowComposables as FileRows
import app.ui3.ScreenLambda as FlowActionButton
import app.ui3.ScaffoldContent as FlowBody
import screens.FlowBottomBar
import app.ui3.ScreenNavigator as FlowNavigator
import app.ui3.ExportMenuContent as FlowRestart
import app.ui3.OptionalScreenContent as FlowTopBar
import app.ui3.ToggleAction as ItemClick
import app.ui3.ConditionalAction as ItemLongClick
import app.ui3.ContentLambda as ScaffoldRestart
import app.ui3.MenuRenderer as ScreenSpec
import app.ui3.RegisterCallbackContinuation as StartEffect
import segment.Segments
import semantics.SemanticsEntry
import shared.SharedUi
import app.snapshot.StateList
import editor.callbacks.DisposableEffectFactory as IndexedCallback
import editor.callbacks.ActionDispatcher as OverlayRestart
import markdown.AutoCompleteState as OverlaySpan
import holders.ValueHolder as ComparatorPair
import support.PlatformInfo
import support.ThemeAttrs
import tasks.GmsTask
import text.StyledText
import textfield.DragObserver
import textfield.ObserverCallback
import textinput.SelectionModes
import textlayout.ParagraphHelper
import textmeasure.HorizontalPositions
import textstyle.TextAlignment
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import vector.VectorBuilder
import vector.VectorImage
import app.cache.SettingsCache as ListingModel
import app.cache.ViewMode
import widgets.ContentHost
import app.subscription.SubscriptionViewModel as FlowController
import app.ui2.ScreenLambda as DrawerContent
import app.ui2.ContentLambda as EditorPaneRestart
import app.ui2.EditorView as EditorStyles
import app.ui2.SlotSelection as LayoutSnapshot
import app.ui2.Window2 as Panel
import workspace.RectEffect
import app.ui2.RectSetter
import app.ui2.ComposeLambda as SettingsContent
import app.ui2.DeferredActionWrapper as SettingsRestart
import app.ui2.RailGroupState as Tab
import app.ui2.FullscreenSlotEffect as TabCallback

abstract class ComposeUtils {

    open fun onReset()
    {

    }

    open fun isSticky(): Boolean = false

    abstract fun onPrepare()
    abstract fun onRelease()

    companion object
    {
        @JvmField
        var cachedIconA: VectorImage? = null
        @JvmField
        var cachedIconB: VectorImage? = null
        // Filled lazily by monetizationOnIcon and returned as-is afterwards. As a public
        // @JvmField, anything can set it back to null, which makes the next call build the icon
        // again.
        @JvmField
        var cachedMonetizationOn: VectorImage? = null
        @JvmField
        var cachedIconD: VectorImage? = null

        // Builds the filled monetization icon on first use and caches it: a cache check, one pass
        // of path commands in 24-unit coordinates, one addPath with a black solid brush, then
        // build.
        @JvmStatic
        fun monetizationOnIcon(): VectorImage {
            val cached = cachedMonetizationOn
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder("Filled.MonetizationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(ColorConstants.black)
            val path = androidx.compose.ui.graphics.vector.PathBuilder()
            // First subpath is the outer disc. It starts at the top (12,2), a cubic reaches the
            // left edge (2,12), and three reflected curves pass through the bottom (12,22), the
            // right edge (22,12) and back to the top. The result is a circle of radius 10 centred
            // on (12,12).
            path.moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // Second subpath traces the symbol inside the disc, starting at the lower stem
            // (13.41,18.09). The relative commands make each point depend on the one before it, so
            // any edit must keep their order.
            path.moveTo(13.41f, 18.09f)
            path.lineTo(13.41f, 20.0f)
            path.horizontalLineToRelative(-2.67f)
            path.verticalLineToRelative(-1.93f)
            path.curveToRelative(-1.71f, -0.36f, -3.16f, -1.46f, -3.27f, -3.4f)
            path.horizontalLineToRelative(1.96f)
            path.curveToRelative(0.1f, 1.05f, 0.82f, 1.87f, 2.65f, 1.87f)
            path.curveToRelative(1.96f, 0.0f, 2.4f, -0.98f, 2.4f, -1.59f)
            path.curveToRelative(0.0f, -0.83f, -0.44f, -1.61f, -2.67f, -2.14f)
            path.curveToRelative(-2.48f, -0.6f, -4.18f, -1.62f, -4.18f, -3.67f)
            path.curveToRelative(0.0f, -1.72f, 1.39f, -2.84f, 3.11f, -3.21f)
            path.lineTo(10.74f, 4.0f)
            path.horizontalLineToRelative(2.67f)
            path.verticalLineToRelative(1.95f)
            path.curveToRelative(1.86f, 0.45f, 2.79f, 1.86f, 2.85f, 3.39f)
            path.lineTo(14.3f, 9.34f)
            path.curveToRelative(-0.05f, -1.11f, -0.64f, -1.87f, -2.22f, -1.87f)
            path.curveToRelative(-1.5f, 0.0f, -2.4f, 0.68f, -2.4f, 1.64f)
            path.curveToRelative(0.0f, 0.84f, 0.65f, 1.39f, 2.67f, 1.91f)
            path.reflectiveCurveToRelative(4.18f, 1.39f, 4.18f, 3.91f)
            path.curveToRelative(-0.01f, 1.83f, -1.38f, 2.83f, -3.12f, 3.16f)
            path.close()
            // Only the accumulated node list is handed to the builder; the PathBuilder itself is
            // not kept.
            VectorBuilder.addPath(builder, path.nodes, fill)
            // built through the real ImageVector.Builder (kotlinc's backend fails on the alias stub's build())
            val icon = (builder as Any as androidx.compose.ui.graphics.vector.ImageVector.Builder).build()
            // Stored before returning, so the null check at the top returns this same instance on
            // every later call.
            cachedMonetizationOn = icon
            return icon
        }

        // Returns the last value that a progression from start toward end, stepping by step,
        // actually reaches. For positive steps, end is pulled back by (end - start) mod step; for
        // negative steps, end is pushed forward by (start - end) mod |step|. Example: start 0, end
        // 10, step 3 gives 10 - 1 = 9 (0,3,6,9). Start 10, end 0, step -3 gives 0 + 1 = 1
        // (10,7,4,1).
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            var last = end
            // When start is not below end, the progression holds at most one element, so end is
            // returned untouched. The same holds for negative steps when start is not above end.
            if (step > 0) {
                if (start < end) {
                    // Kotlin's % keeps the dividend's sign, so each remainder is shifted into
                    // 0..step-1 before subtracting; the difference is normalized again to give
                    // (end - start) mod step. Without the shift, an end of -1 with step 3 would
                    // count as -1 instead of 2. Example: start 1, end 10, step 3: both remainders
                    // are 1 and diff is 0, so 10 itself is the last element.
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // This branch is only reached with step ≤ 0, so the test is true exactly for a
                // zero step. A zero step has no last element and is rejected.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // Works with the step's magnitude so the same remainder normalization as the
                    // positive branch applies. The correction is added rather than subtracted
                    // because a descending progression stops at or above end.
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val diff = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (diff < 0) diff + negatedStep else diff
                }
            }
            return last
        }

        // Uses the selection's min and max rather than its start and end, so a backward selection
        // (anchor after cursor) yields the same text. A collapsed selection yields an empty
        // sequence, and styles inside the range come along with the returned text.
        @JvmStatic
        fun selectedText(value: FieldValue): StyledText {
            val selection = value.selection
            return value.annotatedString.subSequence(selection.min, selection.max)
        }

        // Finds, on one line, the start of the first segment (forward) or the exclusive end of the
        // last segment (backward) whose box meets rect under the inclusion test, or -1. It fills
        // left and right x edges for every character and splits the line into bidi runs. It then
        // visits the runs in logical order or in reverse, binary-searches each run for the
        // character at the rect's edge, and steps through segments from segmentFinder. Each
        // segment is tested as a box spanning the full line height.
        @JvmStatic
        fun getLineOffsetInRect(
            textLayout: LineLayout,
            layout: Layout,
            helper: ParagraphHelper,
            line: Int,
            rect: RectF,
            segmentFinder: Segments,
            inclusion: RectInclusion,
            forward: Boolean
        ): Int {
            // Line bounds and offsets come from layout, character edges from textLayout.layout,
            // and bidi runs from helper.layout. All three are indexed by the same line number, so
            // they must describe the same text broken the same way, or the array indices below
            // will not line up.
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            // An empty line has no characters to hit, so it answers -1 before any array is
            // allocated.
            if (lineStart == lineEnd) {
                return -1
            }

            // Fill character locations.
            val arraySize = (lineEnd - lineStart) * 2
            // Each character gets two floats: its left edge at (offset - lineStart) * 2 and its
            // right edge one slot later. Example: a line covering offsets 10..14 gives a 10-float
            // array, with offset 12's edges at indices 4 and 5.
            val lineCoordinates = FloatArray(arraySize)
            val fullLayout = textLayout.layout
            var offset = fullLayout.getLineStart(line)
            val endOffset = textLayout.lineEnd(line)
            // Stops with an exception when the layout used for edges reports a longer line than
            // layout did, since the fill loop would otherwise run past the array.
            if (arraySize < (endOffset - offset) * 2) {
                throw IllegalArgumentException(
                    "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2"
                )
            }

            // One position cache is reused for every character lookup on this line.
            val characterWidthCache = HorizontalPositions(textLayout)

            // Layout reports 1 for a left-to-right paragraph; any other value is handled as
            // right-to-left in the branches below.
            val isLtrParagraph = fullLayout.getParagraphDirection(line) == 1

            var arrayIndex = 0
            while (offset < endOffset) {
                // A left-to-right character takes its left edge from its own offset and its right
                // edge from the next offset; a right-to-left character swaps the two. As the four
                // branches show, the last argument to position is true exactly when the
                // character's direction matches the paragraph's.
                val isRtl = fullLayout.isRtlCharAt(offset)

                val left: Float
                val right: Float
                if (isLtrParagraph && !isRtl) {
                    left = characterWidthCache.position(offset, false, false, true)
                    right = characterWidthCache.position(offset + 1, true, true, true)
                } else if (isLtrParagraph && isRtl) {
                    right = characterWidthCache.position(offset, false, false, false)
                    left = characterWidthCache.position(offset + 1, true, true, false)
                } else if (isRtl) {
                    right = characterWidthCache.position(offset, false, false, true)
                    left = characterWidthCache.position(offset + 1, true, true, true)
                } else {
                    left = characterWidthCache.position(offset, false, false, false)
                    right = characterWidthCache.position(offset + 1, true, true, false)
                }

                // Edges are stored in logical order, not visual order. For right-to-left text,
                // entries for neighbouring offsets can therefore decrease.
                lineCoordinates[arrayIndex] = left
                lineCoordinates[arrayIndex + 1] = right
                arrayIndex += 2
                offset++
            }

            // The bidi pass takes line bounds from the helper's own layout, separately from the
            // start and end taken above.
            val helperLayout = helper.layout as Layout
            val runLineStart = helperLayout.getLineStart(line)
            val runLineEnd = helperLayout.getLineEnd(line)
            val paragraphIndex = helper.paragraphForOffset(runLineStart, false)
            val paragraphStart = helper.paragraphStart(paragraphIndex)
            // Bidi analysis is done per paragraph. createLineBidi takes paragraph-relative
            // offsets, hence the subtraction of paragraphStart.
            val bidi = helper.analyzeBidi(paragraphIndex)
            val lineBidi = bidi?.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)
            val runs =
                if (lineBidi != null) {
                    // Odd embedding levels are right-to-left under the Unicode bidi rules, so
                    // level % 2 == 1 marks an RTL run. Each run bound is shifted by runLineStart
                    // back to absolute text offsets. Example: a Latin line holding one Hebrew word
                    // yields three runs: LTR, RTL, LTR.
                    Array(lineBidi.runCount) { i ->
                        BidiRun(
                            lineBidi.getRunStart(i) + runLineStart,
                            lineBidi.getRunLimit(i) + runLineStart,
                            lineBidi.getRunLevel(i) % 2 == 1
                        )
                    }
                } else {
                    // There aren't any Bidi unicode character in the paragraph.
                    arrayOf(BidiRun(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)))
                }

            // Forward mode scans runs in logical order from the line's first run; backward mode
            // starts from its last. The first hit found is therefore in the earliest or latest
            // qualifying run.
            val indices = if (forward) 0..runs.size - 1 else runs.size - 1 downTo 0

            for (runIndex in indices) {
                val run = runs[runIndex]
                val runIsRtl = run.isRtl
                val runStart = run.start
                var runEnd = run.end
                // In an RTL run the logically last character sits leftmost, so the run's left edge
                // comes from runEnd - 1; in an LTR run it comes from runStart. The right edge
                // mirrors this through rightCoordinate.
                val leftCharCoordinate =
                    if (runIsRtl) {
                        lineCoordinates[(runEnd - 1 - lineStart) * 2]
                    } else {
                        // LTR run
                        lineCoordinates[(runStart - lineStart) * 2]
                    }

                val rightCharCoordinate =
                    if (runIsRtl) {
                        rightCoordinate(runStart, lineStart, lineCoordinates)
                    } else {
                        // LTR run
                        rightCoordinate(runEnd - 1, lineStart, lineCoordinates)
                    }

                // The labelled lambda returns an offset for this run, or -1. A run whose
                // horizontal span lies entirely left or right of rect is skipped at once. Only x
                // is checked here; vertical overlap is left to the inclusion test on the
                // line-height box.
                val found = run search@{
                    // Skipped run.
                    if (rightCharCoordinate < rect.left || leftCharCoordinate > rect.right) {
                        return@search -1
                    }
                    if (forward) {
                        // Find the first character in the run that intersects with the rect.
                        val foundStartIndex =
                            if (!runIsRtl && rect.left <= leftCharCoordinate ||
                                runIsRtl && rect.right >= rightCharCoordinate
                            ) {
                                // If rect begins at or before the run's leading edge, every
                                // character can qualify, so the search starts from the run's first
                                // logical character without a binary search.
                                runStart
                            } else {
                                // Binary search over the run: lPointer stays on a character whose
                                // left edge is at or before the rect edge, and rPointer stays
                                // beyond it, until the two are adjacent. Example (LTR): left edges
                                // 0,10,20,30,40 for offsets 0..4 and rect.left 25. The medians 2
                                // then 3 leave lPointer at 2, the character spanning 20..30 that
                                // contains 25.
                                var lPointer = runStart
                                var rPointer = runEnd
                                while (rPointer - lPointer > 1) {
                                    val median = (rPointer + lPointer) / 2
                                    val xStart = lineCoordinates[(median - lineStart) * 2]
                                    if (!runIsRtl && xStart > rect.left || runIsRtl && xStart < rect.right) {
                                        rPointer = median
                                    } else {
                                        lPointer = median
                                    }
                                }
                                // In RTL runs, left edges shrink as offsets grow. The comparison
                                // therefore flips to rect.right, and the first character past the
                                // boundary, rPointer, is the answer.
                                if (runIsRtl) rPointer else lPointer
                            }

                        // Expands the found character to its enclosing segment: the next end
                        // boundary after it, then the start boundary before that end. An end of -1
                        // means no segment follows, so the run yields nothing.
                        var segmentEnd = segmentFinder.nextEndBoundary(foundStartIndex)
                        // Skipped characters.
                        if (segmentEnd == -1) {
                            return@search -1
                        }
                        val segmentStart = segmentFinder.previousStartBoundary(segmentEnd)
                        // A segment may start before the run or end after it. It is clipped to the
                        // run so the boxes below only use this run's coordinates.
                        if (segmentStart >= runEnd) {
                            // No more necessary characters in this run.
                            return@search -1
                        }
                        var currentStart = if (segmentStart >= runStart) segmentStart else runStart
                        if (segmentEnd > runEnd) {
                            segmentEnd = runEnd
                        }
                        // The box always spans the whole line height. Only its left and right
                        // change per segment, computed with the same RTL edge rules as the run
                        // bounds.
                        val box = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            box.left =
                                if (runIsRtl) lineCoordinates[(segmentEnd - 1 - lineStart) * 2]
                                else lineCoordinates[(currentStart - lineStart) * 2]
                            box.right =
                                if (runIsRtl) rightCoordinate(currentStart, lineStart, lineCoordinates)
                                else rightCoordinate(segmentEnd - 1, lineStart, lineCoordinates)

                            // Calculate forward until intersects with the bounds.
                            if (inclusion.test(box, rect) as Boolean) {
                                // Returns the segment's start (clipped to the run), not the
                                // character the binary search found, so callers always get a
                                // segment boundary.
                                return@search currentStart
                            }

                            // Moves on to the following segment. Running out of boundaries, or
                            // leaving the run, ends this run with -1.
                            currentStart = segmentFinder.nextStartBoundary(currentStart)
                            if (currentStart == -1 || currentStart >= runEnd) {
                                break
                            }
                            segmentEnd = segmentFinder.nextEndBoundary(currentStart)
                            if (segmentEnd > runEnd) {
                                segmentEnd = runEnd
                            }
                        }
                        -1
                    } else {
                        // Find the last character in the run that intersects with the bounds.
                        val foundEndIndex =
                            if (!runIsRtl && rect.right >= rightCharCoordinate ||
                                runIsRtl && rect.left <= leftCharCoordinate
                            ) {
                                // Backward mode mirrors forward mode. If rect reaches past the
                                // run's trailing edge, the run's last character is the candidate;
                                // otherwise the search finds the character containing rect.right
                                // (LTR) or rect.left (RTL).
                                runEnd - 1
                            } else {
                                var lPointer = runStart
                                var rPointer = runEnd
                                while (rPointer - lPointer > 1) {
                                    val median = (rPointer + lPointer) / 2
                                    val xStart = lineCoordinates[(median - lineStart) * 2]
                                    if (!runIsRtl && xStart > rect.right || runIsRtl && xStart < rect.left) {
                                        rPointer = median
                                    } else {
                                        lPointer = median
                                    }
                                }
                                if (runIsRtl) rPointer else lPointer
                            }

                        // Passing foundEndIndex + 1 makes a segment that starts exactly at the
                        // found character count as the one containing it.
                        var segmentStart = segmentFinder.previousStartBoundary(foundEndIndex + 1)
                        // Skipped characters.
                        if (segmentStart == -1) {
                            return@search -1
                        }
                        // A segment ending at or before the run's start lies wholly outside the
                        // run.
                        val segmentEnd = segmentFinder.nextEndBoundary(segmentStart)
                        if (segmentEnd <= runStart) {
                            // No more necessary characters in this run.
                            return@search -1
                        }
                        if (segmentStart < runStart) {
                            segmentStart = runStart
                        }
                        // From here on, runEnd is reused as the exclusive end of the segment under
                        // test. It shrinks toward runStart as the loop walks backward.
                        if (segmentEnd <= runEnd) {
                            runEnd = segmentEnd
                        }
                        val box = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                        while (true) {
                            box.left =
                                if (runIsRtl) lineCoordinates[(runEnd - 1 - lineStart) * 2]
                                else lineCoordinates[(segmentStart - lineStart) * 2]
                            box.right =
                                if (runIsRtl) rightCoordinate(segmentStart, lineStart, lineCoordinates)
                                else rightCoordinate(runEnd - 1, lineStart, lineCoordinates)

                            // Calculate backward until intersects with the bounds.
                            if (inclusion.test(box, rect) as Boolean) {
                                // Returns an exclusive end offset, unlike the forward branch,
                                // which returns a start offset.
                                return@search runEnd
                            }

                            // Steps back to the previous segment end. A result of -1, or one at or
                            // before runStart, means no earlier segment in this run can match.
                            runEnd = segmentFinder.previousEndBoundary(runEnd)
                            if (runEnd == -1 || runEnd <= runStart) {
                                break
                            }
                            segmentStart = segmentFinder.previousStartBoundary(runEnd)
                            if (segmentStart < runStart) {
                                segmentStart = runStart
                            }
                        }
                        -1
                    }
                }
                // The first run with a hit decides the result; runs later in the visiting order
                // are never examined.
                if (found >= 0) {
                    return found
                }
            }

            // Reached only when no run on the line produced a match.
            return -1
        }

        // Slices up to count characters after the selection's max, clamped at the end of the text.
        // Example: text length 10, selection 3..5 and count 10 give the range 5..10.
        @JvmStatic
        fun textAfterSelection(value: FieldValue, count: Int): StyledText {
            val selection = value.selection
            return value.annotatedString.subSequence(
                selection.max,
                Math.min(selection.max + count, value.annotatedString.text.length)
            )
        }

        // Slices up to count characters before the selection's min, clamped at 0. Example: a
        // selection starting at 2 with count 5 gives 0..2, which is two characters.
        @JvmStatic
        fun textBeforeSelection(value: FieldValue, count: Int): StyledText {
            val selection = value.selection
            return value.annotatedString.subSequence(Math.max(0, selection.min - count), selection.min)
        }

        // Counts how many 7-bit groups the value needs. The do-while runs before its test, so the
        // answer is at least 1. Examples: 0 and 127 take 1; 128 and 300 take 2; 16384 takes 3.
        @JvmStatic
        fun varintSize(value: Long): Int {
            var remaining = value
            var size = 0
            do {
                size++
                remaining = remaining shr 7
            } while (remaining != 0L)
            return size
        }

        // Sets every entry of the given array to 1024 in place. The array's own length decides how
        // many entries are reset.
        @JvmStatic
        fun initProbabilities(probabilities: ShortArray) {
            Arrays.fill(probabilities, 1024.toShort())
        }

        // A color value of 0 answers false before any luminance is computed. Any other color is
        // light when ColorMath.luminance exceeds 0.5, so exactly 0.5 counts as not light.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        // Answers false at the first change whose pointer type is not Mouse. An event with no
        // changes answers true.
        @JvmStatic
        fun allPointersAreMouse(event: InputEvent): Boolean {
            val changes = event.changes as List<*>
            for (i in 0 until changes.size) {
                if ((changes[i] as InputChange).type != androidx.compose.ui.input.pointer.PointerType.Mouse) {
                    return false
                }
            }
            return true
        }

        // True only when all eight radii (the x and y of each corner) equal the top-left x radius.
        // The floats are compared exactly, so 4.0 and 4.0001 count as different.
        @JvmStatic
        fun hasUniformCornerRadii(rect: RoundedRect): Boolean {
            val topLeft = rect.topLeft
            val radius = CornerRadii.x(topLeft)
            return radius == CornerRadii.y(topLeft) &&
                radius == CornerRadii.x(rect.topRight) && radius == CornerRadii.y(rect.topRight) &&
                radius == CornerRadii.x(rect.bottomRight) && radius == CornerRadii.y(rect.bottomRight) &&
                radius == CornerRadii.x(rect.bottomLeft) && radius == CornerRadii.y(rect.bottomLeft)
        }

        // Scales the overlay's own alpha by alpha, rounded to the nearest integer, then composites
        // the overlay over baseColor. Example: an overlay with alpha 200 and an alpha argument of
        // 0.5 is drawn at 100 over the base.
        @JvmStatic
        fun blendWithAlpha(alpha: Float, baseColor: Int, overlayColor: Int): Int {
            return ColorMath.composite(
                ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * alpha)),
                baseColor
            )
        }

        // Appends a remembered InteractionElement to modifier when active is set, and returns
        // modifier unchanged otherwise. The two branches open replace groups with different keys.
        // Switching active off therefore drops the remembered element, and switching it back on
        // builds a fresh one.
        @JvmStatic
        fun interactionModifier(
            modifier: UiModifier,
            interactions: Interactions,
            handler: PointerHandler,
            enabled: Boolean,
            role: RoleValue,
            axis: ScrollAxis,
            active: Boolean,
            composer: GroupComposer,
            changed: Int
        ): UiModifier {
            var result = modifier
            // The empty group keeps the composer's group structure the same shape whether or not
            // active is set.
            if (!active) {
                composer.startReplaceGroup(-1890658823)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1890632411)
                // There is one test per argument. When the caller's bits leave an argument's state
                // open (the xor result exceeds the threshold), the composer compares the argument.
                // When the bits already say it changed, the element is rebuilt without asking.
                // Example for interactions: 0x20 set within 0x30 means changed, so the second
                // operand alone is true.
                val invalid =
                    ((changed and 0x70 xor 0x30) > 32 && composer.changed(interactions) || changed and 0x30 == 32) or
                        ((changed and 0x380 xor 0x180) > 256 && composer.changed(handler) || changed and 0x180 == 256) or
                        ((changed and 0x1c00 xor 0xc00) > 2048 && composer.changedBoolean(enabled) || changed and 0xc00 == 2048) or
                        ((0xe000 and changed xor 0x6000) > 16384 && composer.changed(role) || changed and 0x6000 == 16384) or
                        ((0x70000 and changed xor 0x30000) > 131072 && composer.changed(axis) || changed and 0x30000 == 131072)
                // The element is reused across compositions and recreated only on invalidation or
                // on the first pass. The modifier chain therefore sees the same instance while its
                // inputs are stable.
                var element = composer.rememberedValue()
                if (invalid || element == Slots.EMPTY) {
                    element = InteractionElement(interactions, handler, enabled, role, axis)
                    composer.updateRememberedValue(element)
                }
                result = result.then(element as InteractionElement)
                composer.end(false)
            }
            return result
        }

        // Linear interpolation that also extrapolates outside 0..1. Example: lerp(10, 20, 0.25) =
        // 0.25*20 + 0.75*10 = 12.5.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        // Unlike lerp, this takes fraction first. The scaled difference is rounded with
        // Math.round, so halves round toward positive infinity. Examples: lerpInt(0.5, 0, 3) = 0 +
        // round(1.5) = 2, while lerpInt(0.5, 0, -3) = round(-1.5) = -1.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // NaN is rejected with IllegalArgumentException through require. Values beyond the Int
        // range saturate instead of wrapping, because they are checked before Math.round and the
        // Long-to-Int conversion. Examples: 3e9 gives Int.MAX_VALUE, and -2.5 gives -2 because
        // Math.round rounds halves toward positive infinity.
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return if (value > 2.147483647E09) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E09) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        // Math.round on a Float already clamps to the Int range, so only NaN needs a separate
        // check.
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        // Same NaN rule as above; Math.round on a Double clamps to the Long range by itself.
        @JvmStatic
        fun roundToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        // Formats value as an unsigned 32-bit number in the given radix. Masking with 0xffffffffL
        // widens it to 0..4294967295 as a Long, so the Long formatter prints it without a sign.
        // Example: -1 gives "ffffffff" in radix 16 and "4294967295" in radix 10.
        @JvmStatic
        fun uintToString(value: Int, radix: Int): String {
            Utils.checkRadix(radix)
            val unsigned = value.toLong() and 0xffffffffL
            val result: String
            if (unsigned >= 0L) {
                Utils.checkRadix(radix)
                result = java.lang.Long.toString(unsigned, radix)
            } else {
                val longRadix = radix.toLong()
                var quotient = (unsigned ushr 1) / longRadix shl 1
                var remainder = unsigned - quotient * longRadix
                if (remainder >= longRadix) {
                    remainder -= longRadix
                    quotient += 1L
                }
                Utils.checkRadix(radix)
                val high = java.lang.Long.toString(quotient, radix)
                Utils.checkRadix(radix)
                val low = java.lang.Long.toString(remainder, radix)
                result = high + low
            }
            return result
        }

        // Registers onBack with the back-press dispatcher, enabled per the flag, for as long as
        // this call stays in composition. onBack is held through rememberUpdatedState, so a new
        // lambda takes effect without re-registering the callback.
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: GroupComposer, changed: Int, defaults: Int) {
            var isEnabled = enabled
            composer.startRestartGroup(-361453782)
            // Bit 0 of defaults means the caller left enabled out. Its change field is then filled
            // with 6 so it is never compared, and enabled is treated as true further down.
            val useDefaultEnabled = defaults and 1
            val dirty =
                if (useDefaultEnabled != 0) {
                    changed or 6
                } else if (changed and 0xe == 0) {
                    (if (composer.changedBoolean(isEnabled)) 4 else 2) or changed
                } else {
                    changed
                }
            // Skips only when the fields of both enabled and onBack show no change and the
            // composer can skip. onBack's field is computed here when the caller left it blank.
            // The 0x5b mask also requires bit 0 to be clear.
            if ((if (changed and 0x70 == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty) and 0x5b == 18 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                if (useDefaultEnabled != 0) {
                    isEnabled = true
                }
                val currentOnBack = Effects.rememberUpdatedState(onBack, composer)
                composer.startReplaceableGroup(-3687241)
                // The callback object is remembered once, with the enabled value of the first
                // composition. Later flag changes reach it only through the side effect below,
                // never by rebuilding it.
                var callback = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (callback == empty) {
                    callback = BackCallback(isEnabled, currentOnBack)
                    composer.updateRememberedValue(callback)
                }
                composer.end(false)
                val backCallback = callback as BackCallback
                val enabledKey: Boolean = isEnabled
                // The side-effect lambda is rebuilt when the callback instance or enabled changes,
                // and sideEffect runs it after every successful composition.
                composer.startReplaceableGroup(-3686552)
                val callbackChanged = composer.changed(backCallback)
                val effectInvalid = composer.changed(enabledKey) or callbackChanged
                var effect = composer.rememberedValue()
                if (effectInvalid || effect == empty) {
                    effect = BackEnabler(backCallback, isEnabled)
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                Effects.sideEffect(effect as () -> Unit, composer)
                // Throws when the composition locals provide no back-press dispatcher owner, since
                // there is nothing to register the callback with.
                val dispatcherOwner = BackDispatcherLocal.current(composer)
                    ?: throw IllegalStateException(
                        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
                    )
                val dispatcher = dispatcherOwner.onBackPressedDispatcher
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as androidx.lifecycle.v_2
                // Keyed on both the lifecycle owner and the dispatcher. If either changes, the
                // previous binding's dispose runs and a new binding is made for the same callback.
                Effects.disposableEffect2(
                    lifecycleOwner,
                    dispatcher,
                    DisposableBinding(dispatcher, lifecycleOwner, backCallback, 10),
                    composer
                )
            }
            // The restart block reruns with the same changed and defaults values, so an omitted
            // enabled stays defaulted on recomposition.
            composer.endRestartGroup()?.block = BackHandlerRestart(isEnabled, onBack, changed, defaults)
        }

        // Shows the browser's dialogs according to values read from state. The file, search, path,
        // sort, view, details and pending-items dialogs each appear when their value is set,
        // independently of one another, so several can be composed at once. Each dialog gets a
        // confirm callback and a dismiss action, remembered per state instance and built with its
        // own numeric tag.
        @JvmStatic
        fun fileManagerDialogs(
            state: BrowserState,
            config: BrowserConfig,
            onConfigChange: (Any?) -> Any?,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-2066281699)
            // The caller sets bit 3 when state must be compared by instance (changedInstance)
            // rather than by equality. Either way, a change writes 4 into the field and no change
            // writes 2.
            var dirty =
                if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(config)) 32 else 16
            }
            val flags = if (changed and 0x180 == 0) dirty or (if (composer.changedInstance(onConfigChange)) 256 else 128) else dirty
            // Skips only when the fields of state, config and onConfigChange all show no change
            // and the composer can skip. The 0x93 mask checks the low bit of each of the three
            // fields plus bit 0.
            if (flags and 0x93 == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Below, stateBits == 4 means the caller marked state as changed. Bit 8 means
                // state must be compared by instance, which the remembered lambdas then do
                // themselves.
                val stateBits = flags and 0xe
                // Each dialog sits inside an outer replace group that is opened even while the
                // dialog is hidden. The slots of later dialogs therefore keep their positions
                // whichever dialogs are visible.
                composer.startReplaceGroup(-1568753800)
                val showFileDialog = state.isLoading.value as Boolean
                val empty = Slots.EMPTY
                if (showFileDialog) {
                    composer.startReplaceGroup(-1568752434)
                    var fileSlot = composer.rememberedValue()
                    // The directory is computed only on first entry into this group, so later
                    // navigation does not change it while the dialog stays open. Closing the
                    // dialog drops the slot, and the next opening computes it again.
                    if (fileSlot == empty) {
                        // Walk up to the closest local directory.
                        var node = state.getCurrentNode()
                        // Walks from the current node up through its parents until it meets a
                        // local directory. Reaching a node without a parent fails with a
                        // NullPointerException from the !! operator.
                        while (true) {
                            if (node is LocalNode && node.isDirectory) {
                                fileSlot = File(node.path)
                                composer.updateRememberedValue(fileSlot)
                                break
                            }
                            node = node.getParent()!!
                        }
                    }
                    val file = fileSlot as File
                    composer.end(false)
                    composer.startReplaceGroup(-1568743594)
                    // Rebuilt when state changed. Either the caller's bits said so (4), or state
                    // is compared by instance (bit 8) and the instance differs.
                    val callbackInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var callback = composer.rememberedValue()
                    if (callbackInvalid || callback == empty) {
                        callback = StateCallback(state, 3)
                        composer.updateRememberedValue(callback)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568741664)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 12)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    // flags and 0x70 passes config's change field through in the second position,
                    // matching fileDialog's parameter order of file, then config.
                    BrowserDialogs.fileDialog(
                        file,
                        config,
                        callback as (Any?) -> Unit,
                        dismiss as () -> Unit,
                        composer,
                        flags and 0x70
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(-1568739635)
                if (state.isRenaming.value as Boolean) {
                    composer.startReplaceGroup(-1568737393)
                    val callbackInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var callback = composer.rememberedValue()
                    if (callbackInvalid || callback == empty) {
                        callback = StateCallback(state, 0)
                        composer.updateRememberedValue(callback)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568735683)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 13)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    BrowserDialogs.searchDialog(callback as (Any?) -> Unit, dismiss as () -> Unit, composer, 0)
                }
                composer.end(false)
                composer.startReplaceGroup(-1568733749)
                if (state.isDeleting.value as Boolean) {
                    composer.startReplaceGroup(-1568731753)
                    val callbackInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var callback = composer.rememberedValue()
                    if (callbackInvalid || callback == empty) {
                        callback = StateCallback(state, 1)
                        composer.updateRememberedValue(callback)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568729797)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 14)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    BrowserDialogs.pathDialog(callback as (Any?) -> Unit, dismiss as () -> Unit, composer, 0)
                }
                composer.end(false)
                composer.startReplaceGroup(-1568727791)
                if (state.isSelectMode.value as Boolean) {
                    composer.startReplaceGroup(-1568724589)
                    // flags and 0x380 == 256 reads onConfigChange's field as changed. The action
                    // also depends on the config instance.
                    val callbackChanged = flags and 0x380 == 256
                    val changeInvalid = composer.changedInstance(config) or callbackChanged
                    var change = composer.rememberedValue()
                    if (changeInvalid || change == empty) {
                        change = ConfigChange(onConfigChange, 3, config)
                        composer.updateRememberedValue(change)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568719778)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 15)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    // flags shr 3 and 0xe moves config's field from bits 4-6 down to bits 1-3,
                    // because config is sortDialog's first parameter. Example: a config field of
                    // 0x20 (changed) becomes 0x4.
                    BrowserDialogs.sortDialog(
                        config,
                        change as (Any?, Any?) -> Any?,
                        dismiss as () -> Unit,
                        composer,
                        flags shr 3 and 0xe
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(-1568717745)
                if (state.isPicking.value as Boolean) {
                    composer.startReplaceGroup(-1568714299)
                    val callbackChanged = flags and 0x380 == 256
                    val actionInvalid = composer.changedInstance(config) or callbackChanged
                    var action = composer.rememberedValue()
                    if (actionInvalid || action == empty) {
                        action = ConfigAction(onConfigChange, 7, config)
                        composer.updateRememberedValue(action)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568711902)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 16)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    BrowserDialogs.viewDialog(
                        config,
                        action as (Any?) -> Unit,
                        dismiss as () -> Unit,
                        composer,
                        flags shr 3 and 0xe
                    )
                }
                composer.end(false)
                // The details dialog opens for whichever File the pendingNode state holds, and
                // goes away when that value returns to null.
                val detailsFile = state.pendingNode.value as File?
                composer.startReplaceGroup(-1568708815)
                if (detailsFile != null) {
                    composer.startReplaceGroup(-1568707116)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 19)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    BrowserDialogs.detailsDialog(detailsFile, dismiss as () -> Unit, composer, 0)
                }
                composer.end(false)
                // The pending-items dialog is shown whenever the state's selected-file collection
                // is non-empty, and receives that collection directly.
                val pendingItems = state.selectedFiles
                if (!pendingItems.isEmpty()) {
                    composer.startReplaceGroup(-1568702027)
                    val confirmInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var confirm = composer.rememberedValue()
                    if (confirmInvalid || confirm == empty) {
                        confirm = StateAction(state, 20)
                        composer.updateRememberedValue(confirm)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1568700136)
                    val dismissInvalid = stateBits == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var dismiss = composer.rememberedValue()
                    if (dismissInvalid || dismiss == empty) {
                        dismiss = StateAction(state, 11)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.end(false)
                    BrowserDialogs.pendingItemsDialog(
                        pendingItems,
                        confirm as () -> Unit,
                        dismiss as () -> Unit,
                        composer,
                        0
                    )
                }
            }
            // Registers how to rerun this function alone when a state it read changes. The block
            // captures the same arguments and the original changed bits.
            composer.endRestartGroup()?.block = BrowserRestart(state, config, onConfigChange, changed, 0)
        }

        // Lays out a top-start box holding completion popups for the text's overlay spans,
        // followed by content. The span list is collected once from the whole text into snapshot
        // state, and a disposable effect holds a callback tied to that state. Each span that is
        // visible and has filtered items gets a popup anchored to the editor view found at the end
        // of the text.
        @JvmStatic
        fun EditorText(text: RichText, content: ComposableBlock, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1083306639)
            val dirty = if (changed and 6 == 0) (if (composer.changedInstance(text)) 4 else 2) or changed else changed
            val flags = if (changed and 0x30 == 0) dirty or (if (composer.changedInstance(content)) 32 else 16) else dirty
            // The 0x13 mask checks bit 0 and the low bits of the text and content fields; 18 is
            // the no-change pattern for both.
            if (flags and 0x13 == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val root = ModifierRoot.instance
                val policy = Boxes.policy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, root)
                val factory = NodeSetters.constructor
                // Emits the box's layout node: created when the composer is inserting, reused
                // otherwise. The measure policy, composition locals, key hash and modifier are all
                // written onto it before any children are composed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(NodeSetters.measurePolicy, composer, policy)
                Effects.setNode(NodeSetters.localMap, composer, localMap)
                val setKeyHash = NodeSetters.keyHash
                // The compound key hash is written only when inserting or when it differs from the
                // remembered one, so an unchanged hash is not written again on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.setNode(NodeSetters.modifier, composer, materialized)
                composer.startReplaceGroup(-1012615154)
                composer.startReplaceGroup(-808136009)
                // The span list is captured only on first composition, from text positions 0 to
                // length, and wrapped as an immutable list in a structurally compared state. This
                // function never reads the spans again; the effect callback below holds the state.
                var spansSlot = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (spansSlot == empty) {
                    spansSlot = Effects.mutableValueOf(
                        SharedUi.toImmutableList(text.getSpans(0, text.length, OverlaySpan::class.java).toList()),
                        SlotSentinel.structuralPolicy
                    )
                    composer.updateRememberedValue(spansSlot)
                }
                val spansState: ValueState = spansSlot as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-808130431)
                val textChanged = composer.changedInstance(text)
                var effect = composer.rememberedValue()
                // The callback is rebuilt for a new text instance, but disposableEffect is keyed
                // on Unit. The effect therefore starts once when the box enters composition and is
                // disposed when it leaves; a rebuilt callback does not restart it.
                if (textChanged || effect == empty) {
                    effect = IndexedCallback(text, 0, spansState)
                    composer.updateRememberedValue(effect)
                }
                composer.end(false)
                Effects.disposableEffect(Unit, effect as (Any?) -> Unit, composer)
                // Reading value here subscribes this composition to the span state, so replacing
                // the list recomposes the popups.
                val spans = spansState.value as ImmutableItems
                composer.end(false)
                composer.startReplaceGroup(-707751506)
                // Each iteration opens its own group and must close it exactly once before the
                // next one starts; that is why every continue path below calls end first.
                for (span in spans as List<OverlaySpan>) {
                    val completion = span as CompletionSpan
                    composer.startReplaceGroup(-384096784)
                    // A popup needs the span to be visible and to have at least one filtered item;
                    // otherwise the group is simply closed.
                    if (completion.visible.value as Boolean && !completion.getFilteredItems().isEmpty()) {
                        composer.startReplaceGroup(312729303)
                        // The editor view comes from an anchor span at the very end of the text. A
                        // null result is remembered too, so the lookup is not repeated while this
                        // group stays in place.
                        var hostSlot = composer.rememberedValue()
                        if (hostSlot == empty) {
                            val anchor = text.spanAt(text.length, AnchorSpan::class.java) as AnchorSpan?
                            hostSlot = anchor?.editorView
                            composer.updateRememberedValue(hostSlot)
                        }
                        val host = hostSlot as PopupHost?
                        composer.end(false)
                        if (host == null) {
                            composer.end(false)
                            continue
                        }
                        // Without an engine there is nothing to anchor the popup to, so the span
                        // is skipped.
                        val spanAnchor = completion.getEngine()
                        if (spanAnchor == null) {
                            composer.end(false)
                            continue
                        }
                        val items = completion.getFilteredItems()
                        composer.startReplaceGroup(312737908)
                        // The dismiss action is rebuilt when the completion span instance changes.
                        val spanChanged = composer.changedInstance(completion)
                        var dismiss = composer.rememberedValue()
                        if (spanChanged || dismiss == empty) {
                            dismiss = IndexedAction(10, completion)
                            composer.updateRememberedValue(dismiss)
                        }
                        composer.end(false)
                        // The popup attaches to the host editor view and receives the span's
                        // editable, its engine and the filtered items; dismiss closes it.
                        SharedUi.anchoredPopup(host, completion.editable, spanAnchor, items, dismiss as () -> Unit, composer, 8)
                        composer.end(false)
                        continue
                    }
                    composer.end(false)
                }
                composer.end(false)
                // Content is composed after the popups, inside the same box. shr 3 and 0xe moves
                // content's change field from bits 4-6 to bits 1-3.
                ContentHost.content(flags shr 3 and 0xe, content, composer, true)
            }
            composer.endRestartGroup()?.block = OverlayRestart(text, content, changed, 0)
        }

        // Renders one browser node in the layout chosen by viewMode's ordinal. Ordinal 0 is a tile
        // with an icon and the name, 1 is a selectable list row, and 2 is a tree row with depth
        // indentation, an expand toggle and a back handler tied to the node. Clicks and long
        // clicks go through remembered actions that capture the selection state, and ordinals
        // above 2 throw.
        @JvmStatic
        fun fileItem(
            state: BrowserState,
            config: BrowserConfig,
            viewMode: ViewMode,
            node: Node,
            children: ImmutableItems?,
            depth: Int,
            expanded: Boolean,
            width: Float,
            onLongClick: () -> Any?,
            onExpandChange: (Any?) -> Any?,
            onSelect: (Any?) -> Any?,
            composer: GroupComposer,
            changed: Int,
            changed1: Int
        ) {
            // Ten of the eleven arguments have their fields in changed. onSelect's field lives in
            // changed1, which is why dirty1 is computed separately.
            composer.startRestartGroup(-1740286356)
            var dirty =
                if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(config)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changed(viewMode)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changed(node)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (composer.changed(children)) 16384 else 8192
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or if (composer.changedInt(depth)) 131072 else 65536
            }
            if (0x180000 and changed == 0) {
                dirty = dirty or if (composer.changedBoolean(expanded)) 1048576 else 524288
            }
            if (0xc00000 and changed == 0) {
                dirty = dirty or if (composer.changedFloat(width)) 8388608 else 4194304
            }
            if (0x6000000 and changed == 0) {
                dirty = dirty or if (composer.changedInstance(onLongClick)) 67108864 else 33554432
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or if (composer.changedInstance(onExpandChange)) 536870912 else 268435456
            }
            val dirty1 =
                if (changed1 and 6 == 0) {
                    changed1 or if (composer.changedInstance(onSelect)) 4 else 2
                } else {
                    changed1
                }
            // Skips only when all ten fields in dirty and onSelect's field in dirty1 show no
            // change and the composer can skip.
            if (dirty and 0x12492493 == 306783378 && dirty1 and 3 == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val isDirectory = node.isDirectory()
                // Selection counts as active only with a non-empty selection and a search value
                // that is not a PickerMode.
                val selectionActive = !state.getSelection().isEmpty() && state.search !is PickerMode
                // Membership is checked by path, so two node objects for the same path show the
                // same selected state.
                val isSelected = state.getSelection().contains(node.getPath())
                val haptics = composer.consume(Locals.haptics) as Haptics
                val ordinal = viewMode.ordinal
                val root = ModifierRoot.instance
                val empty = Slots.EMPTY
                val rectangle = Shapes.rectangle
                // Each branch opens one replace group with its own key. Switching the view mode
                // therefore replaces the item's whole subtree, including its remembered actions.
                when (ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-456132524)
                        composer.startReplaceGroup(-1677261837)
                        val sized = androidx.compose.foundation.layout.c_2.n(root, width)
                        val spacing = 5f
                        val padded = androidx.compose.foundation.layout.b_2.h(sized, spacing)
                        composer.startReplaceGroup(-1677268462)
                        val hapticsChanged = composer.changedInstance(haptics)
                        val selectBits = dirty1 and 0xe
                        // The click action is rebuilt when haptics, onSelect (its field reads 4)
                        // or isSelected changes. It captures isSelected by value, so it must be
                        // rebuilt whenever that flag flips.
                        val clickInvalid = hapticsChanged or (selectBits == 4) or composer.changedBoolean(isSelected)
                        var click = composer.rememberedValue()
                        if (clickInvalid || click == empty) {
                            click = ItemClick(haptics, onSelect, isSelected, 1)
                            composer.updateRememberedValue(click)
                        }
                        composer.end(false)
                        composer.startReplaceGroup(-1677276697)
                        // The long-click action captures selectionActive and isSelected by value.
                        // It is rebuilt whenever either flips, and also for a new onSelect or
                        // onLongClick.
                        val longClickInvalid = composer.changedBoolean(selectionActive) or composer.changedBoolean(isSelected) or
                            (selectBits == 4) or (dirty and 0xe000000 == 67108864)
                        var longClick = composer.rememberedValue()
                        if (longClickInvalid || longClick == empty) {
                            longClick = ItemLongClick(selectionActive, isSelected, onSelect, onLongClick, 1)
                            composer.updateRememberedValue(longClick)
                        }
                        composer.end(false)
                        val clickable = androidx.compose.foundation.a_2.f(padded, click as () -> Unit, longClick as () -> Unit)
                        // Only a selected item gets the palette's highlight background, drawn as a
                        // plain rectangle.
                        val background =
                            if (isSelected) {
                                androidx.compose.foundation.a_2.b(
                                    clickable,
                                    ThemeAttrs.highlight(composer.consume(PaletteLocal.local) as Palette, composer),
                                    rectangle
                                )
                            } else {
                                clickable
                            }
                        composer.end(false)
                        // The tile is a column node with its children centred horizontally; the
                        // end(true) further down closes it.
                        val columnPolicy = Columns.policy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, background)
                        val factory = NodeSetters.constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
                        Effects.setNode(NodeSetters.localMap, composer, localMap)
                        val setKeyHash = NodeSetters.keyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash)
                        }
                        Effects.setNode(NodeSetters.modifier, composer, materialized)
                        Primitives.spacer(composer, androidx.compose.foundation.layout.c_2.c(root, spacing))
                        val name = node.name()
                        val path = node.getPath()
                        // The icon is 10 narrower than the tile, for example 90 for a width of
                        // 100.
                        val iconWidth = width - 10
                        composer.startReplaceGroup(-383904225)
                        // The open action depends only on node: nodeChanged reads node's field
                        // (bits 10-12) as changed.
                        val nodeChanged = dirty and 0x1c00 == 2048
                        var open = composer.rememberedValue()
                        if (nodeChanged || open == empty) {
                            open = NodeCallback(node, 0)
                            composer.updateRememberedValue(open)
                        }
                        composer.end(false)
                        FileRows.drawFileIcon(name, path, isDirectory, iconWidth, open as () -> Unit, composer, 0)
                        Primitives.spacer(composer, androidx.compose.foundation.layout.c_2.c(root, 3f))
                        Texts.text(
                            node.name(), null, 0L, Utils.sp(15), null, FontWeights.labelWeight, null, 0L, null,
                            TextAlignment(3), 0L, 2, false, 2, 0, null, null, composer, 199680, 3120, 120278
                        )
                        Primitives.spacer(composer, androidx.compose.foundation.layout.c_2.c(root, spacing))
                        // end(true) closes the column node; the end(false) that follows closes the
                        // branch group.
                        composer.end(true)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-454744251)
                        val padded = androidx.compose.foundation.layout.b_2.j(root, 5f, 0.0f, 2)
                        val name = node.name()
                        val path = node.getPath()
                        // Directories never call getSize; -1 is passed in place of a size.
                        var size = -1L
                        if (!isDirectory) {
                            size = node.getSize()
                        }
                        val lastModified = node.getModified()
                        composer.startReplaceGroup(-1677227392)
                        val nodeChanged = dirty and 0x1c00 == 2048
                        var open = composer.rememberedValue()
                        if (nodeChanged || open == empty) {
                            open = NodeCallback(node, 1)
                            composer.updateRememberedValue(open)
                        }
                        composer.end(false)
                        // The last flags pass onLongClick's field through unchanged in bits 25-27.
                        // They move onSelect's field from bits 1-3 of dirty1 up to bits 28-30
                        // (dirty1 shl 27), which are those parameters' positions in
                        // drawSelectableFileRow.
                        FileRows.drawSelectableFileRow(
                            name, path, size, lastModified, isDirectory, open as () -> Unit, selectionActive,
                            isSelected, onLongClick, onSelect, padded, composer,
                            dirty and 0xe000000 or (dirty1 shl 27 and 0x70000000), 6
                        )
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(-454154290)
                        // This value has three states: null when the children are unknown, true
                        // when the list is empty or every child is hidden, and false when at least
                        // one child would show. Names starting with a dot count as hidden unless
                        // config.showHiddenFiles is set. Example: children [".git"] with hidden
                        // files off give true, so no expand toggle is shown.
                        val hasNoVisibleChildren: Boolean? =
                            if (children != null) {
                                var hasVisible = false
                                for (child in children as Iterable<Node>) {
                                    if (!config.showHiddenFiles && child.name().startsWith(".")) {
                                        continue
                                    }
                                    hasVisible = true
                                    break
                                }
                                !hasVisible
                            } else {
                                null
                            }
                        composer.startReplaceGroup(-1677196461)
                        composer.startReplaceGroup(-1677204430)
                        val hapticsChanged = composer.changedInstance(haptics)
                        val selectBits = dirty1 and 0xe
                        val clickInvalid = hapticsChanged or (selectBits == 4) or composer.changedBoolean(isSelected)
                        var click = composer.rememberedValue()
                        if (clickInvalid || click == empty) {
                            click = ItemClick(haptics, onSelect, isSelected, 2)
                            composer.updateRememberedValue(click)
                        }
                        composer.end(false)
                        composer.startReplaceGroup(-1677212665)
                        val longClickInvalid = (dirty and 0xe000000 == 67108864) or
                            ((selectBits == 4) or (composer.changedBoolean(selectionActive) or composer.changedBoolean(isSelected)))
                        var longClick = composer.rememberedValue()
                        if (longClickInvalid || longClick == empty) {
                            longClick = ItemLongClick(selectionActive, isSelected, onSelect, onLongClick, 2)
                            composer.updateRememberedValue(longClick)
                        }
                        composer.end(false)
                        val clickable = androidx.compose.foundation.layout.c_2.o(
                            androidx.compose.foundation.a_2.f(root, click as () -> Unit, longClick as () -> Unit),
                            width,
                            0.0f,
                            2
                        )
                        val background =
                            if (isSelected) {
                                androidx.compose.foundation.a_2.b(
                                    clickable,
                                    ThemeAttrs.highlight(composer.consume(PaletteLocal.local) as Palette, composer),
                                    rectangle
                                )
                            } else {
                                clickable
                            }
                        composer.end(false)
                        val padded = androidx.compose.foundation.layout.b_2.k(background, 5f, 0.0f, 10f, 0.0f, 10)
                        val rowPolicy = Rows.policy(Arrangements.start, Alignments.centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentLocalMap()
                        val rowModifier = ModifierMaterializer.materialize(composer, padded)
                        val factory = NodeSetters.constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeSetters.measurePolicy
                        Effects.setNode(setMeasurePolicy, composer, rowPolicy)
                        val setLocalMap = NodeSetters.localMap
                        Effects.setNode(setLocalMap, composer, rowLocalMap)
                        val setKeyHash = NodeSetters.keyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            org.apache.commons.compress.harmony.pack200.a_2.D(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.modifier
                        Effects.setNode(setModifier, composer, rowModifier)
                        composer.startReplaceGroup(-383840416)
                        // Indents by 30 per depth level, so depth 2 inserts a spacer of 60. Depth
                        // 0 inserts nothing, but its group is still opened and closed.
                        if (depth > 0) {
                            Primitives.spacer(composer, androidx.compose.foundation.layout.c_2.n(root, (depth * 30).toFloat()))
                        }
                        composer.end(false)
                        val iconArea = androidx.compose.foundation.layout.c_2.j(root, 40f)
                        val boxPolicy = Boxes.policy(Alignments.topStart, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentLocalMap()
                        val boxModifier = ModifierMaterializer.materialize(composer, iconArea)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Effects.setNode(setMeasurePolicy, composer, boxPolicy)
                        Effects.setNode(setLocalMap, composer, boxLocalMap)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            org.apache.commons.compress.harmony.pack200.a_2.D(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        Effects.setNode(setModifier, composer, boxModifier)
                        composer.startReplaceGroup(751505025)
                        // Compared against false so that null (children not loaded) hides the
                        // toggle, just as true does.
                        if (hasNoVisibleChildren == false) {
                            composer.startReplaceGroup(751506755)
                            // Rebuilt when expanded's field (bits 19-21) or onExpandChange's field
                            // (bits 28-30) reads as changed. The toggle captures expanded by
                            // value.
                            val toggleInvalid = (0x380000 and dirty == 1048576) or (dirty and 0x70000000 == 536870912)
                            var toggle = composer.rememberedValue()
                            if (toggleInvalid || toggle == empty) {
                                toggle = ExpandToggle(onExpandChange, expanded, 1)
                                composer.updateRememberedValue(toggle)
                            }
                            composer.end(false)
                            IconButtons.button(
                                toggle as () -> Unit, null, false, null, null,
                                ComposableLambdas.remember(-483318006, ExpandIcon(expanded), composer),
                                composer, 196608, 30
                            )
                        }
                        composer.end(false)
                        // end(true) closes the icon box node. The row node stays open until the
                        // end(true) after drawFileRow.
                        composer.end(true)
                        val name = node.name()
                        val path = node.getPath()
                        val size = if (isDirectory) -1L else node.getSize()
                        val lastModified = node.getModified()
                        composer.startReplaceGroup(-383809665)
                        val nodeBits = dirty and 0x1c00
                        var open = composer.rememberedValue()
                        if (nodeBits == 2048 || open == empty) {
                            open = NodeCallback(node, 2)
                            composer.updateRememberedValue(open)
                        }
                        composer.end(false)
                        FileRows.drawFileRow(
                            name, path, size, lastModified, isDirectory, open as () -> Unit,
                            null, null, null, composer, 0
                        )
                        composer.end(true)
                        composer.startReplaceGroup(-1677155762)
                        // The node's back action depends on both state and node, and is rebuilt
                        // when either reads as changed.
                        val backInvalid = (dirty and 0xe == 4 || dirty and 8 != 0 && composer.changedInstance(state)) or
                            (nodeBits == 2048)
                        var back = composer.rememberedValue()
                        if (backInvalid || back == empty) {
                            back = PairAction(state, 24, node)
                            composer.updateRememberedValue(back)
                        }
                        composer.end(false)
                        // dirty shr 9 and 0xe moves node's field from bits 10-12 to bits 1-3,
                        // because node is nodeBackHandler's first parameter.
                        ScreenParts.nodeBackHandler(node as app.storage.StorageNode, back as () -> Unit, composer, dirty shr 9 and 0xe)
                        composer.end(false)
                    }
                    else -> throw BranchErrors.unexpected(-1677280242, composer, false)
                }
            }
            composer.endRestartGroup()?.block = ItemRestart(
                state, config, viewMode, node, children, depth, expanded, width,
                onLongClick, onExpandChange, onSelect, changed, changed1
            )
        }

        // Top-level browser screen. Without storage permission it shows only a permission prompt
        // and returns. Otherwise it composes the dialogs, starts a one-time loader, and binds back
        // handling for the current node and for search. It then shows either the opening task for
        // a pending node or the file list. The list opens nodes through pendingNode, so while that
        // is set, the task branch replaces the list.
        @JvmStatic
        fun FileManagerConfigScreen(
            state: BrowserState,
            config: BrowserConfig,
            onOpen: (Any?) -> Any?,
            onConfigChange: (Any?) -> Any?,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(597212758)
            var dirty =
                if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(config)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(onOpen)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changedInstance(onConfigChange)) 2048 else 1024
            }
            // The 0x493 mask, compared with 1170, checks bit 0 and the low bit of all four
            // argument fields for the no-change pattern.
            if (dirty and 0x493 == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Looks up the hosting Activity; both the permission request and the opener below
                // capture it.
                val activity: Activity = ScreenParts.findActivity(composer)
                composer.startReplaceGroup(1082151601)
                val hasPermission = FileRows.isStoragePermissionGranted(composer)
                val empty = Slots.EMPTY
                // Early-return path. The group opened above and the restart group are both closed
                // before returning, and a restart block is still registered, so this function can
                // be rerun on its own.
                if (!hasPermission) {
                    val title = Strings.get(2131886315, composer)
                    val message = Strings.get(2131886114, composer)
                    composer.startReplaceGroup(1082158080)
                    val activityChanged = composer.changedInstance(activity)
                    var request = composer.rememberedValue()
                    // The request action is rebuilt for a new Activity instance.
                    if (activityChanged || request == empty) {
                        request = IndexedAction(4, activity)
                        composer.updateRememberedValue(request)
                    }
                    composer.end(false)
                    PermissionPrompt.show(title, message, request as () -> Unit, composer, 0, 0)
                    composer.end(false)
                    composer.endRestartGroup()?.block = ScreenRestart(state, config, onOpen, onConfigChange, changed, 0)
                    return
                }
                composer.end(false)
                // stateBits holds state's own change field for the remembered lambdas in this
                // function.
                val stateBits = dirty and 0xe
                // Bit 3 is forced on for the callees so they compare state by instance rather than
                // by equality. Config's field (bits 4-6) is passed on in the same position.
                val baseFlags = 8 or stateBits or (dirty and 0x70)
                // dirty shr 3 and 0x380 moves onConfigChange's field from bits 10-12 to bits 7-9,
                // its third-parameter position in fileManagerDialogs.
                fileManagerDialogs(state, config, onConfigChange, composer, (dirty shr 3 and 0x380) or baseFlags)
                composer.startReplaceGroup(1082164397)
                val loadInvalid = stateBits == 4 || dirty and 8 != 0 && composer.changedInstance(state)
                var loader = composer.rememberedValue()
                if (loadInvalid || loader == empty) {
                    loader = LoadEffect(state, null)
                    composer.updateRememberedValue(loader)
                }
                composer.end(false)
                // launchedEffect is keyed on Unit, so the loader runs once per entry into
                // composition. A loader rebuilt for a new state instance does not restart it.
                Effects.launchedEffect(loader as (Any?, Any?) -> Any?, composer, Unit)
                val currentNode = state.getCurrentNode()
                composer.startReplaceGroup(1082166809)
                val upInvalid = stateBits == 4 || dirty and 8 != 0 && composer.changedInstance(state)
                var up = composer.rememberedValue()
                if (upInvalid || up == empty) {
                    up = StateAction(state, 17)
                    composer.updateRememberedValue(up)
                }
                composer.end(false)
                // The current folder's watcher reloads it on a change (nodeBackHandler is z0's
                // DirectoryNodeEffect); the back handler is only enabled while the state can go back.
                ScreenParts.nodeBackHandler(currentNode as app.storage.StorageNode, up as () -> Unit, composer, 0)
                // The general back handler below is enabled only while the state's search is
                // active.
                val canGoBack = state.isSearchActive
                composer.startReplaceGroup(1082170079)
                val backInvalid = stateBits == 4 || dirty and 8 != 0 && composer.changedInstance(state)
                var back = composer.rememberedValue()
                if (backInvalid || back == empty) {
                    back = StateAction(state, 18)
                    composer.updateRememberedValue(back)
                }
                composer.end(false)
                backHandler(canGoBack, back as () -> Unit, composer, 0, 0)
                composer.startReplaceGroup(1082171970)
                // Holds the node chosen for opening, with null meaning nothing is pending. The
                // list receives it through onNodeOpen below.
                var pendingSlot = composer.rememberedValue()
                if (pendingSlot == empty) {
                    pendingSlot = Effects.mutableValueOf(null, SlotSentinel.structuralPolicy)
                    composer.updateRememberedValue(pendingSlot)
                }
                val pendingNode = pendingSlot as MutableValue
                composer.end(false)
                composer.startReplaceGroup(1082173512)
                // While a node is pending, only the open task is composed and the list is left
                // out. The early return closes this group and registers its own restart block.
                if (pendingNode.value as Node? != null) {
                    composer.startReplaceGroup(1082174731)
                    // The opener is rebuilt for a new Activity or when onOpen changes (its field
                    // in bits 7-9 reads 256).
                    val openInvalid = composer.changedInstance(activity) or (dirty and 0x380 == 256)
                    var opener = composer.rememberedValue()
                    if (openInvalid || opener == empty) {
                        opener = OpenEffect(activity, onOpen as (java.io.File) -> Unit, pendingNode as androidx.compose.runtime.MutableState<Node?>)
                        composer.updateRememberedValue(opener)
                    }
                    composer.end(false)
                    TaskHost.run(null, false, null, 0, opener as (Any?, Any?) -> Any?, composer, 0, 15)
                    composer.end(false)
                    composer.endRestartGroup()?.block = ScreenRestart(state, config, onOpen, onConfigChange, changed, 1)
                    return
                }
                composer.end(false)
                composer.startReplaceGroup(1082187273)
                // The list's open action captures onOpen and the pending-node state. Only onOpen
                // can change, since the state object is remembered for as long as this call stays
                // in composition.
                val openChanged = dirty and 0x380 == 256
                var onNodeOpen = composer.rememberedValue()
                if (openChanged || onNodeOpen == empty) {
                    onNodeOpen = ConfigAction(onOpen, 8, pendingNode)
                    composer.updateRememberedValue(onNodeOpen)
                }
                composer.end(false)
                // baseFlags carries the state and config fields. onOpen's field is left as zero,
                // so fileList compares the new action itself.
                fileList(state, config, onNodeOpen as (Any?) -> Unit, composer, baseFlags)
            }
            composer.endRestartGroup()?.block = ScreenRestart(state, config, onOpen, onConfigChange, changed, 2)
        }

        // Shows the file list inside a column: an optional path bar on top, then the browser view
        // with a comparator built from the config's sort field and order. A node placed into
        // resolvedNode by the list content starts a resolving task. Once that task marks itself
        // finished, the column is left out of composition.
        @JvmStatic
        fun fileList(
            state: BrowserState,
            config: BrowserConfig,
            onOpen: (Any?) -> Any?,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1257209879)
            var dirty =
                if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(config)) 32 else 16
            }
            val flags = if (changed and 0x180 == 0) dirty or (if (composer.changedInstance(onOpen)) 256 else 128) else dirty
            if (flags and 0x93 == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-464552792)
                // resolvedNode starts as null and is handed to the list content lambda; a non-null
                // value starts the resolve task.
                var resolvingSlot = composer.rememberedValue()
                val empty = Slots.EMPTY
                val policy = SlotSentinel.structuralPolicy
                if (resolvingSlot == empty) {
                    resolvingSlot = Effects.mutableValueOf(null, policy)
                    composer.updateRememberedValue(resolvingSlot)
                }
                val resolvedNode = resolvingSlot as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-464550962)
                if (resolvedNode.value as Node? != null) {
                    composer.startReplaceGroup(-464550071)
                    // finished is remembered inside the non-null branch. Leaving the branch drops
                    // it, so each new resolve starts with finished set to false.
                    var finishedSlot = composer.rememberedValue()
                    if (finishedSlot == empty) {
                        finishedSlot = Effects.mutableValueOf(false, policy)
                        composer.updateRememberedValue(finishedSlot)
                    }
                    val finished = finishedSlot as MutableValue
                    composer.end(false)
                    composer.startReplaceGroup(-464547413)
                    // Rebuilt when state reads as changed, or when onOpen's field (bits 7-9)
                    // equals 256.
                    val resolverInvalid = (flags and 0xe == 4 || flags and 8 != 0 && composer.changedInstance(state)) or
                        (flags and 0x380 == 256)
                    var resolver = composer.rememberedValue()
                    if (resolverInvalid || resolver == empty) {
                        resolver = ResolveEffect(finished as androidx.compose.runtime.MutableState<Boolean>, resolvedNode as androidx.compose.runtime.MutableState<Node?>, state, onOpen as (Node) -> Unit)
                        composer.updateRememberedValue(resolver)
                    }
                    composer.end(false)
                    TaskHost.run(null, false, null, 0, resolver as (Any?, Any?) -> Any?, composer, 48, 13)
                    // Once the task reports completion, the list is not composed on this pass. The
                    // early return closes the open group and registers its own restart block.
                    if (finished.value as Boolean) {
                        composer.end(false)
                        composer.endRestartGroup()?.block = BrowserRestart(state, config, onOpen, changed, 1)
                        return
                    }
                }
                composer.end(false)
                val root = ModifierRoot.instance
                val columnPolicy = Columns.policy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, root)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
                Effects.setNode(NodeSetters.localMap, composer, localMap)
                val setKeyHash = NodeSetters.keyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.setNode(NodeSetters.modifier, composer, materialized)
                composer.startReplaceGroup(-1504692826)
                // The path bar is only shown while the listing shows no status panel.
                if ((state.state.f as ListingModel).getStatus() == null) {
                    // With free access, the default storage roots are offered; otherwise only the
                    // paths of the configured home bookmarks are.
                    val paths: List<*> =
                        if (config.allowFreeAccess) {
                            StoragePaths.defaults
                        } else {
                            (config.home as Iterable<Bookmark>).map { it.file.path }
                        }
                    val currentPath = state.getCurrentNode().getPath()
                    composer.startReplaceGroup(-1504685906)
                    val navigateInvalid = flags and 0xe == 4 || flags and 8 != 0 && composer.changedInstance(state)
                    var navigate = composer.rememberedValue()
                    if (navigateInvalid || navigate == empty) {
                        // The breadcrumb callback is rebuilt when state reads as changed.
                        navigate = StateCallback(state, 2)
                        composer.updateRememberedValue(navigate)
                    }
                    composer.end(false)
                    FileRows.drawBreadcrumbs(null, paths, currentPath, navigate as (Any?) -> Unit, composer, 0)
                }
                composer.end(false)
                val viewMode = config.mode
                composer.startReplaceGroup(-1504680281)
                // The view action is rebuilt whenever the config instance changes.
                val configChanged = composer.changedInstance(config)
                var viewAction = composer.rememberedValue()
                if (configChanged || viewAction == empty) {
                    viewAction = ValueCallback(10, config)
                    composer.updateRememberedValue(viewAction)
                }
                composer.end(false)
                composer.startReplaceGroup(-1176338864)
                val sortField = config.sortBy
                val sortOrder = config.sortOrder
                composer.startReplaceGroup(-1363380447)
                // Picks a comparator from the sort field's ordinal (one of four holders) and the
                // order's ordinal: 0 takes the holder's first comparator and 1 its second. Any
                // other ordinal throws NoWhenBranchMatchedException. Example: field ordinal 3 with
                // order 1 yields pathHolder.descending.
                val comparator: NodeComparator =
                    when (sortField.ordinal) {
                        0 -> {
                            val pair: ComparatorPair = Comparators.sortHolder
                            when (sortOrder.ordinal) {
                                0 -> pair.value
                                1 -> pair.descending
                                else -> throw NoWhenBranchMatchedException()
                            } as NodeComparator
                        }

                        1 -> {
                            val pair: H1_2<*, *> = Comparators.storageHolder
                            when (sortOrder.ordinal) {
                                0 -> pair.f
                                1 -> pair.u
                                else -> throw NoWhenBranchMatchedException()
                            } as NodeComparator
                        }

                        2 -> {
                            val pair: OrderedComparators = Comparators.lockHolder
                            when (sortOrder.ordinal) {
                                0 -> pair.ascending
                                1 -> pair.descending
                                else -> throw NoWhenBranchMatchedException()
                            } as NodeComparator
                        }

                        3 -> {
                            val pair: ComparatorOptions = Comparators.pathHolder
                            when (sortOrder.ordinal) {
                                0 -> pair.ascending
                                1 -> pair.descending
                                else -> throw NoWhenBranchMatchedException()
                            } as NodeComparator
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                composer.end(false)
                composer.end(false)
                val title = Strings.get(2131886398, composer)
                // The list content is a remembered composable lambda capturing state, config,
                // onOpen and the resolvedNode state that starts the resolve task.
                val content = ComposableLambdas.remember(620322433, ListContent(state, config, onOpen, resolvedNode), composer)
                BrowserDialogs.browser(
                    state.state,
                    viewMode,
                    viewAction as (Any?) -> Boolean,
                    comparator,
                    title,
                    content,
                    composer,
                    196616
                )
                // end(true) closes the column node opened above.
                composer.end(true)
            }
            composer.endRestartGroup()?.block = BrowserRestart(state, config, onOpen, changed, 2)
        }

        // Renders each window in state.windowList in list order, then a box holding the settings
        // content built from state, title, content and context. The skip test is inverted in form:
        // the body runs when any field changed or when the composer cannot skip.
        @JvmStatic
        fun renderTopBarScreen(
            context: CoreContext,
            state: ScreenState,
            title: String,
            content: ComposableBlock,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(2051638148)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(context)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(state)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changed(title)) 256 else 128
            }
            if ((if (changed and 0xc00 == 0) dirty or (if (composer.changedInstance(content)) 2048 else 1024) else dirty) and 0x493 != 1170 ||
                !composer.isSkipping()
            ) {
                composer.startReplaceGroup(-14660857)
                // Walks the list with an explicit cursor. Each window draws itself through
                // renderContent, in list order, before the box.
                val iterator = (state.windowList as StateList).listIterator()
                while (true) {
                    val cursor = iterator as ListCursor
                    if (!cursor.hasNext()) {
                        break
                    }
                    (cursor.next() as Panel).renderContent(composer)
                }
                composer.end(false)
                Primitives.box(
                    ModifierMaterializer.compose(androidx.compose.foundation.layout.c_2.c, LayoutElement(3)),
                    null,
                    false,
                    ComposableLambdas.remember(-1204216082, SettingsContent(state, title, content, context, 0), composer),
                    composer,
                    3072,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = SettingsRestart(context, state, title, content as base.FunctionBase, changed, 0)
        }

        // Forwards every argument unchanged to LazyLayouts.verticalGrid, including the change
        // bits.
        @JvmStatic
        fun verticalGrid(
            columns: GridColumns,
            modifier: UiModifier,
            gridState: GridState,
            contentPadding: ContentPadding,
            reverseLayout: Boolean,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingRule,
            userScrollEnabled: Boolean,
            content: (Any?) -> Unit,
            composer: GroupComposer,
            changed: Int
        ) {
            // foundation's LazyVerticalGrid, which R8 had inlined here with the modifier, reverseLayout, both
            // arrangements, fling and userScrollEnabled at their defaults (the map's default mask)
            LazyLayouts.verticalGrid(
                columns, modifier, gridState, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement,
                flingBehavior, userScrollEnabled, content, composer, changed
            )
        }

        // Hosts a multi-screen flow on a saved navigation host. It starts navigation through a
        // one-time effect, maps the back stack's current route to its screen, and lays out a
        // scaffold, either directly or inside a modal drawer when drawer content is present.
        // drawerContent, startScreen and onRouteChange are resolved between startDefaults and
        // endDefaults. Every route on the back stack must match some screen's typeName.
        @JvmStatic
        fun screenFlow(
            controller: FlowController,
            drawerContent: ((Any?, Any?, Any?) -> Any?)?,
            screens: List<ScreenSpec<*>>,
            startScreen: ScreenSpec<*>?,
            onRouteChange: ((Any?) -> Any?)?,
            onFinish: (Any?) -> Any?,
            onCancel: () -> Any?,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(571169970)
            // drawerContent's field is always set to 0x30, and startScreen's field is set to 0x400
            // when the caller left it blank, so neither argument is compared here.
            var dirty =
                (if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(controller) else composer.changedInstance(controller)) 4 else 2) or changed
                } else {
                    changed
                }) or 0x30
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(screens)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or 0x400
            }
            var dirty2 = (if (changed and 0x6000 == 0) dirty or (if (composer.changedBoolean(false)) 16384 else 8192) else dirty) or 0x30000
            if (0x180000 and changed == 0) {
                dirty2 = dirty2 or if (composer.changedInstance(onFinish)) 1048576 else 524288
            }
            if (0xc00000 and changed == 0) {
                dirty2 = dirty2 or if (composer.changedInstance(onCancel)) 8388608 else 4194304
            }
            var usedDrawer: ((Any?, Any?, Any?) -> Any?)?
            var usedStart: ScreenSpec<*>?
            var usedRouteChange: ((Any?) -> Any?)?
            if (0x492493 and dirty2 == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                usedDrawer = drawerContent
                usedStart = startScreen
                usedRouteChange = onRouteChange
            } else {
                composer.startDefaults()
                val empty = Slots.EMPTY
                val flags: Int
                // Bit 0 of changed with valid defaults keeps the caller's values as given.
                // Otherwise this branch replaces drawerContent with null, startScreen with the
                // first screen, and onRouteChange with a callback remembered without keys,
                // whatever was passed in.
                if (changed and 1 != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    usedDrawer = drawerContent
                    usedStart = startScreen
                    usedRouteChange = onRouteChange
                    flags = dirty2 and 0x1c00.inv()
                } else {
                    usedStart = screens.first()
                    flags = dirty2 and 0x1c00.inv()
                    composer.startReplaceGroup(1387046164)
                    var callback = composer.rememberedValue()
                    if (callback == empty) {
                        callback = DefaultCallback(9)
                        composer.updateRememberedValue(callback)
                    }
                    usedRouteChange = callback as (Any?) -> Unit
                    composer.end(false)
                    usedDrawer = null
                }
                composer.endDefaults()
                // Rejects an empty screen list with IllegalArgumentException.
                if (screens.isEmpty()) {
                    throw IllegalArgumentException("the screens can't be empty")
                }
                // An empty navigator array is copied and passed as rememberSaveable's inputs, so
                // the saved host is keyed only on its position in composition.
                val navigators = arrayOfNulls<RouteNavigator>(0)
                val context = composer.consume(LocalContext) as Context
                val navigatorArgs = Arrays.copyOf(navigators, 0)
                // The saver restores a host using the current context, and the factory builds a
                // fresh host on first composition. The factory is rebuilt when the context
                // instance changes.
                val saverFactory = SaverFactory.instance
                val restore = RestoreLambda(0, context)
                val saver = SaverLambda(saverFactory, 14, restore)
                val contextChanged = composer.changedInstance(context)
                var controllerFactory = composer.rememberedValue()
                if (contextChanged || controllerFactory == empty) {
                    controllerFactory = ControllerFactory(context, 2)
                    composer.updateRememberedValue(controllerFactory)
                }
                val host = Utils.rememberSaveable(navigatorArgs, saver, controllerFactory as () -> Any?, composer, 0, 4) as HostController
                val drawerState = Drawers.rememberState(composer)
                // The coroutine scope is created once, kept in a holder, and passed to the drawer
                // content.
                var scopeSlot = composer.rememberedValue()
                if (scopeSlot == empty) {
                    val createdScope = Effects.createScope(composer)
                    val holder = ScopeHolder(createdScope)
                    composer.updateRememberedValue(holder)
                    scopeSlot = holder
                }
                val scope = (scopeSlot as ScopeHolder).f
                composer.startReplaceGroup(1387056132)
                // The start effect is rebuilt when the host or screens instance changes, or when a
                // flagged field reads as changed. launchedEffect is keyed on Unit, though, so it
                // runs only once per entry into composition.
                val startInvalid = composer.changedInstance(host) or composer.changedInstance(screens) or
                    (flags and 0x70000 == 131072)
                var starter = composer.rememberedValue()
                if (startInvalid || starter == empty) {
                    starter = StartEffect(host, screens, usedRouteChange, null)
                    composer.updateRememberedValue(starter)
                }
                composer.end(false)
                Effects.launchedEffect(starter as (Any?, Any?) -> Any?, composer, Unit)
                composer.startReplaceGroup(1387064730)
                // Remembered without keys, so the navigator keeps the host, onCancel, screens and
                // onFinish from its first composition.
                var navigatorSlot = composer.rememberedValue()
                if (navigatorSlot == empty) {
                    navigatorSlot = FlowNavigator(host, onCancel, screens, onFinish)
                    composer.updateRememberedValue(navigatorSlot)
                }
                val navigator = navigatorSlot as FlowNavigator
                composer.end(false)
                val backStack = host.currentBackStackEntryFlow
                var currentScreen: ScreenSpec<*>? = null
                // Collects the back-stack flow as state with null as its initial value. Until the
                // first entry arrives there is no route, and currentScreen stays null.
                val entry = Effects.collectAsValue(backStack, null, null, composer, 48, 2).value as StackEntry?
                val route = entry?.destination?.route
                // Looks up the screen whose typeName equals the route. A route that matches no
                // screen throws NoSuchElementException.
                if (route != null) {
                    val iterator = screens.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Collection contains no element matching the predicate.")
                        }
                        val candidate = iterator.next()
                        if (candidate.typeName == route) {
                            currentScreen = candidate
                            break
                        }
                    }
                }
                // Without drawer content the scaffold is composed directly. With it, the same
                // scaffold arguments go to DrawerBody inside the modal drawer.
                if (usedDrawer == null) {
                    composer.startReplaceGroup(50877007)
                    flowScaffold(
                        controller, navigator, host, screens, usedStart, currentScreen, composer,
                        flags and 8 or 0x30 or (flags and 0xe) or (flags shl 3 and 0x1c00) or (0x380000 and (flags shl 6))
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(51026768)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    Drawers.modalDrawer(
                        ComposableLambdas.remember(-1356365411, DrawerContent(usedDrawer, scope, drawerState, 2), composer),
                        fill,
                        drawerState,
                        false,
                        0L,
                        ComposableLambdas.remember(
                            -138681096,
                            DrawerBody(controller, navigator, host, screens, usedStart, currentScreen, flags),
                            composer
                        ),
                        composer,
                        196662
                    )
                    composer.end(false)
                }
            }
            // The restart block captures the resolved values rather than the originals, so a rerun
            // sees the defaults already applied.
            composer.endRestartGroup()?.block = FlowRestart(
                controller, usedDrawer, screens, usedStart, usedRouteChange, onFinish, onCancel, changed
            )
        }

        // Composes a scaffold whose top bar, bottom bar, action button and body are remembered
        // composable lambdas. The top bar, action button and body each receive the controller and
        // the navigator; the bottom bar receives the screens and the host; the body also receives
        // the start screen.
        @JvmStatic
        fun flowScaffold(
            controller: FlowController,
            navigator: FlowNavigator,
            host: HostController,
            screens: List<ScreenSpec<*>>,
            startScreen: ScreenSpec<*>?,
            currentScreen: ScreenSpec<*>?,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-884279645)
            var dirty =
                if (changed and 6 == 0) {
                    (if (if (changed and 8 == 0) composer.changed(controller) else composer.changedInstance(controller)) 4 else 2) or changed
                } else {
                    changed
                }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (if (changed and 0x40 == 0) composer.changed(navigator) else composer.changedInstance(navigator)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(host)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changedInstance(screens)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (composer.changed(startScreen)) 16384 else 8192
            }
            if (0x30000 and changed == 0) {
                dirty = dirty or if (composer.changed(currentScreen)) 131072 else 65536
            }
            val flags = if (0x180000 and changed == 0) dirty or (if (composer.changedBoolean(false)) 1048576 else 524288) else dirty
            // The 0x92493 mask, compared with 599186, checks bit 0 and the low bit of all seven
            // fields.
            if (0x92493 and flags == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Scaffolds.scaffold(
                    null,
                    ComposableLambdas.remember(-1009802137, FlowTopBar(currentScreen, controller, navigator, flags), composer),
                    ComposableLambdas.remember(1471372456, FlowBottomBar(screens, currentScreen, host), composer),
                    null,
                    ComposableLambdas.remember(2138754346, FlowActionButton(currentScreen, controller, navigator, flags), composer),
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdas.remember(
                        -1778695182,
                        FlowBody(host, startScreen, screens, controller, navigator, flags),
                        composer
                    ),
                    composer,
                    805331376,
                    489
                )
            }
            composer.endRestartGroup()?.block = ScaffoldRestart(
                controller, navigator, host, screens, startScreen, currentScreen, changed, 0
            )
        }

        // Composes an editor view for a tab inside a movable group keyed by the tab's group, so
        // its remembered state moves with that group. It keeps the editor's reported bounds in
        // state. While a tab is present, it also launches an effect that restarts whenever those
        // bounds change, and registers a disposable effect keyed on the tab.
        @JvmStatic
        fun renderItemList(
            screen: ScreenState,
            tab: Tab?,
            hint: String,
            onAction: Function2<*, *, Any?>,
            readOnly: Boolean,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(689737020)
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(screen)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (if (changed and 0x40 == 0) composer.changed(tab) else composer.changedInstance(tab)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changed(hint)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changedInstance(onAction)) 2048 else 1024
            }
            val flags = if (changed and 0x6000 == 0) dirty or (if (composer.changedBoolean(readOnly)) 16384 else 8192) else dirty
            if (flags and 0x2493 == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Movable groups are matched by key across reorders; with a null tab, the key is
                // null.
                composer.startMovableGroup(920973324, tab?.group)
                composer.startReplaceGroup(920973383)
                val tabBits = flags and 0x70
                // The bounds state is recreated, and so reset to null, whenever the tab reads as
                // changed.
                val boundsInvalid = tabBits == 32 || flags and 0x40 != 0 && composer.changed(tab)
                var boundsSlot = composer.rememberedValue()
                val empty = Slots.EMPTY
                if (boundsInvalid || boundsSlot == empty) {
                    boundsSlot = Effects.mutableValueOf(null, SlotSentinel.structuralPolicy)
                    composer.updateRememberedValue(boundsSlot)
                }
                val boundsState = boundsSlot as MutableValue
                composer.end(false)
                val theme = (screen.contextHolder as CoreContext).rememberNavigator(composer)
                val document = tab?.group
                val panel = tab?.getSelected()
                // When there is no layout snapshot or no pane, the default EditorStyles instance
                // is used.
                val snapshot = (screen.layoutState as ObservableValue).value as LayoutSnapshot?
                val style = (snapshot?.pane ?: EditorStyles.INSTANCE) as app.ui2.Scope
                composer.startReplaceGroup(920989118)
                val tabChanged = tabBits == 32 || flags and 0x40 != 0 && composer.changedInstance(tab)
                var tabAction = composer.rememberedValue()
                if (tabChanged || tabAction == empty) {
                    tabAction = ValueCallback(6, tab)
                    composer.updateRememberedValue(tabAction)
                }
                composer.end(false)
                composer.startReplaceGroup(920999427)
                val callbackInvalid = composer.changedInstance(screen) or
                    (tabBits == 32 || flags and 0x40 != 0 && composer.changedInstance(tab))
                var tabCallback = composer.rememberedValue()
                if (callbackInvalid || tabCallback == empty) {
                    tabCallback = TabCallback(screen, tab, 0)
                    composer.updateRememberedValue(tabCallback)
                }
                composer.end(false)
                composer.startReplaceGroup(921007395)
                val boundsChanged = composer.changed(boundsState)
                var boundsSetter = composer.rememberedValue()
                if (boundsChanged || boundsSetter == empty) {
                    boundsSetter = RectSetter(0, boundsState)
                    composer.updateRememberedValue(boundsSetter)
                }
                composer.end(false)
                // flags shl 9 and 0x1ff0000 moves the hint, onAction and readOnly fields from bits
                // 7-15 to bits 16-24, their positions as editorView's sixth to eighth parameters.
                ScreenParts.editorView(
                    theme, document, screen.windowList as StateList, panel, style, hint, onAction as (Any?, Any?) -> Any?, readOnly,
                    tabAction as (Any?) -> Unit, tabCallback as (Any?) -> Unit,
                    boundsSetter as (Any?, Any?, Any?, Any?) -> Any?, composer, flags shl 9 and 0x1ff0000, 0
                )
                if (tab != null) {
                    val bounds = boundsState.value as RectF?
                    composer.startReplaceGroup(921013096)
                    val effectInvalid = composer.changed(boundsState) or composer.changedInstance(screen) or
                        (tabBits == 32 || flags and 0x40 != 0 && composer.changedInstance(tab))
                    var effect = composer.rememberedValue()
                    if (effectInvalid || effect == empty) {
                        effect = RectEffect(screen, tab, boundsState, null)
                        composer.updateRememberedValue(effect)
                    }
                    composer.end(false)
                    // Keyed on the current bounds value, so each new RectF stored by the setter
                    // cancels the running effect and starts it again.
                    Effects.launchedEffect(effect as (Any?, Any?) -> Any?, composer, bounds)
                    composer.startReplaceGroup(921019622)
                    val disposeInvalid = composer.changedInstance(screen) or
                        (tabBits == 32 || flags and 0x40 != 0 && composer.changedInstance(tab))
                    var dispose = composer.rememberedValue()
                    if (disposeInvalid || dispose == empty) {
                        dispose = TabCallback(screen, tab, 1)
                        composer.updateRememberedValue(dispose)
                    }
                    composer.end(false)
                    // Keyed on tab, so a different tab disposes the previous registration first.
                    Effects.disposableEffect(tab, dispose as (Any?) -> Unit, composer)
                }
                composer.end(false)
            }
            composer.endRestartGroup()?.block = EditorPaneRestart(screen, tab, hint, onAction as (Any?, Any?) -> Any?, readOnly, changed)
        }

        // Waits until every pointer of the current event has been released.
        @JvmStatic
        suspend fun awaitAllUp(scope: InputScope): InputEvent {
            // Checks each new Main-pass event. Releases that were already consumed still count as
            // up, and an event with no changes passes the test at once. The returned event is the
            // one on which the last pointer went up.
            var event = awaitEvent(scope, InputPass.Main)
            while (true) {
                val changes = event.changes as List<*>
                var allUp = true
                for (i in 0 until changes.size) {
                    if (!InputChecks.isUpIgnoringConsumed(changes[i] as InputChange)) {
                        allUp = false
                        break
                    }
                }
                if (allUp) {
                    return event
                }
                event = awaitEvent(scope, InputPass.Main)
            }
        }

        // Counts consecutive presses to choose the selection granularity, starts a selection at
        // the press position, then follows the drag. A press that comes within the double-tap
        // timeout and closer than the touch slop to the previous one extends the count; any other
        // press starts over at 1. One press selects by character, two by word, and three or more
        // by paragraph.
        @JvmStatic
        suspend fun handleSelectionPress(
            scope: InputScope,
            observer: SelectionObserver,
            clicks: ClickCounter,
            event: InputEvent
        ): Any? {
            val previous = clicks.previousDown as InputChange?
            val down = (event.changes as List<*>)[0] as InputChange
            if (previous != null) {
                val elapsed = down.uptimeMillis - previous.uptimeMillis
                val config = clicks.viewConfiguration as ViewConfig
                if (elapsed < config.doubleTapTimeoutMillis) {
                    // The slop is widened by Drags.mouseSlopFactor when the previous press came
                    // from a mouse. The distance measured is between the two press positions.
                    val slop = if (previous.type == androidx.compose.ui.input.pointer.PointerType.Mouse) config.touchSlop * Drags.mouseSlopFactor else config.touchSlop
                    if ((previous.position - down.position).getDistance() < slop) {
                        clicks.clickCount++
                    } else {
                        clicks.clickCount = 1
                    }
                } else {
                    clicks.clickCount = 1
                }
            } else {
                clicks.clickCount = 1
            }
            // Stored on every press, so the next press always compares against this one.
            clicks.previousDown = down
            val first = (event.changes as List<*>)[0] as InputChange
            val count = clicks.clickCount
            // Example: if the second press raised the count to 2, a third press within the timeout
            // and within the slop of it makes 3 and selects by paragraph.
            val mode =
                if (count != 1) {
                    if (count != 2) SelectionModes.byParagraph else SelectionModes.byWord
                } else {
                    SelectionModes.byCharacter
                }
            val position = first.position
            // The observer's onStart (R8 had inlined it here) starts a selection only when the field is
            // enabled, holds text and already has a layout result.
            val started = observer.onStart((position as PackedOffset).packed, mode)
            // If the observer declines to start, the press ends here and no drag is tracked.
            if (!started) {
                return Unit
            }
            val dragged = Drags.drag(scope, first.id, DragUpdate(observer, 18, mode)) as Boolean
            // After a completed drag, the release changes are consumed, so other handlers treat
            // the up as already handled.
            if (dragged) {
                val changes = scope.currentEvent.changes as List<*>
                for (i in 0 until changes.size) {
                    val change = changes[i] as InputChange
                    if (InputChecks.changedToUp(change)) {
                        change.consume()
                    }
                }
            }
            return Unit
        }

        // Waits for the pointer to pass touch slop, then runs a drag that reports to observer. A
        // completed drag ends with onStop; any other outcome ends with onCancel. A null from
        // awaitSlop ends the gesture without any observer call.
        @JvmStatic
        suspend fun handleDragGesture(scope: InputScope, observer: DragObserver, event: InputEvent): Any? {
            // Cancellation of the coroutine calls onCancel before rethrowing. The observer is told
            // even when the gesture is interrupted, and the cancellation still propagates.
            try {
                val down = (event.changes as List<*>).first() as InputChange
                val change = Drags.awaitSlop(scope, down.id) as InputChange? ?: return Unit
                val position = change.position
                val config = scope.viewConfiguration
                val slop = if (down.type == androidx.compose.ui.input.pointer.PointerType.Mouse) config.touchSlop * Drags.mouseSlopFactor else config.touchSlop
                if (!((down.position - position).getDistance() < slop)) {
                    return Unit
                }
                observer.onStart((position as PackedOffset).packed)
                val dragged = Drags.drag(scope, change.id, ObserverCallback(observer, 1)) as Boolean
                if (dragged) {
                    val changes = scope.currentEvent.changes as List<*>
                    for (i in 0 until changes.size) {
                        val current = changes[i] as InputChange
                        if (InputChecks.changedToUp(current)) {
                            current.consume()
                        }
                    }
                    observer.onStop()
                    return Unit
                }
                observer.onCancel()
                return Unit
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Adapts a Deferred into a ListenableFuture: the completion callback forwards the
        // deferred's outcome to the completer. The string returned from the resolver is only a
        // debug label for the future.
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): ListenableFuture<*> {
            return CallbackToFutureAdapter.getFuture<Any?> { completer ->
                deferred.invokeOnCompletion(CompletionCallback(completer, 10, deferred) as (Throwable?) -> Unit)
                "Deferred.asListenableFuture"
            }
        }

        // Reads a Play services task that is already complete without suspending. An exception
        // takes precedence over cancellation; cancellation throws CancellationException with the
        // task in its message; only after both checks is the result returned.
        @JvmStatic
        suspend fun awaitTask(task: GmsTask): Any? {
            if (task.isComplete()) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // kotlinx-coroutines-play-services' await: resumes on the thread that completes the task.
            return task.await()
        }

        // Suspends until the queued HTTP call completes, with the callback resuming the
        // continuation. Cancelling the coroutine invokes the same callback. A call may be started
        // only once: a second attempt throws IllegalStateException from inside the suspend block.
        @JvmStatic
        suspend fun awaitResponse(call: RealHttpCall): Any? {
            return suspendCancellableCoroutine { continuation ->
                val callback = IndexedCallback(call, 2, continuation)
                if (!call.executed.compareAndSet(false, true)) {
                    throw IllegalStateException("Already Executed")
                }
                // Records a stack trace tagged with the response-body close hint and keeps it on
                // the call.
                call.callStackTrace = PlatformInfo.get().getStackTraceForCloseable("response.body().close()")
                val dispatcher: CallDispatcher = call.client.dispatcher
                val asyncCall = QueuedCall(call, callback)
                // All queue changes happen under the dispatcher's lock; promoteAndExecute runs
                // only after the lock is released.
                synchronized(dispatcher) {
                    (dispatcher.readyCalls as ArrayDeque<QueuedCall>).add(asyncCall)
                    // Calls to the same host share one per-host counter. Running calls are
                    // searched first, then the ready queue, and the new call adopts the counter of
                    // the first match.
                    val host = (call.request.url as http.Url).host
                    // Reuse the per-host counter of a call to the same host.
                    var existing: QueuedCall? = null
                    for (running in dispatcher.runningCalls as ArrayDeque<QueuedCall>) {
                        if ((running.call.request.url as http.Url).host == host) {
                            existing = running
                            break
                        }
                    }
                    if (existing == null) {
                        for (ready in dispatcher.readyCalls as ArrayDeque<QueuedCall>) {
                            if ((ready.call.request.url as http.Url).host == host) {
                                existing = ready
                                break
                            }
                        }
                    }
                    if (existing != null) {
                        asyncCall.reuseCallsPerHostFrom(existing)
                    }
                }
                // Called outside the lock to move ready calls onward; the new call may begin here.
                dispatcher.promoteAndExecute()
                // Registered after enqueuing, so any cancellation from this point on reaches the
                // callback.
                continuation.invokeOnCancellation(callback as (Throwable?) -> Unit)
            }
        }

        // True when the summed horizontal gaps between consecutive nodes exceed the vertical ones.
        @JvmStatic
        fun isHorizontalLayout(nodes: ArrayList<*>): Boolean {
            // Fewer than two nodes leave no gaps to compare, and the answer is true.
            val size = nodes.size
            if (size < 2) {
                return true
            }
            val gaps: List<PackedOffset>
            if (nodes.size != 0 && nodes.size != 1) {
                // There is one gap per consecutive pair: the absolute x and y differences between
                // their bounds centres, packed into a single offset.
                val collected = ArrayList<PackedOffset>()
                gaps = collected
                var previous: Any? = nodes[0]
                val lastIndex = nodes.lastIndex
                var index = 0
                while (index < lastIndex) {
                    index++
                    val current = nodes[index]
                    val currentNode = current as SemanticsEntry
                    val previousNode = previous as SemanticsEntry
                    val packed = Utils.packOffset(
                        Math.abs(previousNode.boundsInRoot.center.x - currentNode.boundsInRoot.center.x),
                        Math.abs(previousNode.boundsInRoot.center.y - currentNode.boundsInRoot.center.y)
                    )
                    collected.add(PackedOffset(packed))
                    previous = current
                }
            } else {
                gaps = emptyList()
            }
            val total: Long
            if (gaps.size == 1) {
                total = gaps.first().packed
            } else {
                if (gaps.isEmpty()) {
                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                }
                // Gaps are summed component by component. Example: centres (0,0), (10,2) and
                // (20,1) give gaps (10,2) and (10,1), for a total of (20,3); 3 < 20, so the layout
                // counts as horizontal.
                var accumulator = gaps.first()
                val lastIndex = gaps.lastIndex
                if (1 <= lastIndex) {
                    var index = 1
                    while (true) {
                        val next = gaps[index].packed
                        accumulator = PackedOffset(PackedOffset.plus(accumulator.packed, next))
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                total = accumulator.packed
            }
            val horizontal = PackedOffset.x(total)
            // The comparison is strict, so equal totals count as vertical.
            return PackedOffset.y(total) < horizontal
        }

        // Fast cube root approximation refined by two Newton iterations.
        @JvmStatic
        fun cbrt(value: Float): Float {
            // Divides the float's raw bits by three and adds a constant to get a first estimate.
            // It is only a starting point; the refinement steps supply the accuracy.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step computes x - (x - v/x²)/3, which is Newton's update for x³ = v. Example:
            // for v = 8, an estimate of exactly 2 stays 2, since 8/4 = 2.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Maps protocol identifiers to WireProtocol by exact, case-sensitive comparison.
        // "HTTP/1.1" in capitals, like any other unknown name, throws an IOException that names
        // it.
        @JvmStatic
        @Throws(IOException::class)
        fun protocolFromString(name: String): WireProtocol {
            return if (name == "http/1.0") {
                WireProtocol.HTTP_1_0
            } else if (name == "http/1.1") {
                WireProtocol.HTTP_1_1
            } else if (name == "h2_prior_knowledge") {
                WireProtocol.H2_PRIOR_KNOWLEDGE
            } else if (name == "h2") {
                WireProtocol.HTTP_2
            } else if (name == "spdy/3.1") {
                WireProtocol.SPDY_3
            } else {
                if (name != "quic") {
                    throw IOException("Unexpected protocol: $name")
                }
                WireProtocol.QUIC
            }
        }

        // Reads the right edge stored by getLineOffsetInRect, at the odd index just after the
        // character's left edge. Example: offset 12 on a line starting at 10 reads index 5.
        @JvmStatic
        fun rightCoordinate(offset: Int, lineStart: Int, coordinates: FloatArray): Float {
            return coordinates[(offset - lineStart) * 2 + 1]
        }

        // Resolves a theme attribute to a color. A resource reference (non-zero resourceId) is
        // loaded through ContextColors, an inline value uses its data field directly, and an
        // unresolved attribute falls back to defaultColor.
        @JvmStatic
        fun resolveColor(context: Context, attribute: Int, defaultColor: Int): Int {
            val value: TypedValue? = ThemeAttrs.resolve(context, attribute)
            val color: Int? =
                if (value != null) {
                    val resourceId = value.resourceId
                    if (resourceId != 0) ContextColors.getColor(context, resourceId) else value.data
                } else {
                    null
                }
            return color ?: defaultColor
        }

        // Resolves the same way as resolveColor, but without a default. How a missing attribute is
        // handled is left to ThemeAttrs.resolveOrThrow, which also receives the view class's
        // canonical name.
        @JvmStatic
        fun resolveColorOrThrow(view: View, attribute: Int): Int {
            val context = view.context
            val value = ThemeAttrs.resolveOrThrow(attribute, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextColors.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences
        {
            // packageName plus "_preferences", opened in private mode, is the same file the
            // platform's default shared preferences use, so values written either way are shared.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        // Reads the platform's emoji consistency set through reflection, so the code compiles and
        // runs where that class does not exist. Any failure, a null result, or a set holding
        // anything other than IntArray gives an empty set; otherwise the platform's set is
        // returned as-is.
        @JvmStatic
        fun emojiConsistencySet(): Set<IntArray>
        {
            return try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return emptySet()
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return emptySet()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                set as Set<IntArray>
            }
            catch (e: Throwable) {
                // Catches Throwable, so missing classes, missing methods and invocation errors all
                // map to the empty set.
                emptySet()
            }
        }
    }
}
