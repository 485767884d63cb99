package markdown;

import app.text.EditorContext;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.StyleApplier;
import app.style.TextStyle;
import app.text2.SpannedText;

/**
 * Span placed on the opening delimiter that matches the one at the selection.
 */
public final class OpeningMarker extends AbstractSpan implements StyleApplier, FormatterHost {

    /**
     * Single shared instance; DelimiterProcessor sets and removes the opening highlight by this
     * identity.
     */
    public static final OpeningMarker INSTANCE = new OpeningMarker();

    @Override
    public final void apply(EditorContext context, SpannedText spannedText, TextStyle textStyle) {
        textStyle.color = context.theme.delimiterHighlight;
    }

    @Override
    public final int priority() {
        // Same priority as ClosingMarker.
        return 3;
    }
}
