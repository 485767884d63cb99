package app.ui2;

/**
 * Fullscreen without a rail pane; also the event of a long click on the exit-fullscreen button.
 */
public final class EditorView extends FullscreenState {
    public static final EditorView INSTANCE = new EditorView();
}
