/*
 * Keeps the url and both callbacks from one showLoadDialog call so that g can call showLoadDialog
 * again with them and the composer it receives.
 */
package app.ui2;

import app.util.AppUtils;

/** The restart block of the load-URL dialog (app.util.AppUtils.showLoadDialog). */
public final class LoadDialogUpdater implements L6.e_2 {
    public final String url;
    public final kotlin.jvm.functions.Function1 load;
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final int changed;
    public final int kind;

    public LoadDialogUpdater(String url, kotlin.jvm.functions.Function1 load, kotlin.jvm.functions.Function0 onDismissRequest, int changed, int kind) {
        this.url = url;
        this.load = load;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AppUtils.showLoadDialog(this.url, this.load, this.onDismissRequest, (V.p_2) obj, V.d_2.Z(this.changed | 1));
        return x6.n_2.a;
    }
}
