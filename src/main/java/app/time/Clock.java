package app.time;

import android.os.SystemClock;

/**
 * The editor's time source: milliseconds since boot, for caret blinking, undo grouping and timings.
 */
public final class Clock {
    public static long now() {
        return SystemClock.uptimeMillis();
    }
}
