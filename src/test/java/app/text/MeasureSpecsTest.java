/*
 * Checks MeasureSpecs, which packs a measured state, a width and a height into one long and reads
 * each back. Only the measured states return their sizes. The bare EXACTLY and UNSPECIFIED
 * constants decode to their singleton modes and carry no size.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A renderer's measure result packs its state and size in one long; only measured states keep a size. */
public class MeasureSpecsTest {
    @Test
    public void measuredStatesKeepTheirSizeAndModesDoNot() {
        // A width of one million shows that a large width does not spill into the height part of
        // the long.
        long done = MeasureSpecs.pack(MeasuredState.COMPLETELY_MEASURED, 1_000_000, 40);
        assertSame(MeasuredState.COMPLETELY_MEASURED, MeasureSpecs.getMode(done));
        assertEquals(1_000_000, MeasureSpecs.getWidth(done));
        assertEquals(40, MeasureSpecs.getHeight(done));

        long partial = MeasureSpecs.pack(MeasuredState.PARTIALLY_MEASURED, 3, 5);
        assertSame(MeasuredState.PARTIALLY_MEASURED, MeasureSpecs.getMode(partial));
        assertEquals(3, MeasureSpecs.getWidth(partial));

        assertSame(Exactly.INSTANCE, MeasureSpecs.getMode(MeasureSpecs.EXACTLY));
        assertSame(Unspecified.INSTANCE, MeasureSpecs.getMode(MeasureSpecs.UNSPECIFIED));
        // Packing a size with a mode that is not a measured state gives a spec that isMeasured
        // rejects.
        assertFalse(MeasureSpecs.isMeasured(MeasureSpecs.pack(Exactly.INSTANCE, 7, 9)));
    }

    @Test(expected = IllegalStateException.class)
    public void aModeWithoutSizeHasNoWidth() {
        // Reading a width from a mode-only spec throws IllegalStateException.
        MeasureSpecs.getWidth(MeasureSpecs.EXACTLY);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNegativeSizeIsRefused() {
        MeasureSpecs.pack(MeasuredState.COMPLETELY_MEASURED, -1, 0);
    }
}
