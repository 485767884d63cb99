package app.dialogs;

import android.content.Context;
import android.widget.Toast;

import app.cursor.TextEditorUtils;
import app.text.EditorView;
import app.text2.EditableSpanned;
import app.text2.TextLinesKt;

/** The editor's go-to-line dialog (a number field): its confirm action. */
public final class EditorDialogs {
    /** Puts the cursor at the start of the typed line (1-based); a number out of range is reported. */
    public static void show(Context context, EditorView view, V.Y_2 lineState) {
        EditableSpanned text = view.text;
        int line;
        try {
            line = Integer.parseInt(((String) lineState.getValue()).trim());
        } catch (NumberFormatException e) {
            line = 0;
        }
        if (line < 1 || line > TextLinesKt.countLines(text)) {
            Toast.makeText(context, String.valueOf(lineState.getValue()), Toast.LENGTH_SHORT).show();
            return;
        }
        int offset = 0;
        for (int i = 1; i < line; i++) {
            offset = TextLinesKt.lineEndOf(offset, text);
        }
        TextEditorUtils.setCursor(text, offset);
        view.requestFocus();
    }
}
