package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public interface StyleApplier extends SpanCategory {
    /**
     * Implementations change the passed TextStyle in place, as BoldSpan does.
     */
    void apply(EditorContext arg00, SpannedText arg01, TextStyle arg02);

    /** The applier's rank among the style spans of a run (the delimiter markers take 3); 0 by default. */
    default int priority() {
        return 0;
    }
}
