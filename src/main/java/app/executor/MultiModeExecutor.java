/*
 * Executor that sends each runnable to a target chosen by an integer mode fixed at construction;
 * target is cast to whatever type that mode expects.
 */
package app.executor;

import F5.i;

import H4.e_2;

import app.ui.support.EmptyServiceHolder;

import N4.K0_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class MultiModeExecutor implements Executor {
    public final int mode;
    public final Object target;

    public MultiModeExecutor(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 posts to the handler inside an EmptyServiceHolder, 1 passes the runnable to
        // K0_2's g().A, 2 posts to an e_2, 3 wraps it in an i before giving it to an
        // ExecutorService, and any other mode treats target as a Handler.
        switch (this.mode) {
            case 0:
                ((Handler) ((EmptyServiceHolder) this.target).handler).post(runnable);
                return;
            case 1:
                ((K0_2) this.target).g().A(runnable);
                return;
            case 2:
                ((e_2) this.target).post(runnable);
                return;
            case 3:
                i runnableWrapper = new i(runnable, 1);
                ((ExecutorService) this.target).execute(runnableWrapper);
                return;
            default:
                // A null runnable fails here with a NullPointerException before it reaches the
                // handler.
                runnable.getClass();
                Handler handler = (Handler) this.target;
                // Handler.post returns false when it cannot queue the task, and that case is
                // reported as the RejectedExecutionException that Executor.execute uses for
                // refused tasks.
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    /**
     * Defaults to mode 2 with an e_2 built on the main looper.
     */
    public MultiModeExecutor() {
        this.mode = 2;
        e_2 mainHandler = new e_2(Looper.getMainLooper(), 2, false);
        Looper.getMainLooper();
        this.target = mainHandler;
    }
}
