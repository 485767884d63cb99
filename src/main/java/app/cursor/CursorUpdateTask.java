package app.cursor;

import app.text.EditorContext;
import app.util.SelectionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tasks Cursor2 queues after a change: kind 0 after a tracked move (the editor view redraws at its
 * focus index), kind 1 after the selection ranges were rebuilt (the editor view redraws them),
 * kind 2 after a user's edit (the caret shows again, its blink starting over).
 */
public final class CursorUpdateTask implements Function0<Unit> {
    public final Cursor2 cursor;
    public final int kind;

    public CursorUpdateTask(Cursor2 cursor, int i) {
        this.cursor = cursor;
        this.kind = i;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 2) {
            this.cursor.lastMoveTime = SelectionHelper.now();
            return Unit.INSTANCE;
        }
        EditorContext context = (EditorContext) this.cursor.contextDelegate.getValue(this.cursor, Cursor2.$$delegatedProperties[0]);
        if (context != null && context.editor != null) {
            context.editor.invalidate();
        }
        return Unit.INSTANCE;
    }
}
