package app.ui4

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.text.EditorView
import app.text2.EditableSpannable
import markdown.AutoCompleteItems
import markdown.AutoCompletionEngine

/** The popup of the completions: AutoCompleteItems' rows, a chosen one replaces what was typed since the trigger. */
@Composable
fun CompletionPopup(view: EditorView, text: EditableSpannable, engine: AutoCompletionEngine, items: List<*>, onDismiss: () -> Unit) {
    Popup(alignment = Alignment.TopStart, onDismissRequest = onDismiss) {
        Surface(shadowElevation = 4.dp, color = MaterialTheme.colorScheme.surfaceContainer) {
            LazyColumn(Modifier.widthIn(max = 320.dp).heightIn(max = 240.dp)) {
                // each row is AutoCompleteItems': the item's own content, a click applies it (ObjectTask kind 1)
                val rows = AutoCompleteItems(items, engine, text, onDismiss)
                items(items.size) { index -> rows.invoke(this, index, currentComposer, 0) }
            }
        }
    }
}
