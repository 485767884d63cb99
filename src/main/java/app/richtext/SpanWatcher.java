package app.richtext;

/**
 * A span registered in Formatter.listeners to hear of added format spans. Formatter calls no member
 * on it, so the type is a marker.
 */
public interface SpanWatcher {
}
