package app.time;

import android.os.SystemClock;

/**
 * The editor's time source: milliseconds since boot, for caret blinking, undo grouping and timings.
 */
public final class Clock {
    /** now() under the name the rendering engine times its layouts by. */
    public static long millis() {
        return now();
    }

    public static long now() {
        return SystemClock.uptimeMillis();
    }
}
