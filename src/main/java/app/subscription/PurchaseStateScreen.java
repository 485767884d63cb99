/*
 * Drives and renders the purchase step. On entering composition it launches a PurchaseCoroutine
 * for the view model and the current activity. It then observes purchaseState, starting from
 * PURCHASING, and chooses one of four branches by the state's ordinal: a progress label, a
 * RefreshCoroutine effect, a CheckCoroutine effect, or a retry text button. The retry button calls
 * launchPurchaseFlow again with the same view model and activity.
 */
package app.subscription;

import android.app.Activity;

import base.UnitValue;
import chrome.Outcome;
import common.ComposeErrors;
import editor.EditorSettingsKt;
import functions.ComposableFunction2;
import functions.Function0;
import app.compose.helpers.ComposeUiHelpers;
import app.util2.Intrinsics;
import app.ui.support.ComposeHelpers;
import app.ui3.MenuRenderer;
import app.ui3.ScreenNavigator;
import platform.ComposeUtils;
import app.util.AppUtils;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyComposerValue;

public final class PurchaseStateScreen extends MenuRenderer<SubscriptionViewModel> {
    public static final PurchaseStateScreen instance = new PurchaseStateScreen();

    @Override
    public final void renderItem(final SubscriptionViewModel viewModel, final ScreenNavigator navigator, V.p_2 uiComposer) {
        Composer composer = (Composer) uiComposer;
        Intrinsics.checkParameter("navigator", navigator);
        composer.startGroup(-164769391);
        // The activity found from the composition feeds both the purchase coroutine and the retry
        // action below.
        final Activity activity = ComposeUtils.findActivity(composer);
        UnitValue unit = UnitValue.INSTANCE;
        composer.startGroup(-1317588437);
        // The purchase coroutine is recreated only if the view model or the activity changed, or
        // if the slot is still empty on first composition.
        boolean changed = composer.changed(viewModel) | composer.changed(activity);
        Object remembered = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (changed || remembered == empty) {
            remembered = new PurchaseCoroutine(viewModel, activity, null);
            composer.updateRememberedValue(remembered);
        }
        ComposableFunction2 purchaseEffect = (ComposableFunction2) remembered;
        composer.endGroup(false);
        ComposeUpdater.launchedEffect(purchaseEffect, composer, unit);
        // PURCHASING is the starting value until purchaseState supplies one, so a fresh screen
        // shows the progress label. Ordinals follow the declaration order: 0 is PURCHASING, 1 is
        // PURCHASED, 2 is CANCELED and 3 is FAILED.
        int ordinal = ((PurchaseState) ComposeHelpers.rememberViewModelState(viewModel.purchaseState, PurchaseState.PURCHASING, composer, 48).getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any ordinal outside 0 to 3 ends in the noBranchMatched error instead of
                        // rendering.
                        throw ComposeErrors.noBranchMatched(-1317585477, composer, false);
                    }
                    // FAILED: shows a text button, labelled from a string resource, that starts
                    // the purchase again.
                    composer.startGroup(2105123490);
                    String stringRes = AppUtils.getStringRes(2131886329, composer);
                    composer.startGroup(-1317563429);
                    // The retry lambda captures both viewModel and activity, so it is replaced
                    // whenever either one changes and never calls through an earlier activity.
                    boolean retryChanged = composer.changed(viewModel) | composer.changed(activity);
                    Object retryValue = composer.rememberedValue();
                    if (retryChanged || retryValue == empty) {
                        retryValue = new Function0() {
                            @Override
                            public final Object invoke() {
                                viewModel.launchPurchaseFlow(activity);
                                return UnitValue.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(retryValue);
                    }
                    Function0 retry = (Function0) retryValue;
                    composer.endGroup(false);
                    EditorSettingsKt.textButton(stringRes, null, retry, composer, 0, 2);
                    composer.endGroup(false);
                } else {
                    // CANCELED: runs a CheckCoroutine for the navigator, recreated only when the
                    // navigator changes.
                    composer.startGroup(2104951781);
                    composer.startGroup(-1317570456);
                    boolean navigatorChanged = composer.changed(navigator);
                    Object checkValue = composer.rememberedValue();
                    if (navigatorChanged || checkValue == empty) {
                        checkValue = new CheckCoroutine(navigator, null);
                        composer.updateRememberedValue(checkValue);
                    }
                    ComposableFunction2 checkEffect = (ComposableFunction2) checkValue;
                    composer.endGroup(false);
                    ComposeUpdater.launchedEffect(checkEffect, composer, unit);
                    composer.endGroup(false);
                }
            } else {
                // PURCHASED: runs a RefreshCoroutine for the navigator, recreated only when the
                // navigator changes.
                composer.startGroup(2104778243);
                composer.startGroup(-1317576054);
                boolean navigatorChanged = composer.changed(navigator);
                Object refreshValue = composer.rememberedValue();
                if (navigatorChanged || refreshValue == empty) {
                    refreshValue = new RefreshCoroutine(navigator, null);
                    composer.updateRememberedValue(refreshValue);
                }
                ComposableFunction2 refreshEffect = (ComposableFunction2) refreshValue;
                composer.endGroup(false);
                ComposeUpdater.launchedEffect(refreshEffect, composer, unit);
                composer.endGroup(false);
            }
        } else {
            // PURCHASING: shows a progress label with its default arguments.
            composer.startGroup(2104670921);
            ComposeUiHelpers.renderProgressLabel(null, null, 0, composer, 0, 7);
            composer.endGroup(false);
        }
        // Closes the outer group opened at the start of renderItem, after whichever branch ran.
        composer.endGroup(false);
    }

    @Override
    public final void renderItemAt(SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, V.p_2 uiComposer, int i) {
        Composer composer = (Composer) uiComposer;
        Intrinsics.checkParameter("navigator", screenNavigator);
        composer.startGroup(831828402);
        // Same flag extraction as in the other renderers: for example, i = 80 gives (80 >> 3) & 14
        // = 10.
        Outcome.render(screenNavigator, composer, (i >> 3) & 14);
        composer.endGroup(false);
    }
}
