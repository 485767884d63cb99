package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/** Main-thread helpers. */
public final class ThreadAssert {
    /** Posts to the main thread, where the app's windows are opened. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Runs the completion lookups off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ThreadAssert() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The owner of the editor's text is the main thread. */
    public static boolean isOwnerThread() {
        return isMainThread();
    }

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not on the main thread: " + Thread.currentThread().getName());
        }
    }

    /** Guards state that only the main thread touches. */
    public static void check() {
        assertMainThread();
    }

    /** Runs the call on the owner thread, waiting there for its result when called from another thread. */
    public static Object runOnOwnerThread(Callable call) {
        try {
            if (isOwnerThread()) {
                return call.call();
            }
            FutureTask task = new FutureTask(call);
            mainHandler.post(task);
            return task.get();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object run(Callable call) {
        return runOnOwnerThread(call);
    }
}
