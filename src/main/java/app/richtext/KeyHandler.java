/*
 * Hook for a key event on editable text; UndoManager returns true when it handles the key.
 */
package app.richtext;

import app.text.EditorContext;
import app.text2.EditableSpanned;
import app.text2.KeyEvent2;

public interface KeyHandler {
   boolean handleKeyEvent(EditorContext context, EditableSpanned text, KeyEvent2 event);
}
