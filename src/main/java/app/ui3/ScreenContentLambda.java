/*
 * Holds every argument of LazyListKt.ScreenContent so the call can be re-run later with a composer
 * supplied through g. The seventeen captured fields are passed in declaration order, with the
 * composer inserted after modifier.
 */
package app.ui3;

import app.work.LazyListKt;

public final class ScreenContentLambda implements L6.e_2 {
    public final AISettingsViewModelAction.ApiRequestState screenState;
    public final i0.r_2 navigator;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Q0.J_2 colorScheme;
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
    public final int defaultFlags;

    public ScreenContentLambda(AISettingsViewModelAction.ApiRequestState $screenState, i0.r_2 $navigator, boolean $showHeader, boolean $showFooter, Q0.J_2 $colorScheme, L6.e_2 $titleProvider, L6.e_2 $iconProvider, L6.e_2 $contentProvider, A1.a_2 $backAction, J.b0_2 $enterTransition, J.a0_2 $exitTransition, boolean $animated, int $order, B.k_2 $modifier, int $$changed, int $$changed1, int $$default) {
        super();
        this.screenState = $screenState;
        this.navigator = $navigator;
        this.showHeader = $showHeader;
        this.showFooter = $showFooter;
        this.colorScheme = $colorScheme;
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
        this.defaultFlags = $$default;
    }

    /**
     * p1 is ignored, and p0 is cast to V.p_2 as the composer.
     */
    @Override
    public final Object g(Object p0, Object p1) {
        // Only the first changed word gets bit 0 set, so 0 becomes 1. changed1 goes through
        // V.d_2.Z as stored, and defaultFlags is passed straight through.
        int $changed = V.d_2.Z(this.changed | 1);
        LazyListKt.ScreenContent(this.screenState, this.navigator, this.showHeader, this.showFooter, this.colorScheme, this.titleProvider, this.iconProvider, this.contentProvider, this.backAction, this.enterTransition, this.exitTransition, this.animated, this.order, this.modifier, (V.p_2) p0, $changed, V.d_2.Z(this.changed1), this.defaultFlags);
        return x6.n_2.a;
    }
}
