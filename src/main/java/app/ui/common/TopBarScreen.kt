package app.ui.common

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import app.ui2.ComposeLambda
import app.ui2.EditorView
import app.ui2.FullscreenSlotEffect
import app.ui2.RectSetter
import app.ui2.Scope
import app.ui2.SlotSelection
import app.ui2.Window2
import app.ui2.RailGroupState
import app.window.WindowGroupController
import kotlinx.coroutines.CoroutineScope
import com.daltalin.core.AppContextWrapper
import workspace.RectEffect

/**
 * The screen of a project's windows (WindowStore.renderContent draws it through the holder name
 * ComposeUtils.renderTopBarScreen): the frame (app.ui2.ComposeLambda kind 0), and a group's pane (renderItemList).
 */
object TopBarScreen {
    /**
     * The frame's box (as the left-out ComposeUtils.kt's renderTopBarScreen builds it): its content is app.ui2.ComposeLambda
     * kind 0, the frame's layout effect, the active group's panes or the fullscreen pane, and the rail of window groups
     * in the bar mode of the Compact bar setting.
     */
    @JvmStatic
    @Composable
    fun renderTopBarScreen(context: AppContextWrapper, controller: WindowGroupController, title: String, navigationIcon: Any) {
        val frame = remember(controller, title, navigationIcon, context) { ComposeLambda(controller, title, navigationIcon, context, 0) }
        @Suppress("UNCHECKED_CAST")
        BoxWithConstraints(Modifier.fillMaxSize()) { (frame as Any as Function3<Any?, Composer, Int, Any?>)(this, currentComposer, 0) }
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
