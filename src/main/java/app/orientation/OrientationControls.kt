@file:JvmName("OrientationControls")

package app.orientation

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material.icons.filled.ViewColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.support.DimensionValue
import app.ui3.Orientation

/**
 * The pane split's controls (editor.callbacks.ActionDispatcher 7 and 8 are their restart blocks).
 * DimensionOption is the separator between two panes: a VERTICAL one stands between row children and is dragged
 * sideways, a HORIZONTAL one between stacked children and is dragged up and down; the drag moves the first pane's
 * size (dp) within the whole. OrientationPicker chooses between the two axes.
 */
@Composable
fun DimensionOption(orientation: Orientation, dimension: DimensionValue) {
    val density = LocalDensity.current
    val sideways = orientation == Orientation.VERTICAL
    val state = rememberDraggableState { delta ->
        val size = dimension.firstSize() + with(density) { delta.toDp().value }
        dimension.value.floatValue = size.coerceIn(0f, dimension.total.floatValue)
    }
    val shape = if (sideways) Modifier.fillMaxHeight().width(6.dp) else Modifier.fillMaxWidth().height(6.dp)
    Box(
        shape.background(MaterialTheme.colorScheme.outlineVariant).draggable(
            state,
            if (sideways) androidx.compose.foundation.gestures.Orientation.Horizontal else androidx.compose.foundation.gestures.Orientation.Vertical,
        )
    )
}

@Composable
fun OrientationPicker(orientation: Orientation, onChange: (Orientation) -> Any?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        for (choice in Orientation.values()) {
            RadioButton(choice == orientation, { onChange(choice) })
            Icon(if (choice == Orientation.HORIZONTAL) Icons.Filled.ViewColumn else Icons.Filled.ViewAgenda, choice.name)
        }
    }
}
