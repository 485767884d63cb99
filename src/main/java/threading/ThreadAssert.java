package threading;

import android.os.Handler;
import android.os.Looper;

/** Main-thread helpers. */
public final class ThreadAssert {
    /** Posts to the main thread, where the app's windows are opened. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadAssert() {
    }
}
