@file:JvmName("RailContentKt")

package app.filemanager.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.RailIcon
import app.ui2.RailMode
import app.ui2.RailScope

/**
 * The window rail (FileManagerUtils.applyBarMode): the bar under the frame's panes (app.ui2.ComposeLambda kind 0 puts
 * it last in its column), whose items are drawn in a RailScope of the bar mode, which decides whether they show their
 * labels (NavigationRailKt.railItem).
 */
@Composable
fun RailContent(mode: RailMode, content: Function3<RailScope, Composer, Int, Any?>) {
    NavigationBar(Modifier.testTag("window_groups")) { content(RailScope(mode), currentComposer, 0) }
}

/** A rail item's icon (FileManagerUtils.renderDialogRailItem): the selected icon while selected or pressed. */
@Composable
fun DialogRailItem(icon: RailIcon, selected: Boolean, interactionSource: MutableInteractionSource) {
    val pressed by interactionSource.collectIsPressedAsState()
    Icon(if (selected || pressed) icon.selectedIcon else icon.unselectedIcon, null)
}
