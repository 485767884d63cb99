/*
 * Offers the SpannedText queries over an EditableText built from the given characters, and
 * declares no method that edits it. Each query forwards to the delegate. subSequence wraps the
 * delegate's span-carrying copy in another read-only view.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import app.richtext.AbstractSpan;
import app.util2.Intrinsics;
import iteration.SpanSequence;
import sequences.Sequence;
import sequences.SequencesKt;

public final class ReadOnlySpannedText implements SpannedText {
    /**
     * Built from the constructor's text, so a SpannedText source brings its spans along while any
     * other character sequence gives plain text.
     */
    public final EditableText delegate;

    public ReadOnlySpannedText(final CharSequence text) {
        Intrinsics.checkNotNullParameter("text", text);
        this.delegate = new EditableText(text);
    }

    @Override
    public boolean containsSpan(AbstractSpan span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.delegate.containsSpan(span);
    }

    @Override
    public Object getLastSpan(Class type) {
        // Gives the same result as EditableText.getLastSpan: the last span of the type over
        // 0..length, or null.
        return SequencesKt.lastOrNull(this.delegate.getSpans(0, length(), type));
    }

    @Override
    public char charAt(int index) {
        return this.delegate.charAt(index);
    }

    @Override
    public kotlin.sequences.Sequence getAllSpans(Class type) {
        return getSpans(0, length(), type);
    }

    @Override
    public int nextSpanTransition(int i, int i2) {
        return this.delegate.nextSpanTransition(i, i2);
    }

    /**
     * Null or any non-SpannedText gives false; otherwise spannedEquals decides, so the other side
     * may be any SpannedText implementation, an EditableText included.
     */
    public boolean equals(Object other) {
        SpannedText spannedText = null;
        if ((other instanceof SpannedText) == false) {
            other = null;
        }
        if (other instanceof SpannedText) {
            spannedText = (SpannedText) other;
        }
        if (spannedText == null) {
            return false;
        }
        return SpanUtilsKt.spannedEquals(this, spannedText);
    }

    @Override
    public int getSpanStart(Object span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.delegate.getSpanStart(span);
    }

    @Override
    public int getSpanEnd(AbstractSpan span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.delegate.getSpanEnd(span);
    }

    @Override
    public kotlin.sequences.Sequence getSpans(int i, int i2, Class type) {
        return this.delegate.getSpans(i, i2, type);
    }

    @Override
    public int previousSpanTransition(int i, int i2) {
        return this.delegate.previousSpanTransition(i, i2);
    }

    public int hashCode() {
        // Hash of the delegate, which in turn hashes its store.
        return this.delegate.hashCode();
    }

    @Override
    public kotlin.sequences.Sequence getAllSpansOfType(Class type) {
        Intrinsics.checkNotNullParameter("type", type);
        return getSpansInRange(0, length(), type);
    }

    @Override
    public kotlin.sequences.Sequence getSpansInRange(int i, int i2, Class type) {
        Intrinsics.checkNotNullParameter("type", type);
        return this.delegate.getSpansInRange(i, i2, type);
    }

    @Override
    public LayoutItem getSpanInfo(Object span) {
        Intrinsics.checkNotNullParameter("span", span);
        return this.delegate.getSpanInfo(span);
    }

    @Override
    public int length() {
        return this.delegate.length();
    }

    @Override
    public String textInRange(int start, int end) {
        return this.delegate.textInRange(start, end);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // The delegate's subSequence yields an EditableText carrying the range's spans. Wrapping
        // it builds a fresh delegate that copies those characters and spans once more.
        return new ReadOnlySpannedText(this.delegate.subSequence(start, end));
    }

    public String toString() {
        return this.delegate.toString();
    }
}
