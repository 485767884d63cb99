package app.richtext;

/**
 * A span that belongs to the whole text (its settings), read over all of it.
 */
public interface DocumentSpan {
}
