package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** The top bars' actions: an icon button, and an icon button that opens a menu. */
object ActionWidgets {
    /** An icon button; text describes the icon (an ImageVector, under any of its names in the Java callers). */
    @JvmStatic
    @Composable
    fun iconAction(
        icon: Any,
        text: String,
        modifier: Modifier? = null,
        enabled: Boolean? = null,
        colors: IconButtonColors? = null,
        onClick: () -> Any?,
    ) {
        IconButton({ onClick() }, modifier ?: Modifier, enabled ?: true, colors ?: IconButtonDefaults.iconButtonColors()) {
            Icon(icon as ImageVector, text)
        }
    }

    /** An icon button whose click opens a drop-down menu with content; the menu is offset by offsetX. */
    @JvmStatic
    @Composable
    fun menuAction(icon: Any, text: String, offsetX: Float = 0f, content: @Composable ColumnScope.() -> Any?) {
        var expanded by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { expanded = true }) { Icon(icon as ImageVector, text) }
            DropdownMenu(expanded, onDismissRequest = { expanded = false }, offset = DpOffset(offsetX.dp, 0.dp)) { content() }
        }
    }
}
