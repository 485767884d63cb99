package app.browser.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui3.StateHolder

// The small controls the browser window's top bar and console card draw (shims.BrowserShims hands
// the R8-merged calls of BrowserWindow and WindowSlotLambda to them).

/** An icon button; the description is its content description. */
@Composable
fun BrowserIconButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(description)) {
        Icon(icon, contentDescription = description)
    }
}

/** An icon button that opens a menu of the given width; content gets the menu's StateHolder (state false closes it). */
@Composable
fun BrowserOverflowButton(icon: ImageVector, description: String, width: Int, content: ComposableLambda) {
    val expanded = remember { mutableStateOf(false) }
    val holder = remember { StateHolder(expanded) }
    Box {
        IconButton(onClick = { expanded.value = true }, modifier = Modifier.testTag(description)) {
            Icon(icon, contentDescription = description)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, modifier = Modifier.width(width.dp)) {
            content.invoke(holder, currentComposer, 0)
        }
    }
}

/** A centred line of text where a list is empty; a color of 0 (unset) takes the theme's. */
@Composable
fun BrowserPlaceholderText(text: String, color: Long) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        textAlign = TextAlign.Center,
    )
}
