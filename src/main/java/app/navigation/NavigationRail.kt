@file:JvmName("NavigationRailKt")

package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui2.RailIcon
import app.ui2.RailMode
import app.ui2.RailScope

/**
 * One destination of the window rail (ComposeContentLambda, ContentLambda's restart block): its icon,
 * the selected one while selected, and its label, which the compact rail leaves out.
 */
@Composable
fun railItem(scope: RailScope, icon: RailIcon, label: String, selected: Boolean, onClick: Function0<*>) {
    NavigationRailItem(
        selected = selected,
        onClick = { onClick() },
        icon = { Icon(if (selected) icon.selectedIcon else icon.unselectedIcon, contentDescription = label) },
        label = if (scope.mode == RailMode.COMPACT) null else ({ Text(label) }),
    )
}
