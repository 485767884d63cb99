package app.ui.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.ui2.EditorView
import app.ui2.FrameLayoutUpdater
import app.ui2.FullscreenSlotEffect
import app.ui2.RectSetter
import app.ui2.Scope
import app.ui2.LeftPageSource
import app.ui2.SlotSelection
import app.ui2.RailGroupState
import app.ui2.Window2
import app.ui3.WindowSizeClass2
import app.window.WindowGroupController
import kotlinx.coroutines.CoroutineScope
import com.daltalin.core.AppContextWrapper
import workspace.RectEffect

/**
 * The screen of a project's windows (WindowStore.renderContent draws it through the holder name
 * ComposeUtils.renderTopBarScreen): the rail of window groups, and the active group's pane (renderItemList).
 */
object TopBarScreen {
    /** The width and height classes (600/840 and 480/900 dp), as the frame's layout takes them. */
    private fun sizeClass(width: Float, height: Float): WindowSizeClass2 {
        val w = if (width < 600) 0 else if (width < 840) 1 else 2
        val h = if (height < 480) 0 else if (height < 900) 1 else 2
        return WindowSizeClass2.entries[w * 3 + h]
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun renderTopBarScreen(context: AppContextWrapper, controller: WindowGroupController, title: String, navigationIcon: Any) {
        @Suppress("UNCHECKED_CAST")
        val navigation = navigationIcon as Function2<Composer, Int, Unit>
        val groups = (controller.groupMap as Map<*, *>).values.map { it as RailGroupState }.sortedBy { it.group }
        val active = WindowGroupController.findActiveGroup(controller, LeftPageSource.INSTANCE) ?: groups.firstOrNull()
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // the frame's layout (FrameLayoutUpdater: the groups shown, attached and configured by every service),
            // again whenever the size or a group's last-shown stamp changes
            val size = sizeClass(maxWidth.value, maxHeight.value)
            val stamps = groups.map { it.offsetState.longValue }
            LaunchedEffect(size, stamps) {
                @Suppress("UNCHECKED_CAST")
                (FrameLayoutUpdater(size, controller, false, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
        // a pane in fullscreen (FullscreenSlotEffect's slot) replaces the whole frame, as app.ui2.ComposeLambda draws it
        val expanded = (controller.layoutState as MutableState<*>).value as SlotSelection?
        if (expanded != null) renderItemList(controller, expanded.railGroup, title, navigation, false)
        else Row(Modifier.fillMaxSize()) {
            NavigationRail(Modifier.testTag("window_groups")) {
                for (state in groups) {
                    val selected = state === active
                    NavigationRailItem(
                        selected = selected,
                        onClick = { controller.showGroup(state.group) },
                        icon = {
                            val icon = state.group.icon
                            Icon(if (selected) icon.selectedIcon else icon.unselectedIcon, androidx.compose.ui.res.stringResource(state.group.id))
                        },
                    )
                }
            }
            if (active != null) renderItemList(controller, active, title, navigation, false)
            else TopAppBar(title = { Text(title) }, navigationIcon = { navigation(currentComposer, 0) }, modifier = Modifier.testTag("top_bar"))
        }
    }

    /**
     * A pane of the window screen (ComposeUtils.renderItemList; ContentLambda is its restart block): the group's
     * windows in z0's scaffold (its top bar with the windows' tabs, the selected window's body), as the left-out
     * ComposeUtils.kt's renderItemList passes them. [split] marks a pane beside others (the split layouts).
     */
    @JvmStatic
    @Composable
    fun renderItemList(controller: WindowGroupController, state: RailGroupState, title: String, navigationIcon: Any, split: Boolean) {
        // the window mode, as ComposeUtils.kt's renderItemList passes it: the fullscreen slot's pane, else the plain mode;
        // a mode the scaffold sends goes to the slot (FullscreenSlotEffect)
        val mode = ((controller.layoutState as MutableState<*>).value as SlotSelection?)?.pane ?: EditorView.INSTANCE
        val changeMode = remember(controller, state) { FullscreenSlotEffect(controller, state, 0) }
        // the scaffold's bounds in the window (RectSetter kind 0)
        val bounds = remember(state) { mutableStateOf<RectF?>(null) }
        @Suppress("UNCHECKED_CAST")
        z0.ComposeUtils.WindowGroupScaffold(
            (controller.contextHolder as AppContextWrapper).rememberNavigator(currentComposer), state.group,
            controller.windowList as List<*>, state.getSelected(), mode as Scope, title, navigationIcon as Function2<Any?, Any?, Any?>, split,
            { window: Any? -> state.setSelected(window as Window2?) },
            changeMode,
            RectSetter(0, bounds), currentComposer, 0, 0,
        )
        // the bounds effect, again for each bounds value, and the pane's dispose, as renderItemList runs them
        val boundsEffect = remember(bounds, controller, state) { RectEffect(controller, state, bounds, null) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(bounds.value, block = boundsEffect as suspend CoroutineScope.() -> Unit)
        val dispose = remember(controller, state) { FullscreenSlotEffect(controller, state, 1) }
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(state, effect = dispose as DisposableEffectScope.() -> DisposableEffectResult)
    }
}
