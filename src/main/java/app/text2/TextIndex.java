package app.text2;

import app.util2.Intrinsics;
import errors.StartupException;

/**
 * Packs an index and an Affinity into one int. UPSTREAM keeps the index as is and DOWNSTREAM
 * negates it. Because -0 is 0, a DOWNSTREAM 0 is stored as Integer.MIN_VALUE.
 */
public final class TextIndex {
    public final int index;

    public TextIndex(int index) {
        this.index = index;
    }

    /** The index packed with its affinity, as the Kotlin renderer and indent classes build it. */
    public TextIndex(int offset, Affinity affinity) {
        this(applyAffinity(offset, affinity));
    }

    /** absoluteIndex under the name the input connection calls it by. */
    public static int toIntOffset(int i) {
        return absoluteIndex(i);
    }

    /** The unpacked offset, read as `offset` by the Kotlin callers. */
    public int getOffset() {
        return absoluteIndex(this.index);
    }

    /** The unpacked affinity, read as `affinity` by the Kotlin callers. */
    public Affinity getAffinity() {
        return affinityOf(this.index);
    }

    /**
     * Takes a non-negative index. Example: 5 gives 5 upstream and -5 downstream, and 0 downstream
     * gives Integer.MIN_VALUE.
     */
    public static int applyAffinity(int i, Affinity affinity) {
        Intrinsics.checkNotNullParameter("affinity", affinity);
        if (i < 0) {
            throw new IllegalArgumentException((i + " is negative").toString());
        }
        int ordinal = affinity.ordinal();
        if (ordinal == 0) {
            return i;
        }
        if (ordinal != 1) {
            throw new StartupException();
        }
        if (i == 0) {
            return Integer.MIN_VALUE;
        }
        return -i;
    }

    /**
     * Mask bit 1 takes the index from i and mask bit 2 takes the affinity from i. When a bit is
     * clear, i2 or affinity is used as passed.
     */
    public static int withAffinity(int i, int i2, Affinity affinity, int i3) {
        if ((i3 & 1) != 0) {
            i2 = absoluteIndex(i);
        }
        if ((i3 & 2) != 0) {
            affinity = affinityOf(i);
        }
        Intrinsics.checkNotNullParameter("affinity", affinity);
        return applyAffinity(i2, affinity);
    }

    // The name PositionTracker calls withAffinity by
    public static int copyWith(int i, int i2, Affinity affinity, int i3) {
        return withAffinity(i, i2, affinity, i3);
    }

    /**
     * Inverse of applyAffinity: -5 gives 5 and Integer.MIN_VALUE gives 0.
     */
    public static final int absoluteIndex(int i) {
        if (i < 0) {
            return i == Integer.MIN_VALUE ? 0 : -i;
        }
        return i;
    }

    public static final Affinity affinityOf(int i) {
        return i >= 0 ? Affinity.UPSTREAM : Affinity.DOWNSTREAM;
    }

    public static boolean indexEquals(int i, Object obj) {
        if (!(obj instanceof TextIndex)) {
            return false;
        }
        TextIndex textIndex = (TextIndex) obj;
        return i == textIndex.index;
    }

    /**
     * Compares the packed ints, so the same index with different affinities is unequal.
     */
    public static final boolean indexesEqual(int i, int i2) {
        return i == i2;
    }

    /** applyAffinity under the name the cursor commands and the undo actions call it by. */
    public static int create(int i, Affinity affinity) {
        return applyAffinity(i, affinity);
    }

    /** Whether two packed indexes stand at the same offset, whatever their affinities. */
    public static final boolean sameOffset(int i, int i2) {
        return absoluteIndex(i) == absoluteIndex(i2);
    }

    public static String formatIndex(int i) {
        return "TextIndex(index=" + absoluteIndex(i) + ", affinity=" + affinityOf(i) + ")";
    }

    public boolean equals(Object obj) {
        return indexEquals(this.index, obj);
    }

    public int hashCode() {
        return this.index;
    }

    public String toString() {
        return formatIndex(this.index);
    }
}
