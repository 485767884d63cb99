/*
 * Keeps a state holder filled with the WatchedSpan spans currently in one text.
 * DisposableEffectFactory attaches it to the text as a span, and the text reports span insertions,
 * edits and replacements to it. Callbacks about other span classes are ignored. Each relevant
 * callback rebuilds the whole set from the text instead of patching it.
 */
package editor.callbacks;

import app.richtext.AbstractSpan;
import app.richtext.SpanListener2;
import app.richtext.FormatterHost;

import M6.k_2;

import V.Y_2;

import app.text2.EditableSpanned;

/**
 * React to changes to {@link WatchedSpan} spans and update the state accordingly.
 */
public final class EditorSpanWatcher extends AbstractSpan implements SpanListener2, FormatterHost {
    public final EditableSpanned text;
    public final Y_2 state;

    public EditorSpanWatcher(EditableSpanned text, Y_2 state) {
        this.text = text;
        this.state = state;
    }

    @Override
    public final void applyChanges(EditableSpanned text, boolean fromFullReplace) {
    }

    @Override
    public final void adjustForEdit(
            EditableSpanned text,
            AbstractSpan span,
            int start,
            int end,
            int flags,
            boolean fromFullReplace
    ) {

        k_2.f("span", span);
        // Any edit that touches a WatchedSpan refreshes the state, whatever its offsets.
        if (span instanceof WatchedSpan) updateState();
    }

    @Override
    public final void markAttached(EditableSpanned text, boolean fromFullReplace) {
    }

    @Override
    public final void adjustForReplace(
            EditableSpanned text,
            AbstractSpan span,
            int oldStart,
            int oldEnd,
            int oldFlags,
            int start,
            int end,
            int flags,
            boolean fromFullReplace
    ) {

        k_2.f("span", span);
        // Only a change in the upper 16 flag bits counts. For example, old flags 0x00010000 and
        // new flags 0x00020000 trigger a refresh, while 0x00010001 and 0x00010002 do not.
        if (span instanceof WatchedSpan && (flags >>> 16) != (oldFlags >>> 16)) updateState();
    }

    @Override
    public final void onSpanInserted(
            EditableSpanned text,
            AbstractSpan span,
            int start,
            int end,
            int flags,
            boolean fromFullReplace
    ) {

        k_2.f("span", span);
        if (span instanceof WatchedSpan) updateState();
    }

    @Override
    public final int getKind() {
        // Returns the fixed kind value 7 that identifies this watcher.
        return 7;
    }

    public final void updateState() {
        W6.b_2 spans =
                a.a_2.m0((Iterable) T6.k_2.Q(text.getSpans(WatchedSpan.class)));
        state.setValue(spans);
    }
}
