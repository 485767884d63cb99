package app.ui2;

/**
 * A click on the fullscreen button.
 */
public final class FullscreenToggleEvent {
    public static final FullscreenToggleEvent INSTANCE = new FullscreenToggleEvent();
}
