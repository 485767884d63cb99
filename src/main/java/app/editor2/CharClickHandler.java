package app.editor2;

import app.cursor.TextEditorUtils;
import app.text2.EditableSpannable;

/** A key bar button's click (app.util.AppUtils.showTextMenu): types its character at the cursor. */
public final class CharClickHandler implements L6.a_2 {
    public final EditableSpannable editor;
    public final char ch;

    public CharClickHandler(EditableSpannable editor, char ch) {
        this.editor = editor;
        this.ch = ch;
    }

    @Override
    public final Object c() {
        TextEditorUtils.insertAtCursor(this.editor, String.valueOf(this.ch));
        return x6.n_2.a;
    }
}
