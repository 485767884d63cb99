package connection;

import app.subscription.ConnectionState;
import app.subscription.SubscriptionViewModel;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

// Billing connection callback of the subscription view model: sets its connection state.
public final class StartConnectionListener implements BillingClientStateListener {
    public final SubscriptionViewModel viewModel;

    public StartConnectionListener(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        this.viewModel.connectionState.postValue(billingResult.getResponseCode() == 0 ? ConnectionState.CONNECTED : ConnectionState.FAILED);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.viewModel.connectionState.postValue(ConnectionState.DISCONNECTED);
    }
}
