/*
 * Applies a reported typeface to the g5.b_2 object held in the holder's captured field, but only
 * while cancelled is false. X uses the typeface given at construction, and Y uses the one it
 * receives.
 */
package app.text.font;

import app.billing.ProductRequestBuilder;
import z2.y_2;

import android.graphics.Typeface;

public final class FontCallback extends y_2 {
    public boolean cancelled;
    public final Typeface typeface;
    public final ProductRequestBuilder fontHolder;

    public FontCallback(ProductRequestBuilder productRequestBuilder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = productRequestBuilder;
    }

    // on failure the stored fallback typeface is applied
    @Override
    public final void X(int i) {
        if (!this.cancelled) {
            g5.b_2 textHelper = (g5.b_2) this.fontHolder.captured;
            // h(false) is called only when j accepts the typeface, here and in Y.
            if (textHelper.j(this.typeface)) {
                textHelper.h(false);
            }
        }
    }

    @Override
    public final void Y(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            g5.b_2 textHelper = (g5.b_2) this.fontHolder.captured;
            if (textHelper.j(typeface)) {
                textHelper.h(false);
            }
        }
    }
}
