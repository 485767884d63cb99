/*
 * Receives billing purchase updates and acknowledgement results for one SubscriptionViewModel. On
 * an update, code 1 passes CANCELED to purchaseState.g. Any other nonzero code, or a null or empty
 * list, passes FAILED. Otherwise each purchase is acknowledged by its token, with a new verifier
 * as the listener. When an acknowledgement returns code 0, the purchase is recorded with
 * Helpers.markPurchased and PURCHASED is passed to purchaseState.g.
 */
package app.subscription;

import billing.BillingResult;
import billing.PurchasesUpdatedListener;
import app.util2.Intrinsics;
import prefs.Helpers;
import requests.RequestParams;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseVerifier implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final SubscriptionViewModel viewModel;

    public PurchaseVerifier(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
        Intrinsics.checkParameter("billingResult", billingResult);
        // A nonzero acknowledgement code leaves purchaseState untouched and records nothing.
        if (billingResult.getResponseCode() == 0) {
            SubscriptionViewModel subscriptionViewModel = this.viewModel;
            Helpers.markPurchased(subscriptionViewModel.application);
            subscriptionViewModel.purchaseState.g(PurchaseState.PURCHASED);
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        Intrinsics.checkParameter("billingResult", billingResult);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        int i = billingResult.getResponseCode();
        // Code 1 is checked before the success test, so a cancelled purchase is reported as
        // CANCELED and not as FAILED.
        if (i == 1) {
            subscriptionViewModel.purchaseState.g(PurchaseState.CANCELED);
        } else if (i != 0 || list == null || list.isEmpty()) {
            subscriptionViewModel.purchaseState.g(PurchaseState.FAILED);
        } else {
            // Each purchase in a successful update gets its own acknowledgement request, so a list
            // of three purchases sends three requests.
            for (Purchase purchase : (List<Purchase>) list) {
                Intrinsics.checkNotNull(purchase);
                subscriptionViewModel.getClass();
                String token = purchase.getPurchaseToken();
                // A purchase with no token throws here, and any purchases after it in the list are
                // not acknowledged.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                RequestParams acknowledgeParams = RequestParams.newBuilder().setPurchaseToken(token).build();
                PurchaseVerifier purchaseVerifier = new PurchaseVerifier(subscriptionViewModel);
                subscriptionViewModel.billingClient.acknowledgePurchase(acknowledgeParams, purchaseVerifier);
            }
        }
    }
}
