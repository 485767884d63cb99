package app.richtext;

/** Marker of a span that draws a cursor's handles and action bar (editor.CursorDrawer). */
public interface CursorHolder {
}
