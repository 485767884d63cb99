package app.cache;

import app.storage.FileNode2;
import com.google.android.gms.internal.measurement.H1_2;

/**
 * Opens a folder of the file tree (ToggleCallback case 0, its row's expand icon checked): its key joins the keys of the
 * place shown, and the listing is read again.
 */
public final class NodeCheckedJob extends E6.j_2 implements L6.e_2 {
    public final H1_2 state;
    public final FileNode2 node;

    public NodeCheckedJob(H1_2 state, FileNode2 node, C6.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.node = node;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new NodeCheckedJob(this.state, this.node, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((NodeCheckedJob) b((C6.d_2) completion, scope)).r(x6.n_2.a);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object r(Object result) {
        p5.p_2.m(result);
        SettingsCache cache = (SettingsCache) this.state.f;
        SettingsRequest current = cache.getCurrent();
        java.util.Set<String> keys = new java.util.LinkedHashSet<>(current.keys);
        keys.add(this.node.getKey());
        ((androidx.compose.runtime.MutableState<SettingsRequest>) cache.currentRequest).setValue(new SettingsRequest(current.owner, keys));
        androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) cache.counter;
        counter.setIntValue(counter.getIntValue() + 1);
        return x6.n_2.a;
    }
}
