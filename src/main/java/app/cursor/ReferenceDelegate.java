package app.cursor;

import app.text2.EditableSpanned;
import kotlin.reflect.KProperty;

/**
 * Lazy getter of the EditorContext a cursor's text is shown in (kind 2, Cursor2.context): the
 * context of the text's CursorSpan3, or null while no editor shows the text. The holder keeps it
 * once found.
 */
public final class ReferenceDelegate {
    public final int kind;
    public final M6.x_2 holder;
    public final EditableSpanned text;

    public ReferenceDelegate(M6.x_2 objectRef, EditableSpanned editableSpanned, int i) {
        this.kind = i;
        this.holder = objectRef;
        this.text = editableSpanned;
    }

    public final Object getValue(Object obj, KProperty property) {
        if (this.holder.f == null) {
            CursorSpan3 span = (CursorSpan3) this.text.getLastSpan(CursorSpan3.class);
            if (span != null) {
                this.holder.f = span.context;
            }
        }
        return this.holder.f;
    }
}
