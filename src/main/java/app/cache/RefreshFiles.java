package app.cache;

import app.browser.BrowserState;
import com.google.android.gms.internal.measurement.H1_2;

/**
 * The file browser's refresh (ViewModelAction case 6): every cached folder list is read again, the old listing stays
 * shown until then.
 */
public final class RefreshFiles extends E6.j_2 implements L6.e_2 {
    public final H1_2 state;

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
        p5.p_2.m(result);
        ((BrowserState) this.state.f).reload();
        return x6.n_2.a;
    }
}
