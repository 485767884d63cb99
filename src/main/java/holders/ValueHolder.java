package holders;

import app.storage.ItemComparator;

/**
 * A shared value picked by kind (R8 merged these holders): kind 6 is the by-name comparator, directories first.
 */
public final class ValueHolder {
    public final Object value;
    // The same field's descending comparator (ComposeUtils.kt's fileList)
    public final Object descending;

    public ValueHolder(int kind) {
        this.value = kind == 6 ? new ItemComparator(1) : null;
        this.descending = kind == 6 ? new ItemComparator(2) : null;
    }
}
