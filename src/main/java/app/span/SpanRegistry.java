package app.span;

import app.richtext.AbstractSpan;
import app.text2.EditableSpanned;

/**
 * Attaches a text's helper spans (trackers, recorders) over the whole text, with the flags their
 * kind carries.
 */
public final class SpanRegistry {
    public static void attach(EditableSpanned text, AbstractSpan span) {
        text.setSpanOverAll(span, 0);
    }
}
