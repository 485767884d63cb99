/*
 * Reads a text-appearance style into fields and turns it into TextPaint settings: typeface, size,
 * color, shadow, synthetic bold or italic, and letter spacing. The typeface comes from the font
 * resource if it loads, else from familyName, else from a built-in family. The shared typeface and
 * fontLoaded fields are written by loadFont, fetchFont and AppearanceFontCallback. applyToPaint
 * applies a synchronously loadable font at once; otherwise it applies the fallback and fetches the
 * font.
 */
package app.text.font;

import S4.a_2;
import s1.l_2;
import z2.y_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final String familyName;
    public final int fontFamily;
    public final int fontId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int style;
    public ColorStateList textColor;
    public final ColorStateList textColorLink;
    public float textSize;
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, a_2.y);
        // Attributes the style lacks fall back to text size 0, style 0 and fontFamily 1, which
        // ensureTypeface maps to sans serif.
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = z0.c_2.C(context, obtainStyledAttributes, 3);
        z0.c_2.C(context, obtainStyledAttributes, 4);
        z0.c_2.C(context, obtainStyledAttributes, 5);
        this.style = obtainStyledAttributes.getInt(2, 0);
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is preferred when present, else 10, and both fontId and familyName come from
        // that one entry. fontId is 0 when the entry is not a resource reference, and familyName
        // may be null.
        int fontIndex = !obtainStyledAttributes.hasValue(12) ? 10 : 12;
        this.fontId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.familyName = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        this.textColorLink = z0.c_2.C(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, a_2.q);
        // applyTypefacePaint keeps the paint's own letter spacing when this is false.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is null, first from familyName and then from fontFamily: 1 sans
     * serif, 2 serif, 3 monospace, anything else default, each combined with style. A typeface
     * that already exists is kept as is, without reapplying style.
     */
    public final void ensureTypeface() {
        int i = this.style;
        if (this.typeface == null) {
            String str = this.familyName;
            if (str != null) {
                this.typeface = Typeface.create(str, i);
            }
        }
        if (this.typeface != null) {
            return;
        }
        int i2 = this.fontFamily;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    this.typeface = Typeface.DEFAULT;
                } else {
                    this.typeface = Typeface.MONOSPACE;
                }
            } else {
                this.typeface = Typeface.SERIF;
            }
        } else {
            this.typeface = Typeface.SANS_SERIF;
        }
        this.typeface = Typeface.create(this.typeface, i);
    }

    /**
     * Attempts the resource at most once per instance, because fontLoaded is set whatever happens.
     * A restricted context, a null result or a caught exception leaves ensureTypeface to supply
     * the fallback.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = l_2.b(context, this.fontId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.style);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // falls back to the family name or built-in typeface below
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            }
        }
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * True only when fontId is nonzero, the context is not restricted and l_2.c returns a
     * typeface. The typeface is not kept, so callers then call loadFont to obtain it.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int i = this.fontId;
        if (i != 0) {
            ThreadLocal threadLocal = l_2.a;
            if (!context.isRestricted()) {
                typeface = l_2.c(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, y_2 callback) {
        applyFont(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        int i = -16777216;
        if (colorStateList != null) {
            i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.textColorLink;
        // The shadow color comes from textColorLink for the paint's drawableState, or is 0 when
        // that list is null.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final void applyTypefacePaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface createAdjustedTypeface = z5.b_2.O(context.getResources().getConfiguration(), typeface);
        if (createAdjustedTypeface != null) {
            typeface = createAdjustedTypeface;
        }
        textPaint.setTypeface(typeface);
        // fake the styles the typeface itself does not provide
        int i = (~typeface.getStyle()) & this.style;
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Without a synchronously loadable resource, the fallback is applied to the paint first. The
     * PaintTypefaceCallback then reapplies the fetched font to that same paint before informing
     * callback.
     */
    public final void applyFont(Context context, TextPaint textPaint, y_2 callback) {
        if (hasFontResource(context)) {
            applyTypefacePaint(context, textPaint, loadFont(context));
        } else {
            ensureTypeface();
            applyTypefacePaint(context, textPaint, this.typeface);
            fetchFont(context, new PaintTypefaceCallback(this, context, textPaint, callback));
        }
    }

    public final void fetchFont(Context context, y_2 callback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }
        int i = this.fontId;
        if (i == 0) {
            this.fontLoaded = true;
        }
        // When already resolved, callback.Y runs synchronously with true and no request is made.
        if (this.fontLoaded) {
            callback.Y(this.typeface, true);
            return;
        }
        try {
            AppearanceFontCallback appearanceFontCallback = new AppearanceFontCallback(this, callback);
            ThreadLocal threadLocal = l_2.a;
            // A restricted context never reaches l_2.c; the wrapper's a is called with -4 instead.
            if (context.isRestricted()) {
                appearanceFontCallback.a(-4);
            } else {
                l_2.c(context, i, new TypedValue(), 0, appearanceFontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            callback.X(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            this.fontLoaded = true;
            callback.X(-3);
        }
    }
}
