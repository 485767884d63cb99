/*
 * A span that binds itself to a single EditableSpanned when attached and rejects any later attach
 * with IllegalStateException. Most listener callbacks do nothing; replace adjustments are checked
 * through ComposeHelpers.checkSpanText. The rendered flag and the text field hold the binding
 * state and are set together in onAttach.
 */
package app.text;

import java.util.Iterator;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;
import app.richtext.SpanListener2;
import app.richtext.StyleMarker;
import app.text2.EditableSpanned;
import app.ui.support.ComposeHelpers;
import app.util6.SpanCache;

/**
 * [InlineRenderController] is a span that can be attached to a single text only.
 */
public final class InlineRenderController extends AbstractSpan implements SpanListener2,
        SpanCloseListener, FormatterHost {
    /**
     * The text bound in onAttach; null until then.
     */
    public EditableSpanned text;
    /**
     * Set true by the first onAttach and never reset, so an instance cannot move to another text.
     */
    public boolean rendered;

    public InlineRenderController(EditorContext context) {
        super();
        new SpanCache();
    }

    @Override
    public final void markAttached(EditableSpanned text, boolean inBatch) {}

    @Override
    public final void onSpanInserted(EditableSpanned text, AbstractSpan span, int start, int end,
                                  int flags, boolean inBatch) {
    }

    @Override
    public final void applyChanges(EditableSpanned text, boolean inBatch) {}

    @Override
    public final void adjustForReplace(EditableSpanned text, AbstractSpan span, int oldStart,
                                    int oldEnd, int newStart, int newEnd, int oldFlags,
                                    int newFlags, boolean inBatch) {
        ComposeHelpers.checkSpanText(text, span);
    }

    @Override
    public final int getKind() {
        // A fixed kind, the same for every instance.
        return -131065;
    }

    @Override
    public final void onAttach(EditableSpanned text, int start, int end, int flags,
                                 boolean inBatch) {
        // The controller may be bound to one text only.
        if (rendered) {
            // The flag is checked before text is assigned, so a rejected second attach leaves the
            // first text in place.
            throw new IllegalStateException("Already used");
        }
        rendered = true;
        this.text = text;
        // If the text already holds any StyleMarker span, every path below ends in a throw; with
        // none, the attach completes normally.
        Iterator iterator = text.getSpans(StyleMarker.class).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw new ClassCastException();
            }
            if (this.text != null) {
                throw null;
            }
            M6.k_2.l("text");
            throw null;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash, so all instances fall into the same hash bucket.
        return 132134706;
    }

    @Override
    public final String toString() {
        return "Inline renderer controller";
    }

    @Override
    public final void adjustForEdit(EditableSpanned text, AbstractSpan span, int start, int end,
                                    int flags, boolean inBatch) {
    }
}
