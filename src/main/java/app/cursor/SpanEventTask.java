package app.cursor;

import app.text2.EditableSpanned;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Task keyed by the cursor's current-line span (Cursor2.layoutWatcher): kind 0 after the cursor
 * attached at start..end sets that span over the same range, kind 1 after it detached removes it.
 */
public final class SpanEventTask implements Function0<Unit> {
    public final EditableSpanned text;
    public final Cursor2 cursor;
    public final int start;
    public final int end;
    public final int kind;

    public SpanEventTask(EditableSpanned text, Cursor2 cursor, int start, int end, int i) {
        this.text = text;
        this.cursor = cursor;
        this.start = start;
        this.end = end;
        this.kind = i;
    }

    @Override
    public final Unit invoke() {
        CursorSpan4 span = this.cursor.layoutWatcher;
        if (this.kind == 0) {
            this.text.setSpan(span, this.start, this.end, 0);
        } else if (this.text.getSpanInfo(span) != null) {
            this.text.removeSpan(span);
        }
        return Unit.INSTANCE;
    }
}
