package app.text;

/** The measure mode of a size fixed by the parent. */
public final class Exactly implements MeasureMode {
    public static final Exactly INSTANCE = new Exactly();
}
