/*
 * Four callbacks for a pass over a text with a CanvasRenderer. visitBegin and visitEnd take the
 * whole text, while visitSpan and visitSpanEnd also take a Renderer node.
 */
package app.richtext;

import app.text.EditorContext;
import app.text.Renderer;
import app.text2.EditableSpanned;
import editor.CanvasRenderer;

public interface SpanVisitor extends SpanCategory {
    void visitBegin(EditorContext ctx, EditableSpanned list, CanvasRenderer ev);

    void visitSpan(EditorContext ctx, EditableSpanned query, Renderer node, CanvasRenderer kitchen);

    void visitSpanEnd(EditorContext arg00, EditableSpanned arg01, Renderer arg02, CanvasRenderer arg03);

    void visitEnd(EditorContext arg00, EditableSpanned arg01, CanvasRenderer arg02);
}
