package units;

/**
 * A shared holder built with a fixed kind number (SortComparators.pathHolder).
 */
public final class TaggedEntry {
    public final int kind;

    public TaggedEntry(int kind) {
        this.kind = kind;
    }
}
