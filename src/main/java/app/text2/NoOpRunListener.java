/*
 * Provides one shared listener, INSTANCE. Its only effects are raising the text's user action
 * level on every insertion and on attachment of an event that was not a no-op, and checking span
 * text on replace. The other callbacks do nothing.
 */
package app.text2;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanListener2;
import app.measure.SpanUtilsKt;
import app.ui.support.ComposeHelpers;

public final class NoOpRunListener extends AbstractSpan implements SpanListener2, CounterListener, FormatterHost
{
    public static final NoOpRunListener INSTANCE = new NoOpRunListener();

    @Override
    public void applyChanges(EditableSpanned text, boolean event) {
    }

    @Override
    public void markAttached(EditableSpanned text, boolean eventWasNoOp) {
        // A no-op event leaves the user action level unchanged; otherwise it goes up by one, as in
        // onInsert.
        if (!eventWasNoOp) {
            SpanUtilsKt.setUserActionLevel(text, SpanUtilsKt.getUserActionLevel(text) + 1);
            SpanUtilsKt.getUserActionLevel(text);
        }
    }

    @Override
    public void adjustForReplace(EditableSpanned text, AbstractSpan span, int start, int end, int flags, int length, int acceptedStart, int acceptedEnd, boolean event) {
        // Replacement only runs checkSpanText on the text and span; no offsets are adjusted here.
        ComposeHelpers.checkSpanText(text, span);
    }

    @Override
    public void adjustForEdit(EditableSpanned text, AbstractSpan span, int start, int limit, int kind, boolean event) {
    }

    @Override
    public void onInsert(EditableSpannable text, int start, int end, int kind) {
        // Every insertion raises the level by one, whatever its range or kind.
        SpanUtilsKt.setUserActionLevel(text, SpanUtilsKt.getUserActionLevel(text) + 1);
        SpanUtilsKt.getUserActionLevel(text);
    }

    @Override
    public void onRemove(EditableSpannable text){}

    @Override
    public int getKind() {
        return -393145;
    }

    @Override
    public void onReplace(EditableSpannable text, int start, int end, int kind) {
    }

    @Override
    public void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end, int kind, boolean length) {
    }
}
