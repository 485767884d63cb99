package app.spandata;

/**
 * Marker of a span that only holds per-text state (AutoCompleteState); it declares no members.
 */
public interface SpanData {
}
