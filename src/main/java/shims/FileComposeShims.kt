@file:JvmName("FileComposeShims")

package shims

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * controls.EditorSettingsKt.ToolbarItem (an R8-merged composable of the file window's toolbar): the item's icon and
 * text in a clickable row (defaults: the mask of the arguments left out, all given here).
 */
@Composable
fun RowScope.toolbarItem(icon: Function2<Composer, Int, Any?>, onClick: () -> Unit, modifier: Any?, text: Function2<Composer, Int, Any?>, colors: Any?, selected: Boolean, defaults: Int) {
    Row(Modifier.clickable(onClick = onClick).padding(8.dp)) {
        icon(currentComposer, 0)
        Row(Modifier.padding(start = 8.dp)) { text(currentComposer, 0) }
    }
}

/**
 * app.ui.support.ComposeHelpers.renderClickableText (R8-merged): ComposeHelpers.kt's actionItem, an entry of the menu
 * (route) with its icon, trailing icon, order, enabled and click; bit 16 of the defaults mask leaves it enabled.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderClickableText(route: Any?, text: String, icon: Function2<Composer, Int, Any?>, summary: Any?, maxLines: Int, enabled: Boolean, onClick: () -> Unit, defaults: Int) {
    (route as app.ui3.NodeRoute).menuItem(text, icon as Function2<Any?, Any?, Any?>?, summary as Function2<Any?, Any?, Any?>?, maxLines, enabled || defaults and 16 != 0, onClick)
}

// app.ui.support.ComposeHelpers.toFileList: the files of the file browser's selection (ViewModelAction's copy and cut).
fun toFileList(state: app.storage.EditorState): java.util.ArrayList<java.io.File> = java.util.ArrayList(state.getSelection().map { java.io.File(it) })

// ---- the file window's overflow menu (app.ui3.ComposeContentLambda case 1) under the names of app.ui.support.ComposeHelpers
// (ComposeHelpers.kt's bodies over its FileBrowserState, here over app.storage.EditorState). Its FileStateAction kinds
// are app.storage.ViewModelAction's cases: both number copy 9 and cut 10.

/** A menu entry: a click closes the menu, then acts. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun fileMenuItem(menu: app.ui3.StateHolder, label: String, onClick: () -> Unit) {
    androidx.compose.material3.DropdownMenuItem(text = { androidx.compose.material3.Text(label) }, onClick = {
        (menu.state as androidx.compose.runtime.MutableState<Boolean>).value = false
        onClick()
    })
}

/** An entry running the state's action of that kind. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun stateItem(menu: app.ui3.StateHolder, state: app.storage.EditorState, label: Int, kind: Int) {
    val action = androidx.compose.runtime.remember(state) { app.storage.ViewModelAction(state, kind) as () -> Any? }
    fileMenuItem(menu, androidx.compose.ui.res.stringResource(label)) { action() }
}

@Composable
fun renderCopyOption(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_copy_option, 0)

@Composable
fun renderDeleteItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_delete, 1)

@Composable
fun renderPasteItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_paste, 2)

@Composable
fun renderKeyItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_key, 3)

@Composable
fun renderOpenItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_open, 4)

/** Shown while files wait to be pasted. */
@Composable
fun renderStatusRow(menu: app.ui3.StateHolder, state: app.storage.EditorState) {
    if (state.paste.value != null) stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_status, 5)
}

/** Shown while a node waits to be opened. */
@Composable
fun renderWrapItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) {
    if (state.pendingNode.value != null) stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_wrap, 6)
}

@Composable
fun renderRedoItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_redo, 7)

@Composable
fun renderSelectItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) = stateItem(menu, state, com.qamar.ide.web.R.string.file_menu_select, 8)

/** Each storage root, opened in the browser. */
@Composable
fun renderStorageVolumes(menu: app.ui3.StateHolder, state: app.storage.EditorState) {
    for (volume in app.editor3.rememberStorageRoots()) {
        fileMenuItem(menu, volume.name) { state.openNode(FileShims.createFileInfo(volume.dir)) }
    }
}

/** Shown while some listed entries are not selected: selects them too. */
@Composable
fun renderMissingFilesItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) {
    val listed = state.state.f.loadState.value ?: return
    if (state.getSelection().size < listed.size) {
        fileMenuItem(menu, androidx.compose.ui.res.stringResource(com.qamar.ide.web.R.string.file_menu_missing_files)) {
            state.selection.value = state.getSelection().addAll(listed.map { it.getPath() })
        }
    }
}

/** With one file selected: opens it through the browser's open handler. */
@Composable
fun renderSingleFileItem(menu: app.ui3.StateHolder, state: app.storage.EditorState) {
    val path = state.getSelection().singleOrNull() ?: return
    val node = state.state.f.loadState.value?.firstOrNull { it.getPath() == path } ?: return
    if (!node.isDirectory()) {
        fileMenuItem(menu, androidx.compose.ui.res.stringResource(com.qamar.ide.web.R.string.file_menu_single_file)) { state.state.f.openHandler(node) }
    }
}
