package widgets

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.cache.PageEntry
import app.state.LoadedPages
import app.ui3.StateHolder
import kotlinx.collections.immutable.ImmutableList

/** An entry of an overflow menu whose open flag the holder keeps (ComposeHelpers' render*Item): a click closes the menu, then acts. */
@Suppress("UNCHECKED_CAST")
@Composable
fun StateHolder.menuItem(text: @Composable () -> Unit, onClick: Function0<*>, leadingIcon: (@Composable () -> Unit)?) {
    DropdownMenuItem(text = text, leadingIcon = leadingIcon, onClick = {
        (state as MutableState<Boolean>).value = false
        onClick()
    })
}

/** A toolbar's icon button (ComposeHelpers' IconMenuButton and render*Action). */
@Composable
fun toolbarButton(icon: ImageVector, contentDescription: String, onClick: Function0<*>) {
    IconButton(onClick = { onClick() }) { Icon(icon, contentDescription) }
}

/** The listed entries of the file tree once loaded (SettingsCache's settingsState, LoadedPages), null before. */
fun loadedEntries(state: Any?): ImmutableList<PageEntry>? = (state as? LoadedPages)?.pages
