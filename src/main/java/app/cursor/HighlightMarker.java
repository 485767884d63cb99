package app.cursor;

/**
 * Marker of spans a selection may not be placed over (Cursor2.applySelection looks them up in the
 * new range).
 */
public interface HighlightMarker {
}
