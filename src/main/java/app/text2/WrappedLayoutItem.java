/*
 * Adapts a SpanRecord to LayoutItem by reading the record's kind, span, start, end, flags and
 * terminal fields on each call, so the inherited ordering, equality and hash follow those values.
 * toString shows the record itself.
 */
package app.text2;

import app.richtext.AbstractSpan;

public final class WrappedLayoutItem extends LayoutItem {
    public final SpanRecord delegate;

    public WrappedLayoutItem(SpanRecord delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SpannedText getKind() {
        return this.delegate.kind;
    }

    @Override
    public final AbstractSpan getSpan() {
        return this.delegate.span;
    }

    @Override
    public final int getStart() {
        return this.delegate.start;
    }

    @Override
    public final int getEnd() {
        return this.delegate.end;
    }

    @Override
    public final int getFlags() {
        return this.delegate.flags;
    }

    @Override
    public final boolean isTerminal() {
        return this.delegate.terminal;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
