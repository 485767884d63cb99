package app.text;

/** The measure mode with no size given. */
public final class Unspecified implements MeasureMode {
    public static final Unspecified INSTANCE = new Unspecified();
}
