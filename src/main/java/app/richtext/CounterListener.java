/*
 * Edit callbacks; BreakCounter needs onInsert before and onReplace after each change.
 */
package app.richtext;

import app.text2.EditableSpannable;

public interface CounterListener {
    void onInsert(EditableSpannable text, int start, int oldLength, int newLength);

    void onRemove(EditableSpannable text);

    void onReplace(EditableSpannable text, int start, int oldLength, int newLength);
}
