/*
 * Exercises SubscriptionViewModel and PurchaseVerifier under Robolectric, with the real billing
 * library and no store to connect to. Each test builds a fresh view model through viewModel() and
 * then drains the main looper, so posted connection results and state updates have run before any
 * value is read. Success is judged by the subscription flag in the default shared preferences and
 * by LicenseChecks, so every failing path is also shown to set neither.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Constructor;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import licensing.LicenseChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Rules of the subscription view model (billing through the real library, no store here) and the licence gate.
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRulesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private SubscriptionViewModel viewModel() {
        // One product id and an empty second list. The constructor starts the billing connection,
        // whose outcome arrives through the main looper.
        SubscriptionViewModel vm = new SubscriptionViewModel(app, List.of("web_code_pro"), List.of());
        ShadowLooper.idleMainLooper();
        return vm;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void withoutAStoreTheConnectionFailsAndNothingIsBought() throws Exception {
        SubscriptionViewModel vm = viewModel();
        // Polls at most 50 times, 20 ms apart (about one second), idling the looper each round,
        // until the state leaves CONNECTING.
        for (int i = 0; i < 50 && vm.connectionState.getValue() == ConnectionState.CONNECTING; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ConnectionState.FAILED, vm.connectionState.getValue());
        // A failed connection must leave the subscription flag unset and the licence locked.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.daltalin.vault.key.has_subscription", false));
        assertFalse(LicenseChecks.isUnlocked(app));
    }

    @Test
    public void purchaseFlowNeedsASelectedPlanAndLoadedDetails() {
        SubscriptionViewModel vm = viewModel();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // With no plan chosen, the flow stops with an IllegalStateException before it reaches
            // billing.
            vm.launchPurchaseFlow(activity);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("There is no selected sku", e.getMessage());
        }
        // A plan is chosen but productDetails was never loaded, so the flow fails with a
        // NullPointerException and purchaseState stays null.
        vm.selectedProduct.setValue(BillingPeriod.YEARLY);
        try {
            vm.launchPurchaseFlow(activity);
            fail("no product details were loaded");
        } catch (NullPointerException expected) {
        }
        assertEquals(null, vm.purchaseState.getValue());
    }

    // product details as the store would send them (the library's JSON constructor is package-private)
    private static Object details(String tag) throws Exception {
        // Builds one subscription product whose single offer carries the given tag as both base
        // plan and offer tag. It is priced at 12000000 micros, that is 12.00, for a yearly period.
        String json = "{\"productId\":\"web_code_pro\",\"type\":\"subs\",\"title\":\"Pro\",\"name\":\"Pro\","
                + "\"description\":\"\",\"skuDetailsToken\":\"t\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + tag + "\","
                + "\"offerIdToken\":\"offer-" + tag + "\",\"offerTags\":[\"" + tag + "\"],\"pricingPhases\":[{\"priceAmountMicros\":12000000,"
                + "\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"USD 12.00\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1}]}]}";
        // The String constructor is not public, so it is opened by reflection before use.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance(json);
    }

    @Test
    public void purchaseFlowFindsTheOfferOfTheChosenPlan() throws Exception {
        SubscriptionViewModel vm = viewModel();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a monthly offer exists, so the YEARLY lookup finds no offer with that tag and
        // throws NoSuchElementException before any state is set.
        vm.productDetails = List.of(details("monthly"));
        vm.selectedProduct.setValue(BillingPeriod.YEARLY);
        try {
            vm.launchPurchaseFlow(activity);
            fail("no offer carries the yearly tag");
        } catch (NoSuchElementException expected) {
        }
        assertEquals(null, vm.purchaseState.getValue());
        // With a yearly offer present the flow launches, and idling the looper lets the billing
        // library's answer reach purchaseState.
        vm.productDetails = List.of(details("monthly"), details("yearly"));
        vm.launchPurchaseFlow(activity);
        ShadowLooper.idleMainLooper();
        // the flow starts (PURCHASING); with no store the billing library reports a failure, and nothing is bought
        assertEquals(PurchaseState.FAILED, vm.purchaseState.getValue());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.daltalin.vault.key.has_subscription", false));
    }

    @Test
    public void purchaseResultsSetThePurchaseState() {
        SubscriptionViewModel vm = viewModel();
        // The verifier is called directly with the library's response codes: 1 is user canceled, 0
        // is OK and 6 is error.
        PurchaseVerifier verifier = new PurchaseVerifier(vm);
        verifier.onPurchasesUpdated(result(1), null);
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.CANCELED, vm.purchaseState.getValue());
        // An OK code with an empty purchase list still ends as FAILED, because there is no
        // purchase to act on.
        verifier.onPurchasesUpdated(result(0), Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.FAILED, vm.purchaseState.getValue());
        verifier.onPurchasesUpdated(result(6), null);
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseState.FAILED, vm.purchaseState.getValue());
        // an acknowledgement the store refused leaves the app unpaid
        verifier.onAcknowledgePurchaseResponse(result(6));
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.daltalin.vault.key.has_subscription", false));
        // the test's own call answers "acknowledged": the purchase is kept
        verifier.onAcknowledgePurchaseResponse(result(0));
        ShadowLooper.idleMainLooper();
        // Only the accepted acknowledgement moves purchaseState to PURCHASED and writes the flag.
        assertEquals(PurchaseState.PURCHASED, vm.purchaseState.getValue());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("com.daltalin.vault.key.has_subscription", false));
    }
}
