/*
 * A Function1 over one text, picked by kind. Kind 0 maps a range to the SelectionSpan objects
 * found on the text between the range's field f and the end from Utils.endOf. Any other kind
 * removes an entry's span from the text and answers TRUE.
 */
package editor;

import L6.Function1;

import M6.Intrinsics;

import app.cursor.SelectionSpan;
import app.richtext.AbstractSpan;
import app.spans.PriorityEntry;
import app.text2.EditableSpanned;
import app.util.Utils;

public final class SpanProcessor implements Function1 {
    public final int kind;
    public final EditableSpanned text;

    public SpanProcessor(EditableSpanned editableSpanned, int i) {
        this.kind = i;
        this.text = editableSpanned;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    R6.g_2 range = (R6.g_2) obj;
                    Intrinsics.f("it", range);
                    int end = Utils.endOf(range);
                    int start = range.f;
                    return this.text.getSpans(start, end, SelectionSpan.class);
                }
            default:
                {
                    PriorityEntry entry = (PriorityEntry) obj;
                    Intrinsics.f("it", entry);
                    // The result is TRUE for every entry, so it tells the caller nothing about
                    // whether the span was attached.
                    AbstractSpan span = entry.span.getSpan();
                    this.text.removeSpan(span);
                    return Boolean.TRUE;
                }
        }
    }
}
