package app.ui4

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.spans.DeferredAction
import app.text.EditorView
import app.text2.EditableSpannable
import markdown.AutoCompleteItems
import markdown.AutoCompleteState
import markdown.AutoCompletionEngine

/**
 * The completion popup of an editor's text: while the text's completion state is visible, its filtered
 * completions (each row drawn by the item, CompletionFilter.onCommit); the state is the one the text's
 * completion engine set over it (after the language effects of the window set the engine).
 */
@Composable
fun CompletionHost(view: EditorView?, text: EditableSpannable) {
    var state by remember(text) { mutableStateOf<AutoCompleteState?>(null) }
    LaunchedEffect(text) { state = text.getLastSpan(AutoCompleteState::class.java) as AutoCompleteState? }
    val completion = state ?: return
    val engine = completion.engine.value as AutoCompletionEngine?
    val items = completion.filteredItems.value as List<*>
    if (view != null && engine != null && completion.visible.value as Boolean && items.isNotEmpty()) {
        CompletionPopup(view, text, engine, items, remember(completion) { DeferredAction(10, completion) as () -> Unit })
    }
}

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
