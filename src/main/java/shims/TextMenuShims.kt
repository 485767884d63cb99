@file:JvmName("TextMenuShims")

package shims

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.KeyboardTab
import androidx.compose.material.icons.automirrored.filled.LastPage
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.FirstPage
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.cursor.CursorCommand
import app.cursor.TextEditorUtils
import app.editor.settings.EditorSettingsKt
import app.text2.EditableSpannable
import com.daltalin.core.AppContextWrapper
import com.qamar.ide.web.R

/**
 * app.util.AppUtils.showTextMenu (app/util/AppUtils.java stays off the build; app.ui3.ComposeContentLambda case 5 and
 * editor.callbacks.ActionDispatcher): the editor's key bar, AppUtils.java's body. Undo, redo, the four cursor moves,
 * line start and end and tab run the text's CursorCommand of that id (5 to 13); then a button for each character of
 * the editor's extra keys setting, typed at the cursor.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun showTextMenu(context: AppContextWrapper, editor: EditableSpannable) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
        keyButton(editor, 5, Icons.AutoMirrored.Filled.Undo, R.string.editor_undo)
        keyButton(editor, 6, Icons.AutoMirrored.Filled.Redo, R.string.editor_redo)
        keyButton(editor, 7, Icons.AutoMirrored.Filled.KeyboardArrowLeft, R.string.keys_left)
        keyButton(editor, 8, Icons.AutoMirrored.Filled.KeyboardArrowRight, R.string.keys_right)
        keyButton(editor, 9, Icons.Filled.KeyboardArrowUp, R.string.keys_up)
        keyButton(editor, 10, Icons.Filled.KeyboardArrowDown, R.string.keys_down)
        keyButton(editor, 11, Icons.Filled.FirstPage, R.string.keys_line_start)
        keyButton(editor, 12, Icons.AutoMirrored.Filled.LastPage, R.string.keys_line_end)
        keyButton(editor, 13, Icons.AutoMirrored.Filled.KeyboardTab, R.string.keys_tab)
        for (ch in EditorSettingsKt.getSpacedText(currentComposer)) {
            if (app.ui.support.CharRules.isIgnored(ch)) continue
            TextButton(onClick = { TextEditorUtils.insertAtCursor(editor, ch.toString()) }) { Text(ch.toString()) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun keyButton(editor: EditableSpannable, id: Int, icon: ImageVector, label: Int) {
    val command = remember(editor) { CursorCommand(editor, id) as () -> Any? }
    IconButton(onClick = { command() }) { Icon(icon, stringResource(label)) }
}
