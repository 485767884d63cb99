package app.richtext;

import app.style.TextStyle;
import app.text.EditorContext;
import app.text2.SpannedText;

public interface StyleApplier extends SpanCategory {
    /**
     * Implementations change the passed TextStyle in place, as BoldSpan does.
     */
    void apply(EditorContext arg00, SpannedText arg01, TextStyle arg02);
}
