/*
 * Supplies the built-in prices for the three billing periods and moves prices in and out of shared
 * preferences. savePrice writes one Price under the key for its period. loadPrice reads a key back
 * during composition and returns the given fallback whenever nothing valid is stored.
 * PricingScreen.planOption calls loadPrice with the same three keys savePrice writes, using these
 * defaults as fallbacks.
 */
package app.subscription;

import android.app.Application;
import android.content.SharedPreferences;

import app.filemanager.util.FileManagerUtils;

import app.util.AppUtils;

import java.text.NumberFormat;
import java.util.List;

// Prices are stored in preferences as "amount::amountMicros::currency".
public abstract class PriceStore {
    public static final Price monthlyPrice;
    public static final Price quarterlyPrice;
    public static final Price yearlyPrice;
    // The dialogs' button labels (app.storage.SearchContent kinds 0 and 1, ThemedContent kind 0), app.storage.ButtonContent's
    // Create, OK and Cancel (written from their calls; which label each had no file shows).
    public static final d0.b_2 searchButtonLabel = new d0.b_2(-1185622791, app.storage.ButtonContent.variant11, false);
    public static final d0.b_2 contentSearchButtonLabel = new d0.b_2(1502981652, app.storage.ButtonContent.variant1, false);
    public static final d0.b_2 themedButtonLabel = new d0.b_2(-722155120, app.storage.ButtonContent.variant2, false);
    // The name field's label (app.storage.SortOptionsContent variant 0; which text no file shows: the file name's).
    public static final d0.b_2 c = new d0.b_2(1023435080, (L6.e_2) (composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.file_name, (V.p_2) composer), false);

    static {
        // The defaults are USD 3, 6 and 12, held as 3000000, 6000000 and 12000000 micros with
        // matching preformatted amount strings.
        Price price = new Price(3000000L, "USD 3.00", "USD");
        monthlyPrice = price;
        Price price2 = new Price(6000000L, "USD 6.00", "USD");
        quarterlyPrice = price2;
        Price price3 = new Price(12000000L, "USD 12.00", "USD");
        yearlyPrice = price3;
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumFractionDigits(2);
    }

    public static final Price loadPrice(String key, Price fallback, V.p_2 composer) {
        composer.R(916524971);
        SharedPreferences preferences = FileManagerUtils.rememberSharedPreferences(composer);
        Price parsed = null;
        String stored = (String) FileManagerUtils.rememberPreferenceState(preferences, key, null, composer, 432).getValue();
        // A missing key gives null, so the fallback is returned unchanged.
        if (stored != null) {
            List parts = U6.i.W0(stored, new String[]{"::"});
            // Only exactly three parts are accepted. For example, "USD 4.99::4990000::USD" yields
            // Price(4990000, "USD 4.99", "USD"), while a value with two parts, or an amount that
            // itself contains the separator, leaves parsed null.
            if (parts.size() == 3) {
                String amount = (String) parts.get(0);
                String micros = (String) parts.get(1);
                M6.k_2.f("<this>", micros);
                Long amountMicros = U6.p_2.A0(10, micros);
                // When U6.p_2.A0 returns null for the middle part, no Price is built and the
                // fallback is kept.
                if (amountMicros != null) {
                    parsed = new Price(amountMicros.longValue(), amount, (String) parts.get(2));
                }
            }
            if (parsed != null) {
                fallback = parsed;
            }
        }
        composer.p(false);
        return fallback;
    }

    public static final void savePrice(Application app, BillingPeriod billingPeriod, Price price) {
        M6.k_2.f("context", app);
        int ordinal = billingPeriod.ordinal();
        String str = "com.daltalin.subscription.price.key.monthly";
        // Ordinals 0, 1 and 2 map to the monthly, quarterly and yearly keys that planOption reads.
        // BillingPeriod has exactly these three constants, so none of them reaches the throw.
        if (ordinal != 0) {
            if (ordinal == 1) {
                str = "com.daltalin.subscription.price.key.quarterly";
            } else {
                if (ordinal != 2) {
                    throw new E5.m_2();
                }
                str = "com.daltalin.subscription.price.key.yearly";
            }
        }
        SharedPreferences appPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app);
        M6.k_2.c(appPreferences);
        SharedPreferences.Editor edit = appPreferences.edit();
        // The value is written as amount, micros and currency joined by "::", the layout loadPrice
        // splits. apply() updates the in-memory preferences at once and writes to disk in the
        // background.
        edit.putString(str, price.amount + "::" + price.amountMicros + "::" + price.currency);
        edit.apply();
    }
}
