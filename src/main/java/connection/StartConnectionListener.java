/*
 * Maps the billing client's setup outcome onto the view model's connection state. Only a
 * successful setup starts a coroutine that loads the plans' prices; a later disconnect is reported
 * through its own callback.
 */
package connection;

import app.subscription.ConnectionState;
import app.subscription.SubscriptionViewModel;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

// Billing connection callback of the subscription view model: sets its connection state; once connected, it stores
// the plans' prices (app.subscription.PriceLoader.kt's loadPrices) for the pricing screen.
public final class StartConnectionListener implements BillingClientStateListener {
    public final SubscriptionViewModel viewModel;

    public StartConnectionListener(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK. Any other code marks the setup as failed.
        this.viewModel.connectionState.postValue(billingResult.getResponseCode() == 0 ? ConnectionState.CONNECTED : ConnectionState.FAILED);
        if (billingResult.getResponseCode() == 0) {
            SubscriptionViewModel model = this.viewModel;
            // The load runs in the view model's scope, so it is cancelled when the view model is
            // cleared instead of outliving it.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                            (scope, continuation) -> app.subscription.PriceLoaderKt.loadPrices(model, continuation));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.viewModel.connectionState.postValue(ConnectionState.DISCONNECTED);
    }
}
