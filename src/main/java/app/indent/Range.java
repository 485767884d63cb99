package app.indent;

/**
 * Span of positions given by a start offset and an end offset.
 */
public interface Range {
    int getEnd();

    int getStart();
}
