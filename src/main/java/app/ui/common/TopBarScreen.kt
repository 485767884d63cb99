package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.LeftPageSource
import app.ui2.RailGroupState
import app.ui2.Window2
import app.ui2.WindowScope
import app.window.WindowGroupController
import com.daltalin.core.AppContextWrapper

/**
 * The screen of a project's windows (WindowStore.renderContent draws it through the holder name
 * ComposeUtils.renderTopBarScreen): the rail of window groups, and the active group's selected
 * window, its top bar and pane; a group without windows shows the app title and its placeholder.
 */
object TopBarScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderTopBarScreen(context: AppContextWrapper, controller: WindowGroupController, title: String, navigationIcon: Any) {
        @Suppress("UNCHECKED_CAST")
        val navigation = navigationIcon as Function2<Composer, Int, Unit>
        val groups = (controller.groupMap as Map<*, *>).values.map { it as RailGroupState }.sortedBy { it.group }
        val active = WindowGroupController.findActiveGroup(controller, LeftPageSource.INSTANCE) ?: groups.firstOrNull()
        Row(Modifier.fillMaxSize()) {
            NavigationRail(Modifier.testTag("window_groups")) {
                for (state in groups) {
                    val selected = state === active
                    NavigationRailItem(
                        selected = selected,
                        onClick = { controller.showGroup(state.group) },
                        icon = {
                            val icon = state.group.icon
                            Icon(if (selected) icon.selectedIcon else icon.unselectedIcon, state.group.name)
                        },
                    )
                }
            }
            Column(Modifier.fillMaxSize()) {
                val window: Window2? = active?.getSelected()
                if (window == null) {
                    TopAppBar(title = { Text(title) }, navigationIcon = { navigation(currentComposer, 0) }, modifier = Modifier.testTag("top_bar"))
                    Box(Modifier.fillMaxSize()) { active?.group?.renderPlaceholder(currentComposer) }
                } else {
                    val windows = (controller.windowList as List<*>).filter { (it as Window2).group == window.group }
                    val scope = remember(window.group) { WindowScope(windows, null, null) }
                    val actions = rememberComposableLambda(1407425393, true) { _: RowScope, c: Composer, _: Int ->
                        window.renderToolbar(scope, c, 0)
                    }
                    Box(Modifier.fillMaxWidth().testTag("top_bar")) {
                        window.onEvent(scope, navigation as functions.Function2, actions, currentComposer, 0)
                    }
                    Box(Modifier.weight(1f).fillMaxWidth()) { window.renderPane(currentComposer) }
                }
            }
        }
    }
}
