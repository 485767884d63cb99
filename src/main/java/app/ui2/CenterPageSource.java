package app.ui2;

/**
 * The center page of the frame.
 */
public final class CenterPageSource extends WindowKey {
    public static final CenterPageSource INSTANCE = new CenterPageSource();

    @Override
    public final String toString() {
        return "CenterPage";
    }
}
