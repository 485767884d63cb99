/*
 * Theme span with kind 65543 whose apply hook runs the two M6.k_2.f calls on its arguments and
 * never writes to the style. Equality defers to M6.k_2.a on the two themes, and the hash is the
 * theme's own.
 */
package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;
import app.theme.Theme;

public final class SecondThemeSpan extends AbstractThemeSpan implements StyleApplier {
    public final Theme theme;

    public SecondThemeSpan(Theme theme) {
        this.theme = theme;
    }

    public int getKind() {
        return 65543;
    }

    /**
     * Unlike FirstThemeSpan, no field of style is written here.
     */
    public void apply(EditorContext context, SpannedText merger, TextStyle style) {
        M6.k_2.f("context", context);
        M6.k_2.f("text", merger);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecondThemeSpan)) {
            return false;
        }
        SecondThemeSpan that = (SecondThemeSpan) other;
        return M6.k_2.a(this.theme, that.theme);
    }

    /**
     * A null theme makes this throw NullPointerException.
     */
    public int hashCode() {
        return this.theme.hashCode();
    }

    public Theme getTheme() {
        return this.theme;
    }

    public String toString() {
        return "SecondThemeSpan(theme=" + this.theme + ")";
    }
}
