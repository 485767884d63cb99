/*
 * Style span that turns on strikethrough in the text style. Every StrikethroughSpan equals every
 * other and all share one constant hash code, so a hashed set holds at most one.
 */
package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public final class StrikethroughSpan extends AbstractStyleSpan implements StyleApplier {
    @Override
    public boolean equals(Object other) {
        return other instanceof StrikethroughSpan;
    }

    @Override
    public int hashCode() {
        return -173560141;
    }

    public String toString() {
        return "Strikethrough";
    }

    @Override
    public void apply(EditorContext context, SpannedText merger, TextStyle style) {
        M6.k_2.f("context", context);
        M6.k_2.f("text", merger);
        style.strikethrough = true;
    }
}
