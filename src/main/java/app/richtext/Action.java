/*
 * Base of an undo step: it gives its text and a step that reverses it.
 */
package app.richtext;

import app.text2.EditableSpanned;

public abstract class Action {
    public abstract EditableSpanned getText();

    public abstract Action reverse();
}
