@file:JvmName("MenuButtonShims")

package shims

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.res.stringResource
import app.storage.EditorState
import com.qamar.ide.web.R
import java.io.File
import app.ui3.FilterDropdownMenuContent
import app.ui3.NodeRoute
import kotlinx.collections.immutable.persistentListOf

/**
 * app.ui.support.ComposeHelpers.renderIconTitleDialog (names/10-start.txt): ComposeHelpers.kt's IconMenuButton and
 * NestedDropdownMenu, its content given an app.ui3.NodeRoute scope and drawn by app.ui3.FilterDropdownMenuContent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderIconTitleDialog(icon: ImageVector, contentDescription: String, content: @Composable NodeRoute.() -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    val entries = remember { mutableStateListOf<Any?>() }
    val route = remember { NodeRoute(persistentListOf<Any?>(), entries) }
    Column {
        IconButton(onClick = { expanded.value = true }) { Icon(icon, contentDescription) }
        // Content composes on every pass, even while collapsed, so the entries already exist when the menu opens.
        route.content()
        // The open submenu is reset whenever the menu is shown or hidden.
        val openPath = remember(expanded.value) { mutableStateOf<Any?>(null) }
        val dismiss = { expanded.value = false }
        DropdownMenu(expanded = expanded.value, onDismissRequest = dismiss, modifier = Modifier.width(200.dp)) {
            (FilterDropdownMenuContent(expanded.value, entries, openPath, dismiss) as Function3<Any?, Any?, Any?, Any?>)
                .invoke(this, currentComposer, 0)
        }
    }
}

/**
 * app.ui.support.ComposeHelpers.fileToolbar, also named renderFileActions (ComposeContent kinds 7 and 12, DialogContent
 * kind 2): a file window's "New" button, its menu filled by [newContent] with the folder shown (the window's new-file
 * entries: app.filemanager.plugins.ActionDispatcher kinds 0/1, app.util3.ProjectActions). [flag] is the second
 * argument R8 kept (false at every call).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun fileToolbar(state: EditorState, flag: Boolean, newContent: Any) {
    val folder = File(state.getCurrentNode().getPath())
    renderIconTitleDialog(Icons.Filled.Add, stringResource(R.string.action_new)) {
        // a composable lambda (its arity check would refuse the cast to Function4) or a plain four-argument one
        if (newContent is androidx.compose.runtime.internal.ComposableLambda) newContent.invoke(this, folder, currentComposer, 0)
        else (newContent as Function4<Any?, Any?, Any?, Any?, Any?>)(this, folder, currentComposer, 0)
    }
}
