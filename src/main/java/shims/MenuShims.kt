@file:JvmName("MenuShims")

package shims

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui3.MenuEntry
import app.ui3.MenuGroup
import app.ui3.MenuItem2
import app.ui3.NodeRoute

/**
 * app.ui.support.ComposeHelpers' menuItem and subMenu (names/10-start.txt): ComposeHelpers.kt's actionItem,
 * submenuItem and registerEntry with app.ui3.NodeRoute as the menu scope and MenuItem2/MenuGroup as the entries
 * that app.ui3.FilterDropdownMenuContent draws. The icon slots are the callers' composable lambdas of (Composer, Int).
 * The route is the functions' receiver, as in those extension functions: the callers' default masks count from the text.
 */
@Composable
fun NodeRoute.menuItem(
    text: String,
    icon: Function2<Any?, Any?, Any?>?,
    trailingIcon: Function2<Any?, Any?, Any?>? = null,
    order: Int = 0,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    registerEntry(this, MenuItem2(text, icon, trailingIcon, enabled, onClick, path, order), null)
}

/** menuItem with its text as a string resource (app.ui2.ComposeContent kind 5). */
@Composable
fun NodeRoute.menuItemRes(
    textRes: Int,
    icon: Function2<Any?, Any?, Any?>?,
    trailingIcon: Function2<Any?, Any?, Any?>? = null,
    order: Int = 0,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = menuItem(stringResource(textRes), icon, trailingIcon, order, enabled, onClick)

@Composable
fun NodeRoute.subMenu(textRes: Int, icon: Function2<Any?, Any?, Any?>? = null, order: Int = 0, content: @Composable NodeRoute.() -> Unit) {
    registerEntry(this, MenuGroup(stringResource(textRes), icon, path, order), content)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun registerEntry(route: NodeRoute, entry: MenuEntry, content: (@Composable NodeRoute.() -> Unit)?) {
    // An entry is in the shared list only while composed; a changed entry replaces the old one.
    val entries = route.nodes as MutableList<Any?>
    DisposableEffect(entry) {
        entries.add(entry)
        onDispose { entries.remove(entry) }
    }
    if (content != null) {
        // A submenu's entries are collected under the submenu's path.
        val child = remember { NodeRoute(route.path.add(entry.text), route.nodes) }
        child.content()
    }
}
