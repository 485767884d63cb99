package app.ui2;

/**
 * A long click on the fullscreen button.
 */
public final class FullscreenLongClickEvent {
    public static final FullscreenLongClickEvent INSTANCE = new FullscreenLongClickEvent();
}
