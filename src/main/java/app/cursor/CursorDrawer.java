/*
 * Draws a blinking vertical caret for one Cursor2 and keeps that cursor tracked when the engine
 * reports a size change. The constructor takes the text from the cursor, the engine from the
 * context and a BlockRendererController span from the text, and prepares a 2 dp stroke. onAttach
 * registers the drawer as a size listener on the engine and onClear removes it, so the two calls
 * must be paired to keep the listener list balanced. Both onSizeChanged and draw act only when the
 * engine's active renderer is a TextRenderer over this same text. Both find the renderer holding
 * the cursor's anchor offset through the controller.
 */
package app.cursor;

import android.graphics.Canvas;
import android.graphics.Paint;

import editor.CanvasRenderer;
import editor.ClipboardSupport;

import app.render.ColorValue;
import graphics.Point;
import graphics.StrokeStyle;

import app.text.BlockRendererController;
import app.text.EditorContext;
import app.text.OnSizeChangedListener;
import app.text.Renderer;
import app.text.RenderingEngine;
import app.text.TextRenderer;

import support.ChoiceDialog;

import app.text2.EditableSpanned;

import units.Clock;
import units.DimensionUnit;

import java.util.ArrayList;
import java.util.Iterator;

public final class CursorDrawer extends CursorSpan2 implements OnSizeChangedListener {
    public final EditorContext context;
    public final Cursor2 cursor;
    public final EditableSpanned text;
    public final RenderingEngine layout;
    public final BlockRendererController spanProvider;
    public final StrokeStyle cursorPaint;

    public CursorDrawer(EditorContext editorContext, Cursor2 cursor2) {
        this.context = editorContext;
        this.cursor = cursor2;
        EditableSpanned editableSpanned = cursor2.text;
        this.text = editableSpanned;
        this.layout = editorContext.engine;
        // The text must already carry a BlockRendererController span when the drawer is built; the
        // last such span is used.
        Object lastSpan = editableSpanned.getLastSpan(BlockRendererController.class);
        M6.k_2.c(lastSpan);
        this.spanProvider = (BlockRendererController) lastSpan;
        StrokeStyle strokeStyle = new StrokeStyle();
        DimensionUnit dimensionUnit = DimensionUnit.DP;
        DimensionUnit dimensionUnit2 = DimensionUnit.PX;
        ClipboardSupport clipboardSupport = editorContext.clipboard;
        // The caret width is 2 dp, converted to pixels once here. The StrokeStyle is reused, and
        // only its color changes on each draw.
        strokeStyle.width = ChoiceDialog.toPixels(clipboardSupport.context, 2.0f, dimensionUnit, dimensionUnit2);
        this.cursorPaint = strokeStyle;
    }

    @Override
    public final void onSizeChanged(int i, int i2) {
        Renderer activeSpan = this.layout.activeSpan;
        if (activeSpan == null) {
            return;
        }
        if (activeSpan instanceof TextRenderer) {
            TextRenderer textRenderer = (TextRenderer) activeSpan;
            if (textRenderer.text == this.text) {
                int anchorOffset = this.cursor.anchorOffset();
                Renderer findRenderer = this.spanProvider.findRenderer(anchorOffset);
                TextRenderer textRenderer2 = findRenderer instanceof TextRenderer ? (TextRenderer) findRenderer : null;
                if (textRenderer2 == null) {
                    return;
                }
                // Only the cursor's horizontal position and the renderer's line index are tested.
                // selectionStart and selectionEnd serve as origins, and the new width and height
                // serve as extents.
                int i3 = (int) textRenderer2.getCursorPoint(anchorOffset).x;
                int lineIndex = textRenderer2.getLineIndex();
                RenderingEngine renderingEngine2 = this.context.engine;
                int i4 = renderingEngine2.selectionStart;
                int i5 = renderingEngine2.selectionEnd;
                // Keep the cursor tracked while it lies inside the visible area
                if (i4 <= i3 && i3 <= i4 + i && i5 <= lineIndex && lineIndex <= i5 + i2) {
                    this.cursor.trackMove();
                }
            }
        }
    }

    @Override
    public final void onAttach(EditableSpanned editableSpanned, int i, int i2, int i3, boolean z) {
        // Adds this drawer to the engine's listener list. Attaching twice adds two entries.
        this.context.engine.addListener(this);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final void onClear(EditableSpanned editableSpanned) {
        // Removes only the first entry identical to this drawer and then stops, leaving other
        // listeners in place.
        ArrayList arrayList = this.context.engine.listeners;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            OnSizeChangedListener listener = (OnSizeChangedListener) it.next();
            if (listener == this) {
                it.remove();
                break;
            }
        }
    }

    @Override
    public final Cursor2 getCursor() {
        return this.cursor;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with identity equals, since equal drawers are the same object.
        return -719114021;
    }

    @Override
    public final void draw(CanvasRenderer canvasRenderer, CursorSettings cursorSettings) {
        EditorContext editorContext = this.context;
        if (editorContext.isDisposed()) {
            return;
        }
        // Blink only once the cursor has been idle for a while
        if (Clock.now() - this.cursor.lastMoveTime > 500L && Clock.now() % 1400 < 700L) {
            return;
        }
        int anchorOffset = this.cursor.anchorOffset();
        Renderer renderer2 = this.layout.activeSpan;
        TextRenderer activeText = renderer2 instanceof TextRenderer ? (TextRenderer) renderer2 : null;
        // Skips drawing unless the active renderer is a TextRenderer showing this cursor's text. A
        // null or non-text renderer also fails this test.
        if ((activeText != null ? activeText.text : null) != this.text) {
            return;
        }
        Renderer findRenderer = this.spanProvider.findRenderer(anchorOffset);
        TextRenderer textRenderer = findRenderer instanceof TextRenderer ? (TextRenderer) findRenderer : null;
        // No caret is drawn when the anchor's renderer is not a TextRenderer or reports itself as
        // not visible.
        if (textRenderer == null || !textRenderer.isVisible()) {
            return;
        }
        Point cursorPoint = textRenderer.getCursorPoint(anchorOffset);
        float xForIndex = textRenderer.height();
        ColorValue colorValue = cursorSettings != null ? cursorSettings.cursorColor : null;
        // Without a configured cursor color, the engine's cursor color is used.
        int i = colorValue != null ? colorValue.value : editorContext.engine.cursorColor;
        StrokeStyle strokeStyle = this.cursorPaint;
        strokeStyle.color = i;
        float f2 = cursorPoint.y;
        // The caret runs from the cursor point's y down by the renderer's height, at the point's
        // x.
        float f3 = f2 + xForIndex;
        Canvas canvas = canvasRenderer.canvas;
        // With no canvas, the stroke color is still updated but nothing is drawn.
        if (canvas != null) {
            Paint preparePaint = canvasRenderer.preparePaint(strokeStyle);
            float f = cursorPoint.x;
            canvas.drawLine(f, f2, f, f3, preparePaint);
        }
    }

    @Override
    public final String toString() {
        return "Cursor drawer";
    }
}
