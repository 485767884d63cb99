package app.ui2;

/**
 * The fullscreen mode a click on the fullscreen button sends (WindowActions toggles it back in fullscreen).
 */
public final class FullscreenToggleEvent extends RailBase {
    public static final FullscreenToggleEvent INSTANCE = new FullscreenToggleEvent();
}
