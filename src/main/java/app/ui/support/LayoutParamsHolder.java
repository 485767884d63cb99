package app.ui.support;

/**
 * The layout of the window panes: the size last measured (primaryState: width, secondaryState:
 * height, Dp or null) and the two splits (horizontalSize, verticalSize).
 */
public final class LayoutParamsHolder {
    public Object primaryState;
    public Object secondaryState;
    public Object horizontalSize;
    public Object verticalSize;
}
