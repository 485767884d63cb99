package E5;

/** The theme choices of a context; the activity whose preferences keep them. */
public final class ThemeStore {
    public final Object activity;

    public ThemeStore(Object activity) {
        this.activity = activity;
    }
}
