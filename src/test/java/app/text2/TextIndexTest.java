/*
 * Checks TextIndex's packing of a caret offset and its affinity into one int, and the masked merge
 * done by withAffinity. Offsets must not be negative. Two indices with the same offset but
 * different affinity are not equal.
 */
package app.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The caret's packed index: an offset and the side (affinity) it sticks to, in one int. */
public class TextIndexTest {
    @Test
    public void affinityIsPackedInTheSignAndDownstreamZeroSurvives() {
        int down = TextIndex.applyAffinity(5, Affinity.DOWNSTREAM);
        assertEquals(5, TextIndex.absoluteIndex(down));
        assertEquals(Affinity.DOWNSTREAM, TextIndex.affinityOf(down));
        // Zero is the edge case: the downstream and upstream forms of offset 0 must decode to
        // different affinities.
        int zero = TextIndex.applyAffinity(0, Affinity.DOWNSTREAM);
        assertEquals(0, TextIndex.absoluteIndex(zero));
        assertEquals(Affinity.DOWNSTREAM, TextIndex.affinityOf(zero));
        assertEquals(Affinity.UPSTREAM, TextIndex.affinityOf(TextIndex.applyAffinity(0, Affinity.UPSTREAM)));
        assertNotEquals(new TextIndex(TextIndex.applyAffinity(5, Affinity.UPSTREAM)), new TextIndex(down));
        assertThrows(IllegalArgumentException.class, () -> TextIndex.applyAffinity(-1, Affinity.UPSTREAM));
    }

    @Test
    public void withAffinityTakesOnlyTheMaskedPartsFromTheIndex() {
        // withAffinity takes the old packed index, a new offset, a new affinity and a mask.
        // Starting from 7 downstream, mask 1 gives 7 upstream and mask 2 gives 3 downstream.
        int down7 = TextIndex.applyAffinity(7, Affinity.DOWNSTREAM);
        // mask 1: keep the offset, switch the side
        int up7 = TextIndex.withAffinity(down7, 0, Affinity.UPSTREAM, 1);
        assertEquals(7, TextIndex.absoluteIndex(up7));
        assertEquals(Affinity.UPSTREAM, TextIndex.affinityOf(up7));
        // mask 2: keep the side, take the new offset
        int down3 = TextIndex.withAffinity(down7, 3, Affinity.UPSTREAM, 2);
        assertEquals(3, TextIndex.absoluteIndex(down3));
        assertEquals(Affinity.DOWNSTREAM, TextIndex.affinityOf(down3));
    }
}
