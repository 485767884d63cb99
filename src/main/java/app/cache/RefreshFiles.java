/*
 * Rereads every cached folder list by one clearCurrent call with no folder and keepState true; it
 * is LoadSettings with keepState fixed to true.
 */
package app.cache;

import com.google.android.gms.internal.measurement.H1_2;

/**
 * The file browser's refresh (ViewModelAction case 6): every cached folder list is read again, the old listing stays
 * shown until then.
 */
public final class RefreshFiles extends E6.j_2 implements L6.e_2 {
    public final H1_2 state;
    public int label;

    public RefreshFiles(H1_2 state, C6.d_2 completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new RefreshFiles(this.state, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((RefreshFiles) b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // label changes to 1 before the call, so a run with the call's result does not call it
            // again.
            this.label = 1;
            result = ((SettingsCache) this.state.f).clearCurrent(null, true, (kotlin.coroutines.Continuation) (Object) this);
            // On suspension the marker goes back up and the step ends here, its label already 1.
            if (result == suspended) {
                return suspended;
            }
        }
        p5.p_2.m(result);
        return x6.n_2.a;
    }
}
