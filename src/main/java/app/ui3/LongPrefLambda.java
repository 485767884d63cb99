/*
 * Re-runs FileRowComposables.drawSizeAndDate with two captured long values and the composer that g
 * receives.
 */
package app.ui3;

public final class LongPrefLambda implements L6.e_2 {
    public final long start;
    public final long end;
    public final int changedFlags;

    public LongPrefLambda(long start, long end, int changedFlags) {
        this.start = start;
        this.end = end;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedFlags reaches V.d_2.Z with its lowest bit set, and changed is only unboxed.
        FileRowComposables.drawSizeAndDate(this.start, this.end, (runtime.Composer) composer, V.d_2.Z(this.changedFlags | 1));
        return x6.n_2.a;
    }
}
