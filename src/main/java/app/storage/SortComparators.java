/*
 * Static holders shared by the storage code; ItemComparator reads sortHolder.value as an
 * ItemComparator when two directories tie in the size sorts.
 */
package app.storage;

import com.google.android.gms.internal.measurement.H1_2;
import holders.ValueHolder;
import units.TaggedEntry;
import units.TaggedValue;

public abstract class SortComparators {

    public static final ValueHolder sortHolder = new ValueHolder(6);

    public static final H1_2 storageHolder = new H1_2(5);

    public static final TaggedValue lockHolder = new TaggedValue(6);

    public static final TaggedEntry pathHolder = new TaggedEntry(7);
}
