package app.richtext;

/**
 * A span registered in Formatter.observers to hear of removed format spans. Formatter calls no
 * member on it, so the type is a marker.
 */
public interface SpanObserver {
}
