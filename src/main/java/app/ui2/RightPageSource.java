package app.ui2;

/**
 * The right page of the frame.
 */
public final class RightPageSource extends WindowKey {
    public static final RightPageSource INSTANCE = new RightPageSource();

    @Override
    public final String toString() {
        return "RightPage";
    }
}
