/*
 * Wraps an Android Typeface so that its hash and text form depend only on that typeface.
 */
package editor;

import android.graphics.Typeface;

import M6.k_2;

public final class AndroidTypeface {
    public final Typeface typeface;

    public AndroidTypeface(Typeface typeface) {
        k_2.f("typeface", typeface);
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidTypeface)) {
            return false;
        }
        AndroidTypeface androidTypeface = (AndroidTypeface) obj;
        // Equality compares the wrapped typefaces of both instances through k_2.a.
        return k_2.a(this.typeface, androidTypeface.typeface) && k_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // The +0 term leaves the hash at typeface.hashCode() * 31, so a typeface hashing to 2
        // gives 62.
        return (this.typeface.hashCode() * 31) + 0;
    }

    @Override
    public final String toString() {
        return "AndroidTypeface(typeface=" + this.typeface + ", file=null)";
    }
}
