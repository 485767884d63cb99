package app.richtext;

/**
 * Marker of a span that is told through AbstractSpan.onClear when it leaves its text.
 */
public interface SpanCloseListener {
}
