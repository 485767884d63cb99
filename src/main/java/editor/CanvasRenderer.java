/*
 * Draws rectangles and pre-shaped text onto a replaceable Canvas, and both draw methods do nothing
 * while canvas is null. drawRect styles its shape through preparePaint, which rewrites one shared
 * Paint on each call. drawText leaves painting to each TextRun's own drawRun.
 */
package editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import E5.NoWhenBranchMatchedException;

import M6.Intrinsics;

import graphics.StrokeStyle;

public final class CanvasRenderer {
    public final Paint paint;
    public final TextPaint textPaint;
    /**
     * Mutable, so callers can point the renderer at another canvas, or at null, which turns every
     * draw call into a no-op.
     */
    public Canvas canvas;

    public CanvasRenderer(Canvas canvas) {
        this.canvas = canvas;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        this.paint = paint;
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setAntiAlias(true);
        textPaint2.setSubpixelText(true);
        this.textPaint = textPaint2;
        new Rect();
        new Rect();
        new RectF();
    }

    /**
     * Edges arrive as integer pixel coordinates in left, top, right, bottom order and are widened
     * to float for Canvas.drawRect.
     */
    public final void drawRect(int i, int i2, int i3, int i4, StrokeStyle strokeStyle) {
        Intrinsics.f("paint", strokeStyle);
        float left = i;
        float top = i2;
        float right = i3;
        float bottom = i4;
        Canvas canvas = this.canvas;
        if (canvas != null) {
            canvas.drawRect(left, top, right, bottom, preparePaint(strokeStyle));
        }
    }

    public final void drawText(TextImage textImage, float f, float f2) {
        Intrinsics.f("text", textImage);
        Canvas canvas = this.canvas;
        if (canvas != null) {
            boolean isRtl = textImage.isRtl;
            // Right-to-left text is laid out backwards from its right edge.
            if (isRtl) {
                f += textImage.width;
            }
            // Example: x 5, width 30, runs advancing 10 then 20. Left to right they draw at 5 and
            // 15. Right to left x starts at 35, and each run first steps back, so they draw at 25
            // and then 5.
            for (TextRun drawRun : textImage.runs) {
                if (!isRtl) {
                    float advance = drawRun.advance;
                    drawRun.drawRun(canvas, f, f2);
                    f += drawRun.advance;
                } else {
                    f -= drawRun.advance;
                    drawRun.drawRun(canvas, f, f2);
                }
            }
        }
    }

    /**
     * The same Paint object is changed and returned every time, so a caller must finish with one
     * result before the next call overwrites its color, style and width.
     */
    public final Paint preparePaint(StrokeStyle strokeStyle) {
        Paint.Style style;
        Paint paint2 = this.paint;
        paint2.setColor(strokeStyle.color);
        int ordinal = strokeStyle.style.ordinal();
        // The stroke style's enum ordinal picks the Paint style: 0 is fill, 1 is stroke and 2 is
        // fill and stroke. Any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal == 0) {
            style = Paint.Style.FILL;
        } else if (ordinal == 1) {
            style = Paint.Style.STROKE;
        } else if (ordinal == 2) {
            style = Paint.Style.FILL_AND_STROKE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        paint2.setStyle(style);
        paint2.setStrokeWidth(strokeStyle.width);
        return paint2;
    }
}
