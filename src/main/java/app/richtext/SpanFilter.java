/*
 * Single-method interface deciding whether an input event is accepted for a text.
 */
package app.richtext;

import input.InputEvent;
import app.text.EditorContext;
import app.text2.EditableSpanned;

public interface SpanFilter {
    boolean accept(EditorContext context, EditableSpanned text, InputEvent event);
}
