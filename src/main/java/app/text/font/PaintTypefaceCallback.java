/*
 * Wraps another callback so that a typeface arriving later is set on a TextPaint before being
 * forwarded. X only forwards its code.
 */
package app.text.font;

import z2.y_2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintTypefaceCallback extends y_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final y_2 callback;

    public PaintTypefaceCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, y_2 callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void X(int i) {
        this.callback.X(i);
    }

    @Override
    public final void Y(Typeface typeface, boolean z) {
        // The paint is updated first, so the forwarded callback already sees the new typeface on
        // it.
        this.appearance.applyTypefacePaint(this.context, this.paint, typeface);
        this.callback.Y(typeface, z);
    }
}
