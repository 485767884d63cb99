package app.spandata;

/** Marker of spans that hold per-text data rather than styling (AutoCompleteState). */
public interface SpanData {
}
