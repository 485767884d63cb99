package app.richtext;

/**
 * Marks a span that follows the text's edits (Cursor2); the calls themselves come through
 * CounterListener and SpanListener2.
 */
public interface TextChangeListener {
}
