package app.editor

import app.cursor.TextEditorUtils
import app.text2.EditableSpanned
import app.text2.TextIndex

/** Selects start..end of the text (packed indexes; app.ui3.TaskRunner kind 7), moving the view along when [track]. */
fun selectRange(text: EditableSpanned, start: TextIndex, end: TextIndex, track: Boolean) {
    TextEditorUtils.setSelection(text, start.index, end.index, track)
}
