package state;

/** The load state of an editor window's text: EMPTY until it is read, then the text or the error. */
public final class LoadState {
    public static final LoadState EMPTY = new LoadState(null, null);
    public final Object value;
    public final Throwable error;

    public LoadState(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
