package app.layers;

import app.text.EditorContext;
import app.text.Renderer;
import app.text2.EditableSpanned;

import editor.CanvasRenderer;

/**
 * SpanVisitor's default visitSpanEnd, which R8 moved out of the interface; the cursor spans that
 * keep it call it. A line's foreground: nothing is drawn.
 */
public final class SpanLayers {
    public static void drawSpanLayers(EditorContext context, EditableSpanned text, Renderer renderer, CanvasRenderer canvas) {
    }
}
