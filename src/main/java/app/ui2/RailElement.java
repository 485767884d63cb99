package app.ui2;

/**
 * RailBase's base (written from its callers): a fullscreen window mode, as FullscreenSlotEffect takes it.
 */
public abstract class RailElement extends FullscreenState {
}
