package units;

/**
 * A shared holder built with a fixed kind number (SortComparators.pathHolder).
 */
public final class TaggedEntry {
    public final int kind;
    // Built with kind 7 it holds the by-type comparators (ComposeUtils.kt's fileList)
    public final Object ascending;
    public final Object descending;

    public TaggedEntry(int kind) {
        this.kind = kind;
        this.ascending = kind == 7 ? new app.storage.ItemComparator(7) : null;
        this.descending = kind == 7 ? new app.storage.ItemComparator(8) : null;
    }
}
