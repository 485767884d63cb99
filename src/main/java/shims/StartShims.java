package shims;

import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * Library classes R8 merged into one with an int constructor (names/10-start.txt): the real ones.
 */
public final class StartShims {
    /** TimeModule's event clock (a WallTimeClock), made where R8 passed a class id. */
    public static WallTimeClock wallTimeClock(int id) {
        return new WallTimeClock();
    }

    /** TimeModule's uptime clock, made where R8 passed a class id. */
    public static UptimeClock uptimeClock(int id) {
        return new UptimeClock();
    }
}
