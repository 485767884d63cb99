/*
 * Base for spans that draw a cursor: each subclass returns the Cursor2 it belongs to and paints it
 * on a canvas using the given settings.
 */
package app.cursor;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import editor.CanvasRenderer;

public abstract class CursorSpan2 extends AbstractSpan implements FormatterHost {
    public final int priority = 7;

    public CursorSpan2( ) {
        super();
    }
    public abstract Cursor2 getCursor();
    public abstract void draw(CanvasRenderer canvas, CursorSettings drawn);

    @Override
    public int getKind() {
        return priority;
    }
}
