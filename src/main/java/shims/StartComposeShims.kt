@file:JvmName("StartComposeShims")

package shims

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.StateHolder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * compose.material.DividerKt.Divider (ScreenLambda, names/10-start.txt): R8's copy of the divider took its
 * defaults as constants (flags, thickness and color bits); the divider with the library's defaults.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun divider(modifier: Modifier, flags: Int, mask: Int, changed: Int, changed1: Int, thickness: Long, color: Long) {
    HorizontalDivider(modifier)
}

/**
 * AppRoot (WindowPanel case 6 calls it under app.util.AppUtils, which does not hold it): the launcher's root draws
 * its content, and once that is shown reports it (onShown: the activity stops loading).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun appRoot(activity: Activity, onShown: () -> Any?, content: Function2<Composer, Int, Any?>) {
    content(currentComposer, 0)
    LaunchedEffect(activity) { onShown() }
}

/**
 * app.settings.EditorSettings.iconButton (a merged holder; ComposeContent kind 14, the terminal's top bar): the
 * overflow menu, an icon button that opens a menu whose content gets the menu's StateHolder (its expanded state,
 * which an entry closes). [offset] is the menu's offset R8 kept (0).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun overflowMenu(icon: ImageVector, contentDescription: String, offset: Float = 0f, content: Any) {
    val expanded = remember { mutableStateOf(false) }
    val holder = remember { StateHolder(expanded) }
    Box {
        IconButton(onClick = { expanded.value = true }) { Icon(icon, contentDescription) }
        DropdownMenu(expanded.value, { expanded.value = false }) {
            (content as Function3<Any?, Composer, Int, Any?>)(holder, currentComposer, 0)
        }
    }
}
