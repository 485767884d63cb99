/*
 * Renders the paywall as one of four views, chosen by the ordinal of the ConnectionState read from
 * viewModel.connectionState. The views are a progress label, an effect that moves the navigator
 * on, a message whose action is a DeferredAction over the view model, and an effect that starts
 * the view-model connection. Each effect or callback object is reused from composer.G() and is
 * rebuilt only when composer.h on its captured object returns true or G() gives the V.l_2.a
 * sentinel.
 */
package app.subscription;

import T1.U_2;

import V.Q0_2;
import V.S_2;

import app.spans.DeferredAction;

import androidx.lifecycle.D_2;

import app.ui3.MenuRenderer;
import app.ui3.ScreenNavigator;

import app.compose.helpers.ComposeUiHelpers;

import settings.EditorSettingsKt;

public final class PaywallScreen extends MenuRenderer {
    public static final PaywallScreen instance = new PaywallScreen();

    @Override
    public final void renderItem(SubscriptionViewModel viewModel, ScreenNavigator navigator, V.p_2 composer) {
        M6.k_2.f("navigator", navigator);
        composer.R(2142534254);
        D_2 stateFlow = viewModel.connectionState;
        M6.k_2.f("<this>", stateFlow);
        composer.R(1263577144);
        // stateFlow.e supplies the starting value. If it is the D_2.k sentinel, it becomes null
        // before M6.k_2.c and I2.f.g0 receive it.
        Object initialValue = stateFlow.e;
        if (initialValue == D_2.k) {
            initialValue = null;
        }
        M6.k_2.c(initialValue);
        Q0_2 rememberViewModelState = I2.f.g0(stateFlow, initialValue, composer, 0);
        composer.p(false);
        // Ordinal 0 shows the progress label, 1 starts navigation, 2 shows the message and 3
        // starts the connection. Any other ordinal reaches the throw.
        int ordinal = ((ConnectionState) rememberViewModelState.getValue()).ordinal();
        if (ordinal != 0) {
            x6.n_2 unit = x6.n_2.a;
            S_2 empty = V.l_2.a;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw U_2.l(1883313416, composer, false);
                    }
                    composer.R(-1746210555);
                    composer.R(1883334472);
                    boolean h = composer.h(viewModel);
                    Object rememberedValue = composer.G();
                    // A ViewModelCoroutine is made and passed to b0 only when h(viewModel) is true
                    // or G() returns the sentinel. Otherwise the object stored on an earlier pass
                    // is reused, so V.d_2.f receives the same effect instance.
                    if (h || rememberedValue == empty) {
                        ViewModelCoroutine viewModelCoroutine = new ViewModelCoroutine(viewModel, null);
                        composer.b0(viewModelCoroutine);
                        rememberedValue = viewModelCoroutine;
                    }
                    L6.e_2 connectEffect = (L6.e_2) rememberedValue;
                    composer.p(false);
                    // The key passed with the effect is the constant unit value, so it does not
                    // change with the view model or the state.
                    V.d_2.f(connectEffect, composer, unit);
                    composer.p(false);
                } else {
                    composer.R(-1746435243);
                    String stringRes = D4.a_2.I(2131886329, composer);
                    composer.R(1883328712);
                    boolean h2 = composer.h(viewModel);
                    Object rememberedValue2 = composer.G();
                    if (h2 || rememberedValue2 == empty) {
                        // DeferredAction(15, viewModel) becomes the message's action callback, and
                        // it is cached the same way.
                        DeferredAction deferredAction = new DeferredAction(15, viewModel);
                        composer.b0(deferredAction);
                        rememberedValue2 = deferredAction;
                    }
                    L6.a_2 function0 = (L6.a_2) rememberedValue2;
                    composer.p(false);
                    EditorSettingsKt.messageWithAction(stringRes, null, function0, composer, 0, 2);
                    composer.p(false);
                }
            } else {
                composer.R(-1746611261);
                composer.R(1883321546);
                boolean h3 = composer.h(navigator);
                Object rememberedValue3 = composer.G();
                if (h3 || rememberedValue3 == empty) {
                    // NavigateCoroutine captures the navigator, so its cache depends on
                    // h(navigator) rather than on the view model.
                    NavigateCoroutine navigateCoroutine = new NavigateCoroutine(navigator, null);
                    composer.b0(navigateCoroutine);
                    rememberedValue3 = navigateCoroutine;
                }
                L6.e_2 navigateEffect = (L6.e_2) rememberedValue3;
                composer.p(false);
                V.d_2.f(navigateEffect, composer, unit);
                composer.p(false);
            }
        } else {
            composer.R(-1746718676);
            ComposeUiHelpers.renderProgressLabel(null, null, 0, composer, 0, 7);
            composer.p(false);
        }
        composer.p(false);
    }

    @Override
    public final void renderItemAt(SubscriptionViewModel viewModel, ScreenNavigator navigator, V.p_2 composer, int changed) {
        M6.k_2.f("navigator", navigator);
        composer.R(2095306319);
        // (changed >> 3) & 14 moves bits 4 to 6 of changed down three places. For example, changed
        // 16 gives 2, 32 gives 4 and 8 gives 0.
        p5.p_2.b(navigator, composer, (changed >> 3) & 14);
        composer.p(false);
    }
}
