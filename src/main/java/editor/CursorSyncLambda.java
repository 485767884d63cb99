package editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when the cursor span leaves the text (kind 0, the only one): tells the input method that
 * there is no selection any more, or marks the report pending inside a batch edit.
 */
public final class CursorSyncLambda implements Function0<Unit> {
    public final EditorInputConnection editor;
    public final int kind;
    public final Object text;

    public CursorSyncLambda(EditorInputConnection editor, int kind, Object text) {
        this.editor = editor;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Unit invoke() {
        if (this.editor.batchEditCount == 0) {
            this.editor.inputMethodManager.updateSelection(this.editor.view, -1, -1, -1, -1);
        } else {
            this.editor.selectionChangedPending = true;
        }
        return Unit.INSTANCE;
    }
}
