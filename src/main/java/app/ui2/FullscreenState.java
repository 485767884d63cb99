package app.ui2;

/**
 * A window mode in which one pane fills the frame (EditorView is the plain mode).
 */
public abstract class FullscreenState extends Scope {
}
