/*
 * Style span that turns underline on in the TextStyle it applies to, and Formatter toggles it on
 * Ctrl+U. All instances are equal and share one hash, so any one stands for the style.
 */
package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public final class UnderlineAction extends AbstractStyleSpan implements StyleApplier {
    @Override
    public final void apply(EditorContext newState, SpannedText newState2, TextStyle textStyle) {
        boolean z = true;
        textStyle.underline = z;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnderlineAction;
    }

    @Override
    public final int hashCode() {
        return 977004204;
    }

    @Override
    public final String toString() {
        return "Underline";
    }
}
