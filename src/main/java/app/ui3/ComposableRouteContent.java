/*
 * Serves as the four-argument content of one navigation route. It receives the content scope, the
 * back stack entry, the composer and a flag number, and draws the route by calling renderItem on
 * the stored MenuRenderer with the stored view model and navigator.
 */
package app.ui3;

public final class ComposableRouteContent implements L6.g_2 {
    public final MenuRenderer screen;
    public final app.subscription.SubscriptionViewModel saveableStateHolder;
    public final ScreenNavigator navigator;
    public ComposableRouteContent(MenuRenderer menuRenderer, app.subscription.SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, int i) {
        this.screen = menuRenderer;
        this.saveableStateHolder = subscriptionViewModel;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3, Object obj4) {
        v.g_2 contentScope = (v.g_2) obj;
        d2.h_2 backStackEntry = (d2.h_2) obj2;
        V.p_2 composer = (V.p_2) obj3;
        ((Number) obj4).intValue();
        M6.k_2.f("$this$composable", contentScope);
        M6.k_2.f("it", backStackEntry);
        app.subscription.SubscriptionViewModel saveable = this.saveableStateHolder;
        // When these objects are built by NavGraphRouteBuilder, every route shares the same view
        // model and navigator, because that builder passes its own fields to each instance.
        this.screen.renderItem(saveable, this.navigator, composer);
        return x6.n_2.a;
    }
}
