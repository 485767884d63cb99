package app.lists

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.cache.ItemCache

/**
 * The items of a list (app.ui2.ComposeContent kind 3, the only caller, passes kind 5): the content, given the
 * list's box scope, as its one item.
 */
class ListItems(
    @JvmField val browser: ItemCache,
    @JvmField val content: ComposableLambda,
    @JvmField val scope: BoxWithConstraintsScope,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item { content.invoke(scope, currentComposer, 0) }
    }
}
