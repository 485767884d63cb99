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
 * the selected one while selected, and its label: always in the full rail, only while selected in the semi one (the
 * Compact bar setting), never in the compact one.
 */
@Composable
fun railItem(scope: RailScope, icon: RailIcon, label: String, selected: Boolean, onClick: Function0<*>) {
    NavigationRailItem(
        selected = selected,
        onClick = { onClick() },
        icon = { Icon(if (selected) icon.selectedIcon else icon.unselectedIcon, contentDescription = label) },
        label = if (scope.mode == RailMode.COMPACT || scope.mode == RailMode.SEMI && !selected) null else ({ Text(label) }),
    )
}
