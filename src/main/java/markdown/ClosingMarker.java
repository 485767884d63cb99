package markdown;

import app.text.EditorContext;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.StyleApplier;
import app.style.TextStyle;
import app.text2.SpannedText;

/**
 * Span placed on the closing delimiter that matches the one at the selection.
 */
public final class ClosingMarker extends AbstractSpan implements StyleApplier, FormatterHost {

    /**
     * Single shared instance; DelimiterProcessor sets and removes the closing highlight by this
     * identity.
     */
    public static final ClosingMarker INSTANCE = new ClosingMarker();

    @Override
    public final void apply(EditorContext context, SpannedText spannedText, TextStyle textStyle) {
        textStyle.color = context.theme.delimiterHighlight;
    }

    @Override
    public final int priority() {
        // Same priority as OpeningMarker.
        return 3;
    }
}
