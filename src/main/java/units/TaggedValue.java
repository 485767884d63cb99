package units;

/**
 * A shared holder built with a fixed kind number (SortComparators.lockHolder).
 */
public final class TaggedValue {
    public final int kind;

    public TaggedValue(int kind) {
        this.kind = kind;
    }
}
