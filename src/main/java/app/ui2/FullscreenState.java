package app.ui2;

/**
 * A window mode in which one pane fills the frame (EditorView: none of the rail's panes).
 */
public abstract class FullscreenState extends Scope {
}
