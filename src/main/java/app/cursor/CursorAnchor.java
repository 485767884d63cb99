/*
 * Two anchor values, START and END, for placing a cursor.
 */
package app.cursor;

public enum CursorAnchor {
    START,
    END
}
