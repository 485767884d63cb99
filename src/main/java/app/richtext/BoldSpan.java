/*
 * Style span that sets the text style's font weight to bold. Every BoldSpan equals every other and
 * all share one constant hash code, so a hashed set holds at most one.
 */
package app.richtext;

import app.style.FontWeight;
import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public final class BoldSpan extends AbstractStyleSpan implements StyleApplier {
    @Override
    public boolean equals(Object other) {
        return other instanceof BoldSpan;
    }

    @Override
    public int hashCode() {
        return 2076325;
    }

    public String toString() {
        return "Bold";
    }

    @Override
    public void apply(EditorContext context, SpannedText merger, TextStyle style) {
        M6.k_2.f("context", context);
        M6.k_2.f("text", merger);
        style.fontWeight = FontWeight.BOLD;
    }
}
