/*
 * Handles the result of a purchases query. On response code 0 it collects the product ids of every
 * returned purchase. If any of them is in productIds, it records the purchase through
 * Helpers.markPurchased and calls onPurchased with TRUE. If none match, it sends a second query
 * for product type "inapp" and passes the same context and callback to a PurchaseQueryCallback.
 * With any other response code, neither the callback nor the fallback query runs.
 */
package app.subscription;

import android.content.Context;

import billing.BillingClientWrapper;
import billing.BillingResult;
import billing.PurchasesResponseListener;
import callbacks.PurchaseQueryCallback;
import collections.CollectionUtils;
import functions.Function1;
import app.util2.Intrinsics;
import prefs.Helpers;
import query.ParamsBuilder;
import requests.RequestParams;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingClientWrapper billingClient;
    public final Context context;
    public final Function1 onPurchased;
    /**
     * Ids that count as an owned product; membership is checked with List.contains, so equals
     * decides a match.
     */
    public final List productIds;

    public PurchaseQueryListener(Context context, Function1 function1, List<String> list, BillingClientWrapper billingClientWrapper) {
        this.context = context;
        this.onPurchased = function1;
        this.productIds = list;
        this.billingClient = billingClientWrapper;
    }

    @Override
    public final void onPurchasesQueried(BillingResult billingResult, List list) {
        Intrinsics.checkParameter("billingResult", billingResult);
        Intrinsics.checkParameter("purchases", list);
        if (billingResult.responseCode == 0) {
            ArrayList ownedProducts = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // A purchase can carry several product ids, so they are flattened into one list;
                // for example, purchases with [a] and [b, c] give [a, b, c].
                CollectionUtils.addAll(ownedProducts, ((Purchase) iterator.next()).a());
            }
            Iterator ownedIterator = ownedProducts.iterator();
            Function1 callback;
            Context appContext;
            String productId;
            // Callback and context are read on every pass so that both exits, the fallback query
            // and the match, can use them. The loop stops at the first owned id that is found in
            // productIds.
            do {
                boolean hasNext = ownedIterator.hasNext();
                callback = this.onPurchased;
                appContext = this.context;
                if (!hasNext) {
                    // No owned subscription matched, so fall back to one-time purchases
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    paramsBuilder.productType = "inapp";
                    RequestParams requestParams = new RequestParams(paramsBuilder);
                    PurchaseQueryCallback queryCallback = new PurchaseQueryCallback(appContext, 7, callback);
                    this.billingClient.queryPurchases(requestParams, queryCallback);
                    return;
                }
                productId = (String) ownedIterator.next();
            } while (!this.productIds.contains(productId));
            // Reached only after a match; any later owned ids are not examined.
            Helpers.markPurchased(appContext);
            callback.invoke(Boolean.TRUE);
        }
    }
}
