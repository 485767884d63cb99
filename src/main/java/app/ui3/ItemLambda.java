/*
 * Re-runs one of two row composables with captured arguments. Variant 0 calls AppUtils.valueRow,
 * and any other variant calls AppUtils.SettingsGroup. The enabled field is cast to L6.a_2 or to
 * d0.b_2 to match the call.
 */
package app.ui3;

import app.ui4.AppUtils;

public final class ItemLambda implements L6.e_2 {
    public final int variant;
    public final NodePath icon;
    public final String title;
    public final String subtitle;
    public final L6.e_2 onClick;
    public final int onAction;
    public final x6.c_2 enabled;
    public final int changedFlags;
    public final int index;

    public ItemLambda(NodePath $icon, String $title, String $subtitle, L6.e_2 onClick, int $onAction, x6.c_2 enabled, int $enabled, int $index, int variant) {
        this.variant = variant;
        this.icon = $icon;
        this.title = $title;
        this.subtitle = $subtitle;
        this.onClick = onClick;
        this.onAction = $onAction;
        this.enabled = enabled;
        // The constructor names this parameter $enabled, but it holds the flags that are forwarded
        // with bit 0 set.
        this.changedFlags = $enabled;
        this.index = $index;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).getClass();
                AppUtils.valueRow(this.icon, this.title, this.subtitle, this.onClick, this.onAction, (L6.a_2) this.enabled, (V.p_2) composer, V.d_2.Z(this.changedFlags | 1), this.index);
                return x6.n_2.a;
            default:
                ((Integer) changed).getClass();
                AppUtils.SettingsGroup(this.icon, this.title, this.subtitle, this.onClick, this.onAction, (d0.b_2) this.enabled, (V.p_2) composer, V.d_2.Z(this.changedFlags | 1), this.index);
                return x6.n_2.a;
        }
    }
}
