package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.cache.PageEntry
import app.cache.SettingsCache
import app.cache.ViewMode
import app.fileops.FileOperation
import app.storage.FileConfiguration
import app.storage.FileNode2
import app.storage.SelectSingleFileMode
import app.storage.SelectionType
import app.storage.SortOptionsContent
import app.util.FileAction
import com.google.android.gms.internal.measurement.H1_2
import com.qamar.ide.web.R
import dialogs.BrowserDialogs
import dialogs.FileDetailsDialog
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import projectlang.SelectFolderDialog
import widgets.loadedEntries
import app.ui2.ComposeLambda

// ComposeUtils.kt's fileManagerDialogs calls the browser's dialogs with its composer, as compiled code does: these
// draw them in the caller's composition (a composable lambda is a (Composer, Int) function)

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The search; onSearch gets the pattern's Regex. */
internal fun BrowserDialogs.searchDialog(onSearch: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) { searchDialog(onSearch, onDismiss) }

/** A path typed in to go to; onGo gets it. */
internal fun BrowserDialogs.pathDialog(onGo: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) {
        val path = remember { mutableStateOf("") }
        nameDialog(path, android.R.string.ok, onDismiss) { onGo(path.value) }
    }

/** A file's name over its path. */
internal fun BrowserDialogs.detailsDialog(file: File, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) { FileDetailsDialog(file, onDismiss) }

/** A folder to go to, picked in the browser from file (the project folder picker's dialog); onPick gets it. */
internal fun BrowserDialogs.fileDialog(file: File, config: FileConfiguration, onPick: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) {
        SelectFolderDialog(SelectSingleFileMode(SelectionType.DIR), file.path, "", file, config, { onPick(it); true }, { onDismiss() })
    }

/** The sort field and order (app.storage.SortOptionsContent draws their choices); onChange gets both (SortField, SortOrder). */
internal fun BrowserDialogs.sortDialog(config: FileConfiguration, onChange: (Any?, Any?) -> Any?, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) {
        val field = remember { mutableStateOf(config.sortBy) }
        val order = remember { mutableStateOf(config.sortOrder) }
        @Suppress("UNCHECKED_CAST")
        val options = SortOptionsContent(field, order, 1) as (Composer, Int) -> Unit
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton({ onChange(field.value, order.value); onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
            text = { options(currentComposer, 0) },
        )
    }

/** The view mode: app.ui2.ScreenLambda kind 3 draws its three choices, a pick goes to onPick and closes. */
internal fun BrowserDialogs.viewDialog(config: FileConfiguration, onPick: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) {
        @Suppress("UNCHECKED_CAST")
        val modes = app.ui2.ScreenLambda(onPick, onDismiss, config, 3) as (Composer, Int) -> Unit
        AlertDialog(onDismissRequest = onDismiss, confirmButton = {}, text = { modes(currentComposer, 0) })
    }

/** The files to delete, asked before: confirm deletes them and calls onConfirm; both close it (onDismiss). */
internal fun BrowserDialogs.pendingItemsDialog(items: List<*>, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    draw(composer) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton({
                    FileOperation.create(FileAction.DELETE, items.map { it as File }, null).start(context)
                    onConfirm()
                    onDismiss()
                }) { Text(stringResource(R.string.delete_file)) }
            },
            dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
            text = { Column { items.forEach { Text((it as File).name) } } },
        )
    }

/**
 * The browser list over its listing (the state's SettingsCache and scope): SettingsCache's filteredContent lists the
 * folder through the filter and comparator (and draws the status panel, a search's); the loaded pages, or while a
 * search runs its matches, are drawn by app.ui2.ComposeLambda kind 4, the placeholder for an empty list, else each entry
 * by content in the view mode.
 */
@Suppress("UNCHECKED_CAST")
internal fun BrowserDialogs.browser(listing: H1_2<*, *>, viewMode: ViewMode, filter: (Any?) -> Boolean, comparator: Comparator<*>,
    placeholder: String, content: Any, composer: Composer, changed: Int) =
    draw(composer) {
        val cache = listing.f as SettingsCache
        val nodeFilter = filter as (FileNode2) -> Boolean
        val order = comparator as Comparator<FileNode2>
        cache.filteredContent(nodeFilter, order)
        // a search's matches (its status panel's items), filtered and sorted, in the place of the folder's entries
        val status = cache.getStatus()
        val pages = if (status != null) status.items.filter(nodeFilter).sortedWith(order).map { PageEntry(it, persistentListOf(), 0, false) }.toImmutableList()
            else loadedEntries((cache.settingsState as MutableState<*>).value)
        if (pages != null) {
            val items = rememberComposableLambda(0, true, ComposeLambda(placeholder, viewMode, listing, content as ComposableLambda))
            items(pages, currentComposer, 0)
        }
    }
