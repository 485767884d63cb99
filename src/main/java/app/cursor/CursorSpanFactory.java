/*
 * Creates one drawing span for a given context, text and cursor.
 */
package app.cursor;

import app.text.EditorContext;
import app.text2.EditableSpanned;

public interface CursorSpanFactory {
    public CursorSpan2 createSpan(EditorContext context, EditableSpanned editable, Cursor2 state);


}
