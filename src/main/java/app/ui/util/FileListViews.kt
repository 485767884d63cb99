package app.ui.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cache.PageEntry
import app.cache.SettingsRequest
import app.cache.ViewMode
import app.storage.FileNode2
import kotlinx.collections.immutable.ImmutableList

/*
 * The file list's three views (app.ui2.ComposeLambda kind 4 calls them as FileManagerUi.showMenuItem,
 * showPlaceholder and showContextItem by the view mode; written from that call, no file holds them): the listed
 * entries (SettingsCache.collectPages) of the request shown, each drawn by the item template with the view mode,
 * its node, children, depth, whether it is open and its width (ComposeUtils.kt's item content).
 */

// A composable lambda's own eight-argument invoke: its arity check refuses the cast to Function8
private fun template(itemTemplate: ComposableLambda): (ViewMode, FileNode2, Any?, Int, Boolean, Dp, Composer, Int) -> Any? =
    { m, n, c, d, e, w, k, b -> itemTemplate.invoke(m, n, c, d, e, w, k, b) }

/** Icons: a grid of cells 96 wide. */
@Composable
fun FileIconsView(request: SettingsRequest, items: ImmutableList<*>, itemTemplate: ComposableLambda) = key(request.owner.key) {
    LazyVerticalGrid(GridCells.Adaptive(96.dp), Modifier.fillMaxSize()) {
        items(items.map { it as PageEntry }) { e -> template(itemTemplate)(ViewMode.ICONS, e.owner, e.children, e.depth, e.expanded, 96.dp, currentComposer, 0) }
    }
}

/** Tree: a column of every entry at its depth. */
@Composable
fun FileTreeView(request: SettingsRequest, items: ImmutableList<*>, itemTemplate: ComposableLambda) = column(ViewMode.TREE, request, items, itemTemplate)

/** List: a column of the entries. */
@Composable
fun FileListView(request: SettingsRequest, items: ImmutableList<*>, itemTemplate: ComposableLambda) = column(ViewMode.LIST, request, items, itemTemplate)

/** The tree and list views: a column of the entries, each drawn in the view mode with no width of its own. */
@Composable
private fun column(mode: ViewMode, request: SettingsRequest, items: ImmutableList<*>, itemTemplate: ComposableLambda) = key(request.owner.key) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(items.map { it as PageEntry }) { e -> template(itemTemplate)(mode, e.owner, e.children, e.depth, e.expanded, 0.dp, currentComposer, 0) }
    }
}
