package app.ui2;

/**
 * The fullscreen mode a long click on the fullscreen button sends.
 */
public final class FullscreenLongClickEvent extends RailBase {
    public static final FullscreenLongClickEvent INSTANCE = new FullscreenLongClickEvent();
}
