/*
 * A read-only view of characters with attached spans. Queries give span positions, the spans of a
 * type in a range (as spans or as LayoutItem records) and the offsets where spans begin or end.
 */
package app.text2;

import app.richtext.AbstractSpan;
import iteration.SpanSequence;
import sequences.Sequence;

public interface SpannedText extends CharSequence {
    boolean containsSpan(AbstractSpan span);

    Object getLastSpan(Class type);

    kotlin.sequences.Sequence<AbstractSpan> getAllSpans(Class type);

    int nextSpanTransition(int start, int limit);

    int getSpanEnd(AbstractSpan span);

    int getSpanStart(Object span);

    kotlin.sequences.Sequence<AbstractSpan> getSpans(int start, int end, Class type);

    int previousSpanTransition(int index, int fromIndex);

    kotlin.sequences.Sequence<LayoutItem> getAllSpansOfType(Class type);

    kotlin.sequences.Sequence<LayoutItem> getSpansInRange(int start, int end, Class type);

    LayoutItem getSpanInfo(Object span);

    String textInRange(int start, int end);
}
