/*
 * Holds every argument of LazyListKt.ScreenContentFull so it can be re-run with the composer given
 * to g. It captures a title and subtitle plus sixteen more values, with no default-flags word.
 */
package app.ui3;

import app.work.LazyListKt;

public final class ScreenContentLambda2 implements L6.e_2 {
    public final String title;
    public final String subtitle;
    public final L6.c_2 icon;
    /**
     * This field and screenState have the types that ScreenContentLambda stores as navigator and
     * colorScheme. Go by the types when matching them to parameters.
     */
    public final i0.r_2 colorScheme;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Q0.J_2 screenState;
    public final L6.e_2 titleProvider;
    public final L6.e_2 iconProvider;
    public final L6.e_2 contentProvider;
    public final A1.a_2 backAction;
    public final J.b0_2 enterTransition;
    public final J.a0_2 exitTransition;
    public final boolean animated;
    public final int order;
    public final B.k_2 modifier;
    public final int changed;
    public final int changed1;

    public ScreenContentLambda2(String title, String subtitle, L6.c_2 $icon, i0.r_2 $colorScheme, boolean $showHeader, boolean $showFooter, Q0.J_2 $screenState, L6.e_2 $titleProvider, L6.e_2 $iconProvider, L6.e_2 $contentProvider, A1.a_2 $backAction, J.b0_2 $enterTransition, J.a0_2 $exitTransition, boolean $animated, int $order, B.k_2 $modifier, int $$changed, int $$changed1) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.icon = $icon;
        this.colorScheme = $colorScheme;
        this.showHeader = $showHeader;
        this.showFooter = $showFooter;
        this.screenState = $screenState;
        this.titleProvider = $titleProvider;
        this.iconProvider = $iconProvider;
        this.contentProvider = $contentProvider;
        this.backAction = $backAction;
        this.enterTransition = $enterTransition;
        this.exitTransition = $exitTransition;
        this.animated = $animated;
        this.order = $order;
        this.modifier = $modifier;
        this.changed = $$changed;
        this.changed1 = $$changed1;
    }

    @Override
    public final Object g(Object p0, Object p1) {
        // Bit 0 is forced on only in changed. changed1 passes through V.d_2.Z as stored, and p1 is
        // ignored.
        int $changed = V.d_2.Z(this.changed | 1);
        LazyListKt.ScreenContentFull(this.title, this.subtitle, this.icon, this.colorScheme, this.showHeader, this.showFooter, this.screenState, this.titleProvider, this.iconProvider, this.contentProvider, this.backAction, this.enterTransition, this.exitTransition, this.animated, this.order, this.modifier, (V.p_2) p0, $changed, V.d_2.Z(this.changed1));
        return x6.n_2.a;
    }
}
