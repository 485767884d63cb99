package app.views;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler, which the editor's drawers post their delayed work to. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
