/*
 * Holds the log tag for constraint tracking and starts a TrackConstraintsCoroutine for one work
 * item.
 */
package app.constraints;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = z2.r_2.f("WorkConstraintsTracker");

    public static final c7.b0_2 trackConstraints(ConstraintHeap constraintHeap, I2.p_2 work, coroutine.context.P dispatcher, ConstraintListener constraintListener) {
        M6.k_2.f("<this>", constraintHeap);
        M6.k_2.f("dispatcher", dispatcher);
        M6.k_2.f("listener", constraintListener);
        // Creates the job object first, so the caller receives the same job the launch scope was
        // built from.
        c7.b0_2 job = c7.z_2.b();
        // Launches the coroutine on a scope built from the dispatcher and that job. Unlike the
        // other arguments, work is not null-checked here.
        c7.z_2.s(c7.z_2.a(u7.l_2.e0(dispatcher, job)), null, null, new TrackConstraintsCoroutine(constraintHeap, work, constraintListener, null), 3);
        return job;
    }
}
