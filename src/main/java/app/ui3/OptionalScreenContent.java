/*
 * Draws one optional screen. When the early-return check does not fire, it calls renderItemAt on
 * the stored MenuRenderer with the view model, navigator, composer and the 8 bit of flags; a null
 * screen draws nothing and still returns normally.
 */
package app.ui3;

public final class OptionalScreenContent implements L6.e_2 {
    public final int flags;
    public final ScreenNavigator navigator;
    public final MenuRenderer screen;
    public final app.subscription.SubscriptionViewModel saveableStateHolder;

    public OptionalScreenContent(MenuRenderer menuRenderer, app.subscription.SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, int flags) {
        this.screen = menuRenderer;
        this.saveableStateHolder = subscriptionViewModel;
        this.navigator = screenNavigator;
        this.flags = flags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            MenuRenderer screen = this.screen;
            if (screen != null) {
                // flags & 8 keeps only that bit, so flags 12 passes 8 and flags 4 passes 0.
                screen.renderItemAt(this.saveableStateHolder, this.navigator, composer, flags & 8);
            }
        }
        return x6.n_2.a;
    }
}
