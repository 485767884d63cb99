@file:JvmName("WindowShims")

package shims

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.ui2.RailItem
import app.ui2.Window2
import app.ui2.WindowGroup

/**
 * app.ui.util2.ComposeUtils.WindowNavigationBar (the merged holder's copy of z0's, which stays off the build;
 * app.ui2.DialogContent kind 1, names/10-start.txt): the group's current window's body, keyed by the window, or the
 * group's placeholder while it has none.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun windowBody(group: WindowGroup?, current: Window2?, skipFocus: Boolean) {
    if (current == null) group?.renderPlaceholder(currentComposer)
    else key(current) { current.renderGroupItem(0, currentComposer) }
}

/**
 * z0.ComposeUtils.WindowTabContent's line under the tabs (u7.l_2.c, names/80-window.txt: an own composable R8 put in
 * that holder), in the app theme's outline colour.
 */
@Composable
fun tabsDivider(theme: RailItem, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, color = theme.icon.outlineVariant)
}
