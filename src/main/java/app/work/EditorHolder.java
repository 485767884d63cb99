package app.work;

/** The editor window an EditorSpanTracker reports its busy state to (value). */
public final class EditorHolder {
    public final Object value;

    public EditorHolder(Object value) {
        this.value = value;
    }
}
