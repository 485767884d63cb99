package app.richtext;

/**
 * A span that keeps its own edit history: a text that holds one takes no UndoManager.
 */
public interface ConflictingSpan {
}
