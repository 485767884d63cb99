package app.richtext;

/**
 * Marker interface for spans that should be recorded in the undo/redo history.
 * Only spans implementing this interface are recorded when they are added, removed
 * or changed.
 */
public interface UndoableSpan {
}
