/*
 * A styled stretch of its parent TextImage's char array from start to end that measures itself
 * once and draws itself. It also holds a wider context range used for shaping and a direction. The
 * constructor derives the background paint, font metrics, lengths and advance. The TextStyle
 * constructor first builds a TextPaint through createPaint. drawRun fills a background as tall as
 * every run of the parent line and then draws the text. copyWith makes a new run over the same
 * text and paint with a different end and context end.
 */
package editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import java.util.NoSuchElementException;

import dialogs.ChoiceDialog;
import app.style.FontStyle;
import app.style.FontWeight;
import app.style.TextStyle;
import units.DimensionUnit;

public final class TextRun {

    /**
     * Supplies the text array and the sibling runs; the constructor reads parent.text, so it must
     * be set first.
     */
    public final TextImage parent;
    public final int start;
    public final int end;
    public final int contextStart;
    public final int contextEnd;
    public final boolean isRtl;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint.FontMetrics fontMetrics;
    public final int length;
    public final int contextLength;
    public final float fullAdvance;
    /**
     * Starts equal to fullAdvance and is the only field left non-final. drawRun uses this value,
     * not fullAdvance, for the background width.
     */
    public float advance;
    /**
     * Font metrics have top negative above the baseline, so a top of -30 and a bottom of 8 give a
     * height of 38.
     */
    public final float height;

    public TextRun(TextImage parent, int start, int end, int contextStart, int contextEnd, boolean isRtl, TextPaint paint) {
        M6.k_2.f("paint", paint);
        this.parent = parent;
        this.start = start;
        this.end = end;
        this.contextStart = contextStart;
        this.contextEnd = contextEnd;
        this.isRtl = isRtl;
        this.textPaint = paint;
        Paint bg;
        // A bgColor of 0 means no background; backgroundPaint stays null and drawRun skips the
        // rectangle.
        if (textPaint.bgColor != 0) {
            bg = new Paint();
            bg.setColor(textPaint.bgColor);
            bg.setStyle(Paint.Style.FILL);
        } else {
            bg = null;
        }
        this.backgroundPaint = bg;
        this.fontMetrics = textPaint.getFontMetrics();
        this.length = end - start;
        this.contextLength = contextEnd - contextStart;
        {
            float advance;
            char[] text = parent.text;
            M6.k_2.f("text", text);
            if (Build.VERSION.SDK_INT >= 23) {
                // Passing end as the offset measures the whole run, with the context range shaping
                // glyphs at its edges.
                advance = textPaint.getRunAdvance(text, start, end, contextStart, contextEnd, isRtl, end);
            } else {
                // Below API 23 the width comes from the run's own characters only, without context
                // or direction.
                advance = textPaint.measureText(text, start, (end - start));
            }
            this.fullAdvance = advance;
            this.advance = advance;
        }
        this.height = fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Builds the TextPaint from the style first, then delegates to the main constructor.
     */
    public TextRun(TextImage parent, Context context, int start, int end, int contextStart, int contextEnd, boolean isRtl, TextStyle paint) {
        this(parent, start, end, contextStart, contextEnd, isRtl, createPaint(context, paint));
    }

    // Bit 2 of flags keeps the run's own end instead of eol.
    public static final TextRun copyWith(TextRun run, int eol, int eocl, int flags) {
        // start, contextStart, direction and paint are kept. The context end always becomes eocl.
        // With a run ending at 10 and eol 7, flags 2 keeps end 10 while flags 0 gives end 7.
        int start = run.start;
        if ((flags & 2) != 0) eol = run.end;
        int contextStart = run.contextStart;
        boolean isRtl = run.isRtl;
        return new TextRun(run.parent, start, eol, contextStart, eocl, isRtl, run.textPaint);
    }

    /**
     * y is the text baseline. The background runs from x to x + advance.
     */
    public final void drawRun(Canvas canvas, float x, float y) {
        M6.k_2.f("canvas", canvas);
        if (backgroundPaint != null) {
            float x2 = x + advance;
            // The background spans the tallest run of the parent line.
            float top;
            // Takes the highest top over all parent runs. Tops of -30 and -24 at y 100 give 70. An
            // empty runs array throws NoSuchElementException.
            TextRun[] runs = parent.runs;
            if (runs.length == 0) throw new NoSuchElementException();
            top = y + runs[0].fontMetrics.top;
            int it = 1;
            int it_end = runs.length - 1;
            if (it <= it_end) {
                do {
                    top = Math.min(top, y + runs[it].fontMetrics.top);
                } while (it++ != it_end);
            }
            float bottom;
            TextRun[] runs_1 = parent.runs;
            if (runs_1.length == 0) throw new NoSuchElementException();
            // Likewise takes the lowest bottom, so every run on the line gets a background band of
            // the same height.
            bottom = y + runs_1[0].fontMetrics.bottom;
            int it_1 = 1;
            int it_end_1 = runs_1.length - 1;
            if (it_1 <= it_end_1) {
                do {
                    bottom = Math.max(bottom, y + runs_1[it_1].fontMetrics.bottom);
                } while (it_1++ != it_end_1);
            }
            canvas.drawRect(x, top, x2, bottom, backgroundPaint);
        }
        // API 23 and later draw with context and direction for correct shaping; older versions
        // draw the plain characters left to right.
        if (Build.VERSION.SDK_INT >= 23) {
            canvas.drawTextRun(this.parent.text, this.start, this.length, this.contextStart, this.contextLength, x, y, this.isRtl, this.textPaint);
        } else {
            canvas.drawText(this.parent.text, this.start, this.length, x, y, this.textPaint);
        }
    }

    @Override
    public final String toString() {
        // Copies the run's characters into a new String for the text part.
        return "TextRun[start: " + start + ", end: " + end + ", isRtl: " + isRtl + ", text: '" + new String(parent.text, start, (end - start)) + "']";
    }

    /**
     * Applies in order: colours, size converted to pixels, typeface, bold, italic, decorations,
     * spacing and rendering flags. Italic comes after bold, so a bold face picked first becomes
     * BOLD_ITALIC below.
     */
    private static final TextPaint createPaint(Context context, TextStyle paint) {
        M6.k_2.f("context", context);
        M6.k_2.f("paint", paint);
        TextPaint text_paint = new TextPaint();
        text_paint.setColor(paint.color);
        text_paint.bgColor = paint.backgroundColor;
        M6.k_2.f("<this>", paint.textSize);
        text_paint.setTextSize(ChoiceDialog.convertDimension(context, paint.textSize.value, paint.textSize.unit, DimensionUnit.PX));
        AndroidTypeface typefaceHolder = paint.typeface;
        text_paint.setTypeface(typefaceHolder != null ? typefaceHolder.typeface : null);
        // Any weight whose enum order is at or beyond BOLD counts as bold. A null typeface becomes
        // DEFAULT_BOLD, and a face that is already bold is left as it is.
        if (paint.fontWeight.compareTo(FontWeight.BOLD) >= 0) {
            if (text_paint.getTypeface() == null) {
                text_paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                Typeface tf = text_paint.getTypeface();
                if (!tf.isBold()) {
                    int style;
                    // Keeps an existing italic while adding bold.
                    if (tf.isItalic()) {
                        style = Typeface.BOLD_ITALIC;
                    } else {
                        style = Typeface.BOLD;
                    }
                    tf = Typeface.create(tf, style);
                    // Fall back to fake bold when the family has no bold face.
                    if (tf.isBold()) {
                        text_paint.setTypeface(tf);
                    } else {
                        text_paint.setFakeBoldText(true);
                    }
                }
            }
        }
        if (paint.fontStyle == FontStyle.ITALIC) {
            Typeface typeface;
            Typeface tf = text_paint.getTypeface();
            // A null typeface is treated as DEFAULT so an italic variant can be derived from it.
            if (tf == null) tf = Typeface.DEFAULT;
            typeface = tf;
            if (!typeface.isItalic()) {
                int style;
                if (typeface.isBold()) {
                    style = Typeface.BOLD_ITALIC;
                } else {
                    style = Typeface.ITALIC;
                }
                typeface = Typeface.create(typeface, style);
                // Fall back to skewed text when the family has no italic face.
                if (typeface.isItalic()) {
                    text_paint.setTypeface(typeface);
                } else {
                    text_paint.setTextSkewX(-0.25f);
                }
            }
        }
        text_paint.setUnderlineText(paint.underline);
        text_paint.setStrikeThruText(paint.strikethrough);
        text_paint.setLetterSpacing(paint.letterSpacing);
        // setWordSpacing exists only from API 29, so older versions ignore wordSpacing.
        if (Build.VERSION.SDK_INT >= 29) {
            text_paint.setWordSpacing(paint.wordSpacing);
        }
        // Glyph edges are smoothed, and subpixel text allows fractional glyph positions.
        text_paint.setAntiAlias(true);
        text_paint.setSubpixelText(true);
        return text_paint;
    }

}
