/*
 * Content function that, unless the early-return check fires, hands the view model, navigator, nav
 * controller, screen list, start screen and fallback screen to O6.ComposeUtils.renderBottomSheet
 * together with derived flags. The check returns after composer.L() when the low two bits of the
 * incoming flags equal 2 and composer.x() is true.
 */
package app.ui3;

import java.util.List;

public final class NavHostContent implements L6.e_2 {
    public final MenuRenderer startScreen;
    public final MenuRenderer fallbackScreen;
    public final int flags;
    public final app.subscription.SubscriptionViewModel saveableStateHolder;
    public final ScreenNavigator navigator;
    public final d2.y_2 navController;
    public final List screens;
    public NavHostContent(app.subscription.SubscriptionViewModel saveableStateHolder, ScreenNavigator navigator, d2.y_2 navController, List list, MenuRenderer startScreen, MenuRenderer fallbackScreen, int i) {
        this.saveableStateHolder = saveableStateHolder;
        this.navigator = navigator;
        this.navController = navController;
        this.screens = list;
        this.startScreen = startScreen;
        this.fallbackScreen = fallbackScreen;
        this.flags = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return x6.n_2.a;
        }
        // Precedence makes this (flags & 8) | 48, so only the 8 bit of the stored flags is kept
        // and 48 is always set. Example: flags 12 gives 56, and flags 4 gives 48.
        int composeFlags = this.flags & 8 | 48;
        app.subscription.SubscriptionViewModel saveable = saveableStateHolder;
        List screenList = screens;
        MenuRenderer start = startScreen;
        O6.ComposeUtils.renderBottomSheet(saveable, navigator, navController, screenList, start, fallbackScreen, composer, composeFlags);
        return x6.n_2.a;
    }
}
