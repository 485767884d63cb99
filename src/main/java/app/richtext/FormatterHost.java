package app.richtext;

/**
 * Marker of a span that belongs to one text only: it is never copied with the text (SpanUtilsKt.shouldCopySpan).
 */
public interface FormatterHost {
}
