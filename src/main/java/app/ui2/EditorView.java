package app.ui2;

/**
 * The plain window mode (no pane in fullscreen): the back handler and the exit button's long click send it.
 */
public final class EditorView extends Scope {
    public static final EditorView INSTANCE = new EditorView();
}
