package app.ui2;

/**
 * Where a window group's windows show: the left, center or right page of the frame.
 */
public abstract class WindowKey {
}
