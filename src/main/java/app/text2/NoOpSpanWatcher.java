/*
 * A single shared span that acts as a watcher. It lowers the text's user action level by one on
 * removal and on each applyChanges call with reporting false, and it checks the span against the
 * text on replace adjustments. The remaining callbacks do nothing beyond null checks.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanListener2;
import app.ui.support.ComposeHelpers;
import app.util2.Intrinsics;

/**
 * Span that keeps the user action counter of its text balanced and checks spans when they change.
 */
public final class NoOpSpanWatcher extends AbstractSpan implements SpanListener2, CounterListener, FormatterHost {

    /**
     * The one shared instance that texts attach as this watcher.
     */
    public static final NoOpSpanWatcher INSTANCE = new NoOpSpanWatcher();

    @Override
    public void onReplace(EditableSpannable text, int i, int i2, int i3) {}

    @Override
    public void onRemove(EditableSpannable text) {
        SpanUtilsKt.setUserActionLevel(text, SpanUtilsKt.getUserActionLevel(text) - 1);
        SpanUtilsKt.getUserActionLevel(text);
    }

    @Override
    public void onInsert(EditableSpannable text, int i, int i2, int i3) {}

    @Override
    public void applyChanges(final EditableSpanned text, final boolean reporting) {
        // With reporting true the level is left as it is, so only non-reporting passes count down.
        if (!reporting) {
            SpanUtilsKt.setUserActionLevel(text, SpanUtilsKt.getUserActionLevel(text) - 1);
            SpanUtilsKt.getUserActionLevel(text);
        }
    }

    @Override
    public void adjustForReplace(EditableSpanned a, AbstractSpan span, int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
        // Hands the replaced span and its text to ComposeHelpers.checkSpanText; the replace
        // offsets are not used.
        ComposeHelpers.checkSpanText(a, span);
    }

    @Override
    public void markAttached(EditableSpanned text, boolean reporting) {}

    @Override
    public void onSpanInserted(final EditableSpanned text, final AbstractSpan span, final int i, final int i2, final int i3, final boolean z) {
        Intrinsics.checkNotNullParameter("span", span);
    }

    @Override
    public void adjustForEdit(EditableSpanned text, AbstractSpan span, int i, int i2, int i3, final boolean z) {
        Intrinsics.checkNotNullParameter("span", span);
    }

    @Override
    public int getKind() {
        return 65607;
    }

}
