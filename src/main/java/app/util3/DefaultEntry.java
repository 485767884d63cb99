package app.util3;

/** The default entry of an entry list (app.spans.DeferredAction kind 14). */
public final class DefaultEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

    private DefaultEntry() {
    }
}
