package app.ui2;

/**
 * The left page of the frame.
 */
public final class LeftPageSource extends WindowKey {
    public static final LeftPageSource INSTANCE = new LeftPageSource();

    @Override
    public final String toString() {
        return "LeftPage";
    }
}
