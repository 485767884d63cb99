@file:JvmName("FileComposeShims")

package shims

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * controls.EditorSettingsKt.ToolbarItem (an R8-merged composable of the file window's toolbar): an icon button drawn
 * as the row's other actions are, its text the button's label shown on a long press (defaults: the mask of the
 * arguments left out, all given here).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.toolbarItem(icon: Function2<Composer, Int, Any?>, onClick: () -> Unit, modifier: Any?, text: Function2<Composer, Int, Any?>, colors: Any?, selected: Boolean, defaults: Int) {
    TooltipBox(TooltipDefaults.rememberPlainTooltipPositionProvider(), { PlainTooltip { text(currentComposer, 0) } }, rememberTooltipState()) {
        IconButton(onClick) { icon(currentComposer, 0) }
    }
}


/** constraints.ConstraintUtils.selectionColor: a selected file row's background, the scheme's secondary container. */
fun selectionColor(scheme: androidx.compose.material3.ColorScheme, composer: Composer): Long = scheme.secondaryContainer.value.toLong()
