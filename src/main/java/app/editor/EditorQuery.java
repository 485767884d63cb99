package app.editor;

import app.cursor.TextEditorUtils;
import app.text2.EditableSpanned;
import app.text2.TextIndex;

import java.util.concurrent.Callable;

/**
 * A read of the editor's text run on the owner thread (app.ui3.TaskRunner kind 6, through ThreadAssert.run):
 * kind 2 the caret offset, -1 without a caret.
 */
public final class EditorQuery implements Callable {
    public final EditableSpanned text;
    public final int kind;

    public EditorQuery(EditableSpanned text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        TextIndex caret = TextEditorUtils.toOffsetOrNull(this.text);
        return caret == null ? -1 : TextIndex.absoluteIndex(caret.index);
    }
}
