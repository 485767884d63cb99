package app.richtext;

/**
 * A span that covers whole vertical-tab segments of the text (FormatSpanApplier widens its ranges to them).
 */
public interface SegmentSpan {
}
