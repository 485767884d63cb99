/*
 * Runs one clearCurrent call on the settings cache for every folder, passing keepState on, as a
 * single resumable step.
 */
package app.cache;

import com.google.android.gms.internal.measurement.H1_2;

/**
 * The file browser's reload (ViewModelAction case 1): every cached folder list is dropped and read again; with
 * keepState false nothing is listed until then.
 */
public final class LoadSettings extends E6.j_2 implements L6.e_2 {
    public final H1_2 state;
    public int label;
    public final boolean keepState;

    public LoadSettings(H1_2 state, boolean keepState, C6.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.keepState = keepState;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new LoadSettings(this.state, this.keepState, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((LoadSettings) b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // label is set before the call, so a later run of r given the call's result skips the
            // call instead of clearing twice.
            this.label = 1;
            // null in place of a folder widens the reload to all folders, where NodeSuspendJob
            // passes one.
            result = ((SettingsCache) this.state.f).clearCurrent(null, this.keepState, (kotlin.coroutines.Continuation) (Object) this);
            if (result == suspended) {
                return suspended;
            }
        }
        p5.p_2.m(result);
        return x6.n_2.a;
    }
}
