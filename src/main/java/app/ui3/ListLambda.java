/*
 * Re-runs FileRowComposables.drawBreadcrumbs with a captured navigator, item list, detail string
 * and selection callback, using the composer passed to g. All three variants make the identical
 * call, so variant does not change the result.
 */
package app.ui3;

import java.util.List;

public final class ListLambda implements L6.e_2 {
    public final int variant;
    public final app.flow3.Modifier navigator;
    public final List navItems;
    public final String summaryDetail;
    public final functions.Function1 onSelect;
    public final int changedBits;

    public ListLambda(app.flow3.Modifier navigator, List navItems, String summaryDetail, functions.Function1 onSelect, int changedBits, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.navItems = navItems;
        this.summaryDetail = summaryDetail;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                // changedBits is forwarded through V.d_2.Z with bit 0 forced on; for example, 4
                // becomes 5 before the call.
                FileRowComposables.drawBreadcrumbs(this.navigator, this.navItems, this.summaryDetail, this.onSelect, (runtime.Composer) composer, V.d_2.Z(this.changedBits | 1));
                return x6.n_2.a;
            case 1:
                ((Integer) changed).getClass();
                FileRowComposables.drawBreadcrumbs(this.navigator, this.navItems, this.summaryDetail, this.onSelect, (runtime.Composer) composer, V.d_2.Z(this.changedBits | 1));
                return x6.n_2.a;
            default:
                ((Integer) changed).getClass();
                FileRowComposables.drawBreadcrumbs(this.navigator, this.navItems, this.summaryDetail, this.onSelect, (runtime.Composer) composer, V.d_2.Z(this.changedBits | 1));
                return x6.n_2.a;
        }
    }
}
