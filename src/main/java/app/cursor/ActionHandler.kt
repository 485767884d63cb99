/*
 * Packs many small callbacks into one function class: type picks a branch, and arg1 and arg2 are
 * cast to whatever that branch needs, with the invoke argument as the per-call input. Branches
 * either act for side effects, or return a Boolean test result or an object the caller keeps, such
 * as a CleanupAction or Disposer. The constructor casts nothing, so arguments that don't fit their
 * branch fail with a ClassCastException only when invoked.
 */
package app.cursor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.spans.DirtyMark
import app.spans.FilterPredicate
import app.spans.RuleMarkerTracker
import app.text2.Editable
import app.text2.EditableSpannable
import app.text2.LayoutItem
import app.ui3.MenuEntry
import app.ui3.NodeRoute
import app.ui3.NodePath
import app.ui3.PathNode
import app.ui3.ScreenNavigator
import app.ui3.StateHolder
import app.ui3.KeyProvider
import app.ui3.ItemContent
import app.indent.IndentEndSpan
import app.indent.IndentSpan
import app.indent.IndentController
import app.editor2.EditorSettingsReceiver
import app.ui.support.ComposeHelpers
import app.ui.support.DimensionValue
import app.ui.common.ComposeUtils
import app.subscription.BillingPeriod
import app.subscription.SubscriptionViewModel
import app.cache.CacheEntry
import app.cache.ViewMode
import app.storage.FileConfiguration
import app.storage.FileNode2
import app.storage.FileNode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.MutableLiveData
import app.storage.FileWatcher
import app.terminal.ui.SettingsScreen
import app.util3.ScopeHolder
import app.util3.Registration
import app.util3.ActiveRegistration
import app.pages.Disposer
import app.highlight.WatchHandle
import app.util.SelectionHelper as RangeUtils
import app.richtext.TextBuilder
import app.richtext.TextStyle
import app.grid.ItemSpec
import app.grid.ItemSource
import com.daltalin.browser.BrowserWindow
import editor.DispatchLambda
import editor.SpanProcessor
import editor.callbacks.CleanupAction
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel

// Lambda bodies selected by type, each using the two captured arguments.
class ActionHandler(val arg1:Any?,val type: Int,val arg2:Any?): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(type){
            0->{
                val editable = value as Editable
                val cursor = arg1 as Cursor
                val list = arg2 as ArrayList<LayoutItem>
                if (cursor.hasSelection()) {
                    for (region in cursor.selections) {
                        // Existing spans are reused in order, one per selection region, and a new
                        // CursorSpan is made only once the list runs out; three old items and two
                        // regions reuse the first two and leave one.
                        val spanItem = if (list.isEmpty()) null else list.removeAt(0)
                        editable.setSpan(
                            spanItem?.span ?: CursorSpan(cursor), region.start, RangeUtils.endOf(region), 0
                        )
                    }
                }
                // What is left in the list was not reused, so its spans are detached; with no
                // selection every span in the list is removed.
                for (span in list) {
                    editable.removeSpan(span.span)
                }
            }
            1->{
                val tracker = arg1 as RuleMarkerTracker
                // The scope is cancelled before this tracker's DirtyMark spans are removed and the
                // registry's results are removed.
                tracker.scope.cancel()
                val editable = arg2 as Editable
                val filter = DispatchLambda(1,tracker)
                val toRemove = editable.getAllSpans(DirtyMark::class.java).filter { span ->
                    filter.invoke(span) as Boolean
                }.toList()
                for (mark in toRemove) {
                    editable.removeSpan(mark)
                }
                return tracker.registry.results.removeAll { SpanProcessor(editable, 1).invoke(it) as Boolean }
            }
            2->{
                (value as TextBuilder).append(arg1 as String,arg2 as TextStyle)
            }
            3->{
                val scope = value as LazyListScope
                // The same list supplies the count, the keys and the item content, so indexes line
                // up across all three.
                val items = arg1 as List<*>
                scope.p0(
                    items.size,
                    null,
                    KeyProvider(0,items),
                    composableLambdaInstance(-632812321, true, ItemContent(items,arg2 as (Any?)-> Any?,0))
                )
            }
            4-> {
                val node = arg1 as MenuEntry
                val group = node.group
                val parent = arg2 as NodeRoute
                // The node must belong to this route's path; a mismatch throws before anything is
                // added, leaving the list untouched.
                if (group!=parent.path){
                    throw AssertionError("The node has an invalid path")
                }
                (parent.nodes as MutableList<Any?>).add(node)
                return CleanupAction(parent,9,node)
            }
            5-> {
                val path = arg1 as NodePath
                val nodes = path.nodes
                val state = arg2 as MutableState<*>
                (nodes as MutableList<Any?>).add(
                    state.value as PathNode
                )
                return CleanupAction(path, 11, state)
            }
            6-> {
                val px = (arg1 as c1.c_2).i0(value as Float)
                val slot = arg2 as DimensionValue
                val progress = slot.value as MutableFloatState
                val oldValue = progress.floatValue
                val dim = slot.total.floatValue
                // The converted distance is added as a percentage of the total: 50 over a total of
                // 200 adds 25, so 30 becomes 55, while -400 gives -170 and is clamped to 0.
                progress.floatValue =
                    (px / dim * 100 + oldValue).coerceIn(
                        0f,
                        100f
                    )
            }
            7->{
                val mode = value as ViewMode
                // Only the view mode changes in the copy, and the result goes to the caller's
                // callback rather than back into arg2.
                val config = FileConfiguration.copy(arg2 as FileConfiguration, mode, null, null, null, null, 0xFE)
                (arg1 as ((FileConfiguration) -> Unit))(config)
            }
            8-> {
                val node = value as FileNode2
                // Directories go to the file callback; any other node, including a FileNode that
                // is not a directory, becomes the selected state.
                if (node is FileNode && node.isDirectory) {
                    val file = node.file
                    (arg1 as ((File) -> Unit))(file)
                }  else {
                    (arg2 as MutableState<FileNode2>).value = node
                }
            }
            9-> {
                val file = (arg1 as FileNode).file
                val r = arg2 as () -> Unit
                val observer = WatchHandle(r,file)
                // started is set only after startWatching returns, so if starting throws the
                // handle stays unstarted.
                if (observer.started) {
                    throw IllegalStateException("The FileObserver is already started")
                }
                (observer.observer as FileWatcher).startWatching()
                observer.started = true
                return Disposer(5, observer)
            }
            10->{
                val scope = value as LazyGridScope
                val completed = ArrayList<Any?>()
                for (entry in arg1 as Iterable<*>) {
                    // Only CacheEntry items with state 0 are kept; anything else in the source,
                    // including other types, is skipped.
                    if (entry is CacheEntry && entry.state == 0) {
                        completed.add(entry)
                    }
                }
                val filter = FilterPredicate(17)
                val size = completed.size
                // Key, content type and content all read the filtered list, so a grid index means
                // the same entry in each.
                val key = ItemSpec(filter,20,completed)
                val contentType = ItemSource(3,completed)
                val content = composableLambdaInstance(699646206, true, ItemContent(completed,arg2 as d0.b_2,1))
                scope.items(size, key, null, contentType) { index -> content.invoke(this, index, currentComposer, 0) }
            }

            11-> {
                val desktopMode = value as Boolean
                val window = arg1 as BrowserWindow
                window.webViewHolder.setDesktopMode(desktopMode)
                (window.desktopMode as MutableState<Any?>).value = desktopMode

                window.webViewHolder.webView.apply {
                    clearCache(false)
                    reload()
                }
                ((arg2 as StateHolder).state as MutableState<Any?>).value = false
            }
            12->{
                val item = value as LayoutItem
                val endSpan = arg1 as IndentEndSpan
                // True only for an item whose span has the same rule as the end span and that ends
                // at or before arg2 starts; an item without an IndentSpan throws.
                return (item.span as IndentSpan).rule == endSpan.rule && item.end <= (arg2 as LayoutItem).start
            }
            13-> {
                // Only ever clears the flag, so a caller that starts it at true learns afterwards
                // whether every visited index held whitespace.
                if (!ComposeHelpers.isWhitespaceOrSpace((arg1 as IndentController).text[value as Int])) {
                    (arg2 as Ref.BooleanRef).element = false
                }
            }
            14-> {
                // The list entry at the chosen index is truncated to Int, so 12.5 is stored as 12;
                // the !! throws if no preferences object is returned.
                ComposeUtils.getAppPreferences((arg1 as EditorSettingsReceiver).context)!!.edit().putInt("com.daltalin.editor.pref.font_size",(arg2 as List<Number>)[value as Int].toInt()).apply()
            }

            15->{
                val i = value as Int
                val pos = arg1 as EditableSpannable
                // The cursor offset is read before the insert and set back to the same index after
                // it, so a cursor at i stays in front of the new tag, such as </div> for div.
                val range = TextEditorUtils.toOffsetOrNull(pos)
                pos.insert(i, "</" + arg2 as String + ">")
                if (range != null) {
                    TextEditorUtils.setCursor(pos, range.index)
                } else {
                    TextEditorUtils.updateSelection(pos,null)
                }
            }

            16-> {
                val enabled = value as Boolean
                val content = (arg1 as ScopeHolder).host
                val r: Registration = arg2 as Registration
                // Registration happens in both states; when disabled its task is cancelled right
                // after, and a Registration that is not an ActiveRegistration throws there.
                content.register(r)
                if (!enabled) {
                    (r as ActiveRegistration).task.cancel()
                }
            }

            17-> {
                ((arg1 as SubscriptionViewModel).selectedProduct as MutableLiveData<Any?>).value = value as BillingPeriod
                (arg2 as ScreenNavigator).navigateToNext(true)
            }

            18-> {
                // Same rule as the font-size branch: the number at the index is truncated to Int
                // and stored under the text size key.
                ComposeUtils.getAppPreferences((arg1 as SettingsScreen).context)!!.edit().putInt("com.daltalin.terminal.pref.text_size",(arg2 as List<Number>)[value as Int].toInt()).apply()
            }

            else->{
                val item = value as LayoutItem
                // Any type outside 0 to 18 lands here: item 5..10 with bounds 7 and 9 gives true,
                // with 4 and 9 gives false.
                return item.start <= (arg1 as Ref.IntRef).element && (arg2 as Ref.IntRef).element <= item.end
            }
        }
        return Unit
    }

}
