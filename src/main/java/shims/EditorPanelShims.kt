@file:JvmName("EditorPanelShims")

package shims

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browser.compose.BrowserIconButton
import app.editor2.EditorActionCallback
import app.text.EditorView
import com.daltalin.editor.EditorWindow

// The editor menu's glue, which no file of the tree holds: the overflow menu beside the top bar actions, the
// go-to-line bar (app.editor2.EditorToolbarContent kind 2's EditorMenus.EditorMenuItem; its confirm is editor.TaskRunner
// kind 8's dialog action) and the window's close button. The find and replace bars (kinds 0 and 1) are
// app/editor3/EditorHelpers.kt's FindDialog and ReplaceDialog.

/**
 * The editor's overflow menu beside its top bar actions (EditorWindow.Content): ComposeContent kind 5's entries (save,
 * undo, redo, find, replace, go to line, the mode, editor settings) and the settings dialog its last entry opens.
 */
@Composable
fun editorMenu(window: EditorWindow) {
    val dialogVisible = remember { mutableStateOf(false) }
    app.ui.support.ComposeHelpers.IconMenuButton(Icons.Filled.MoreVert, stringResource(2131886178)) {
        app.ui2.ComposeContent(window, 5, dialogVisible).invoke(this, currentComposer, 0)
    }
    if (dialogVisible.value) languageprefs.EditorDialog(window.context) { dialogVisible.value = false }
}

@Composable
fun lineBar(editor: EditorView, onDismissRequest: () -> Unit) {
    val context = LocalContext.current
    val line = remember { mutableStateOf("") }
    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 5.dp)) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(line.value, { line.value = it }, Modifier.weight(1f), singleLine = true,
                label = { Text(context.getString(2131886172)) })
            IconButton(onClick = { app.dialogs.EditorDialogs.show(context, editor, line) }) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
            }
            IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Done, null) }
        }
    }
}

/**
 * The editor window's close button (EditorWindow.renderCloseButton, as the other version's EditorWindow.kt draws it): while
 * the text has changes that auto save does not write, it asks first; confirmed, EditorActionCallback kind 2 closes.
 */
@Composable
fun closeButton(window: EditorWindow) {
    val context = LocalContext.current
    val asking = remember { mutableStateOf(false) }
    BrowserIconButton(Icons.Filled.Close, context.getString(2131886126), {
        if (window.hasUnwrittenChanges()) asking.value = true else window.close()
    })
    if (asking.value) AlertDialog(
        onDismissRequest = { asking.value = false },
        confirmButton = { TextButton({ asking.value = false; EditorActionCallback(window, 2).invoke() }) { Text(context.getString(android.R.string.ok)) } },
        dismissButton = { TextButton({ asking.value = false }) { Text(context.getString(android.R.string.cancel)) } },
        text = { Text(context.getString(2131886516)) },
    )
}

