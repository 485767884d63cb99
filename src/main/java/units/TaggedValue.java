package units;

/**
 * A shared holder built with a fixed kind number (SortComparators.lockHolder).
 */
public final class TaggedValue {
    public final int kind;
    // Built with kind 6 it holds the by-time comparators (ComposeUtils.kt's fileList)
    public final Object ascending;
    public final Object descending;

    public TaggedValue(int kind) {
        this.kind = kind;
        this.ascending = kind == 6 ? new app.storage.ItemComparator(5) : null;
        this.descending = kind == 6 ? new app.storage.ItemComparator(6) : null;
    }
}
