/*
 * Rereads the cached list of one folder through a single clearCurrent call, as a step that can
 * suspend and be run again with the result.
 */
package app.cache;

import app.storage.FileNode2;
import com.google.android.gms.internal.measurement.H1_2;

/**
 * Reloads one folder of the file browser (ViewModelAction case 17, the folder shown): its cached list is read again,
 * the old listing stays shown until then.
 */
public final class NodeSuspendJob extends E6.j_2 implements L6.e_2 {
    public final H1_2 state;
    public int label;
    public final FileNode2 node;

    public NodeSuspendJob(H1_2 state, FileNode2 node, C6.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.node = node;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new NodeSuspendJob(this.state, this.node, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((NodeSuspendJob) b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Setting label first means a second run of r, handed the call's result, goes straight
            // to the end.
            this.label = 1;
            // keepState true keeps the folder's entries on screen while they are read, rather than
            // blanking them as LoadSettings does when given false.
            result = ((SettingsCache) this.state.f).clearCurrent(this.node, true, (kotlin.coroutines.Continuation) (Object) this);
            if (result == suspended) {
                return suspended;
            }
        }
        p5.p_2.m(result);
        return x6.n_2.a;
    }
}
