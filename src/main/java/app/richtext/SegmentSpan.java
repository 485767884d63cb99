package app.richtext;

/**
 * A format span read per vertical-tab segment of the text (FormatSpanApplier's mode 6).
 */
public interface SegmentSpan {
}
