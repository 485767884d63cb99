/*
 * Renders one step of a subscription screen stack as a single shared renderer. renderItem keeps a
 * ProductDetailsLoader for the current view model and navigator in the composition and hands it to
 * ComposeUiHelpers.renderLoaderState. renderItemAt draws the shared Outcome chrome for the
 * navigator.
 */
package app.subscription;

import chrome.Outcome;
import functions.ComposableFunction2;
import app.compose.helpers.ComposeUiHelpers;
import app.util2.Intrinsics;
import app.ui3.MenuRenderer;
import app.ui3.ScreenNavigator;
import runtime.Composer;
import runtime.ComposerEmpty;

public final class PurchaseFlowScreen extends MenuRenderer<SubscriptionViewModel> {
    public static final PurchaseFlowScreen instance = new PurchaseFlowScreen();

    @Override
    public final void renderItem(SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, V.p_2 uiComposer) {
        Composer composer = (Composer) uiComposer;
        SubscriptionViewModel subscriptionViewModel2 = subscriptionViewModel;
        Intrinsics.checkParameter("navigator", screenNavigator);
        composer.startGroup(-83734720);
        composer.startGroup(1508382799);
        // The loader is rebuilt only when the view model or the navigator differs from the
        // previous composition, or when the slot still holds EMPTY on first composition. Otherwise
        // the remembered instance is reused across recompositions.
        boolean changed = composer.changed(subscriptionViewModel2) | composer.changed(screenNavigator);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new ProductDetailsLoader(subscriptionViewModel2, screenNavigator, null);
            composer.updateRememberedValue(remembered);
        }
        ComposableFunction2 loader = (ComposableFunction2) remembered;
        // Closes the group opened for the remembered loader; every startGroup here must be matched
        // by an endGroup in reverse order.
        composer.endGroup(false);
        ComposeUiHelpers.renderLoaderState(null, false, null, 0, loader, composer, 0, 15);
        composer.endGroup(false);
    }

    @Override
    public final void renderItemAt(SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, V.p_2 uiComposer, int i) {
        Composer composer = (Composer) uiComposer;
        Intrinsics.checkParameter("navigator", screenNavigator);
        composer.startGroup(-361805121);
        // The flags are shifted right by three bits and masked with 14, which keeps bits 1 to 3;
        // for example i = 80 gives 80 >> 3 = 10 and 10 & 14 = 10.
        Outcome.render(screenNavigator, composer, (i >> 3) & 14);
        composer.endGroup(false);
    }
}
