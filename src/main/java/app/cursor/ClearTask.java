package app.cursor;

import app.text.EditorContext;
import app.text2.EditableSpanned;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tasks of Cursor2.onClear: kind 0 (keyed by the cursor's tag) redraws the editor view without the
 * cursor, kind 1 (run silently) takes the cursor's current-line span off the text.
 */
public final class ClearTask implements Function0<Unit> {
    public final EditableSpanned text;
    public final Cursor2 cursor;
    public final int kind;

    public ClearTask(EditableSpanned text, Cursor2 cursor, int i) {
        this.text = text;
        this.cursor = cursor;
        this.kind = i;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 0) {
            EditorContext context = (EditorContext) this.cursor.contextDelegate.getValue(this.cursor, Cursor2.$$delegatedProperties[0]);
            if (context != null && context.editor != null) {
                context.editor.invalidate();
            }
        } else if (this.text.getSpanInfo(this.cursor.layoutWatcher) != null) {
            this.text.removeSpan(this.cursor.layoutWatcher);
        }
        return Unit.INSTANCE;
    }
}
