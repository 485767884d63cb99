/*
 * Hooks a span implements to hear about its text. applyChanges and markAttached take only the
 * text. The other methods take another span being edited or inserted, with its start, end and
 * flags; adjustForReplace receives both the old and the new values.
 */
package app.richtext;

import app.text2.EditableSpanned;

public interface SpanListener2 {
    void applyChanges(EditableSpanned text, boolean warn);

    void markAttached(EditableSpanned text, boolean warn);

    void adjustForEdit(EditableSpanned text, AbstractSpan span, int oldStart, int oldEnd, int oldFlags, boolean warn);

    void adjustForReplace(EditableSpanned text, AbstractSpan span, int oldStart, int oldEnd, int oldFlags,
                          int newStart, int newEnd, int newFlags, boolean warn);

    void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end, int flags, boolean warn);
}
