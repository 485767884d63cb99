/*
 * Holds the subscription purchase state for an application: the product and base plan ids it was
 * given, the loaded product details, and three holders for connection, selection and purchase
 * state. The constructor wires a PurchaseVerifier as the billing client's listener, enables
 * one-time products, builds the client and starts connecting at once. launchPurchaseFlow maps the
 * selected BillingPeriod's label to an offer by matching offer tags, then launches the billing
 * flow. productDetails must be set before a purchase is launched.
 */
package app.subscription;

import billing.BillingClientWrapper;
import billing.FlowParams;
import billing.OfferDetails;
import billing.ProductDetailsItem;
import billing.ProductParams;
import builders.ProductParamsBuilder;
import client.BillingClientBuilder;
import collections.CollectionUtils;
import collections.EmptyList;
import common.ComposeErrors;
import connection.StartConnectionListener;
import app.util2.Intrinsics;
import mappers.ResultMapper;
import prefs.Helpers;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.D_2;
import androidx.lifecycle.V_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class SubscriptionViewModel extends V_2 {
    public final Application application;
    public final BillingClientWrapper billingClient;
    /**
     * Not set by this class; if it is still null, launchPurchaseFlow fails its null check.
     */
    public List productDetails;
    public final List<String> productIds;
    public final List basePlanIds;
    public final D_2 connectionState = new D_2(0);
    public final D_2 selectedProduct = new D_2();
    public final D_2 purchaseState = new D_2();

    public SubscriptionViewModel(Application application, List list, List list2) {
        this.application = application;
        this.productIds = list;
        this.basePlanIds = list2;
        // The verifier is attached before build, so purchase updates from this client are routed
        // back to this view model.
        PurchaseVerifier purchaseVerifier = new PurchaseVerifier(this);
        BillingClientBuilder billingClientBuilder = BillingClientWrapper.newBuilder(application);
        billingClientBuilder.listener = purchaseVerifier;
        billingClientBuilder.options = ResultMapper.newBuilder().enableOneTimeProducts().build();
        this.billingClient = billingClientBuilder.build();
        startConnection();
    }

    public final void launchPurchaseFlow(Activity activity) {
        // A stored value equal to D_2.k counts as no selection and leads to the
        // IllegalStateException below.
        Object selected = selectedProduct.e;
        BillingPeriod billingPeriod = (BillingPeriod) (selected == D_2.k ? null : selected);
        if (billingPeriod == null) {
            throw new IllegalStateException("There is no selected sku");
        }
        // The period's label is used as an offer tag to locate the plan.
        String str = billingPeriod.label;
        List list = this.productDetails;
        Intrinsics.checkNotNull(list);
        // Products are scanned in list order, and those with null offers are skipped. The first
        // product with any offer carrying the label becomes the product that is bought.
        for (ProductDetailsItem productDetailsItem : (List<ProductDetailsItem>) list) {
            Iterable offers = productDetailsItem.subscriptionOffers;
            if (offers != null) {
                ArrayList arrayList = new ArrayList<>();
                for (OfferDetails offer : (Iterable<OfferDetails>) offers) {
                    List offerTags = offer.offerTags;
                    Intrinsics.checkExpression("getOfferTags(...)", offerTags);
                    // The tags of all this product's offers are pooled; for example, offers tagged
                    // [x] and [y, x] give [x, y, x].
                    CollectionUtils.addAll(arrayList, offerTags);
                }
                boolean contains = arrayList.contains(str);
                int i = 1;
                if (contains) {
                    List list3 = this.productDetails;
                    if (list3 != null) {
                        // The offer is then searched again across every product's offers in
                        // productDetails order, with null offer lists treated as empty. The token
                        // therefore comes from the first tagged offer overall, even if it belongs
                        // to a different product.
                        ArrayList arrayList2 = new ArrayList<>();
                        for (ProductDetailsItem item : (Iterable<ProductDetailsItem>) list3) {
                            Object itemOffers = item.subscriptionOffers;
                            if (itemOffers == null) {
                                itemOffers = EmptyList.INSTANCE;
                            }
                            CollectionUtils.addAll(arrayList2, (Iterable) itemOffers);
                        }
                        // First offer of any product that carries the selected tag
                        Iterator it3 = arrayList2.iterator();
                        Object obj;
                        while (true) {
                            if (!it3.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it3.next();
                            if (((OfferDetails) obj).offerTags.contains(str)) {
                                break;
                            }
                        }
                        OfferDetails offerDetails = (OfferDetails) obj;
                        if (offerDetails != null) {
                            ProductParamsBuilder productParamsBuilder = ProductParams.newBuilder();
                            productParamsBuilder.productDetails = productDetailsItem;
                            String str3 = offerDetails.offerToken;
                            productParamsBuilder.offerToken = str3;
                            List paramsList = Helpers.singletonList(productParamsBuilder.build());
                            FlowParams flowParams = FlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                            // PURCHASING is passed to purchaseState before the billing flow is
                            // launched, and the method returns after this first launch.
                            this.purchaseState.i(PurchaseState.PURCHASING);
                            this.billingClient.launchBillingFlow(activity, flowParams);
                            return;
                        }
                    }
                    throw new IllegalStateException(ComposeErrors.concat("Subscription '", str, "' was not found"));
                }
            }
        }
        // Thrown when no product has an offer tagged with the label, which includes the case where
        // productDetails is empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void startConnection() {
        // Each call builds a new listener bound to this view model and stores CONNECTING before
        // asking the client to connect.
        StartConnectionListener startConnectionListener = new StartConnectionListener(this);
        ConnectionState connectionState = ConnectionState.CONNECTING;
        this.connectionState.i(connectionState);
        this.billingClient.startConnection(startConnectionListener);
    }
}
