package app.util;

import app.time.Clock;
import kotlin.ranges.IntProgression;

/**
 * Selection range helpers of the cursor: the exclusive end of a selected range, and the time of a move.
 */
public final class SelectionHelper {
    public static int endOf(IntProgression range) {
        return range.getLast() + 1;
    }

    public static long now() {
        return Clock.now();
    }
}
