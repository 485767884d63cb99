@file:JvmName("FileComposeShims")

package shims

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * controls.EditorSettingsKt.ToolbarItem (an R8-merged composable of the file window's toolbar): the item's icon and
 * text in a clickable row (defaults: the mask of the arguments left out, all given here).
 */
@Composable
fun RowScope.toolbarItem(icon: Function2<Composer, Int, Any?>, onClick: () -> Unit, modifier: Any?, text: Function2<Composer, Int, Any?>, colors: Any?, selected: Boolean, defaults: Int) {
    Row(Modifier.clickable(onClick = onClick).padding(8.dp)) {
        icon(currentComposer, 0)
        Row(Modifier.padding(start = 8.dp)) { text(currentComposer, 0) }
    }
}


/** constraints.ConstraintUtils.selectionColor: a selected file row's background, the scheme's secondary container. */
fun selectionColor(scheme: androidx.compose.material3.ColorScheme, composer: Composer): Long = scheme.secondaryContainer.value.toLong()
