/*
 * Takes the outcome of a font request made by TextAppearance.fetchFont and records it on the
 * appearance. It then forwards the outcome: k passes its code on to X, and l passes the styled
 * typeface on to Y.
 */
package app.text.font;

import z2.y_2;

import android.graphics.Typeface;

public final class AppearanceFontCallback extends s1.b_2 {
    public final TextAppearance appearance;
    public final y_2 callback;

    public AppearanceFontCallback(TextAppearance textAppearance, y_2 callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void k(int i) {
        this.appearance.fontLoaded = true;
        this.callback.X(i);
    }

    @Override
    public final void l(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The typeface is stored before fontLoaded is set, so a later loadFont returns it without
        // loading again.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.style);
        this.appearance.fontLoaded = true;
        this.callback.Y(this.appearance.typeface, false);
    }
}
