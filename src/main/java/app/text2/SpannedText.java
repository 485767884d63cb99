package app.text2;

import app.richtext.AbstractSpan;
import iteration.SpanSequence;
import sequences.Sequence;

/**
 * Character text with spans attached; span queries take a range and a span class to filter by.
 */
public interface SpannedText extends CharSequence {
    boolean containsSpan(AbstractSpan span);

    Object getLastSpan(Class type);

    Sequence getAllSpans(Class type);

    int nextSpanTransition(int start, int limit);

    int getSpanEnd(AbstractSpan span);

    int getSpanStart(Object span);

    SpanSequence getSpans(int start, int end, Class type);

    int previousSpanTransition(int index, int fromIndex);

    Sequence getAllSpansOfType(Class type);

    SpanSequence getSpansInRange(int start, int end, Class type);

    PriorityContext getSpanInfo(Object span);

    String textInRange(int start, int end);
}
