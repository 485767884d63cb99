@file:JvmName("DispatchShims")

package shims

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The composables whose restart blocks editor.callbacks.ActionDispatcher cases 2, 3 and 11 hold, which no file
// of the tree has; written from their names and arguments (nothing builds those kinds yet).

/** EditorSettingsKt.ClickableItem: an item that runs the click, with its interaction source. */
@Composable
fun clickableItem(onClick: () -> Unit, interactions: MutableInteractionSource) =
    Box(Modifier.clickable(interactions, null, onClick = onClick))

/** EditorSettingsKt.IconLabel: an icon and its label. */
@Composable
fun iconLabel(icon: ImageVector, label: String) = Row { Icon(icon, null); Text(label) }

/** FileManagerUi.ScrollContainer: the content in a column scrolled by the state. */
@Composable
fun scrollContainer(state: ScrollState, content: @Composable () -> Unit) = Column(Modifier.verticalScroll(state)) { content() }
