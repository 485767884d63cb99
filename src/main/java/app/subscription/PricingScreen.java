/*
 * Renders the plan picker: a padded column holding an icon box, a block built from the view model,
 * the three plan buttons and a final string passed to U1_2.b. Each plan button loads its period's
 * stored price, falling back to the PriceStore defaults. formatPrice then prints that price as is
 * for monthly, divided by 3 for quarterly and divided by 12 for yearly. Each button's click
 * callback is a ClickLambda over the onSelect built in renderItem and the button's BillingPeriod.
 */
package app.subscription;

import F0.H_2;

import S.U1_2;
import S.j1_2;

import T1.U_2;

import V.i0_2;
import V.m0_2;

import layout.FillElement;

import clicks.ClickLambda;

import app.ui2.ComposeContent;
import app.ui2.ComposeContentLambda;
import content.RecomposeLambda;

import editor.callbacks.ActionDispatcher;

import app.cursor.ActionHandler;

import app.ui3.MenuRenderer;
import app.ui3.ScreenNavigator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public final class PricingScreen extends MenuRenderer {
    public static final PricingScreen instance = new PricingScreen();

    // Converts micros to an amount with at most two fraction digits.
    public static String formatPrice(long amountMicros, String currency, V.p_2 composer) {
        composer.R(1010841795);
        // Dividing by 1,000,000 always terminates, so BigDecimal.divide without a MathContext
        // cannot throw here. For example, 4990000 gives 4.99 and 3333333 gives 3.333333.
        BigDecimal divide = new BigDecimal(amountMicros).divide(new BigDecimal(1000000));
        // HALF_EVEN rounds ties toward the even digit: 1.005 becomes 1.00 but 1.015 becomes 1.02,
        // and 3.333333 becomes 3.33.
        BigDecimal scale = divide.setScale(2, RoundingMode.HALF_EVEN);
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        // The number instance uses the default locale's separators and its default minimum of zero
        // fraction digits, so 2.00 prints as "2". The quarterly default 6000000 / 3 therefore
        // shows as "USD 2/" followed by the suffix string.
        numberInstance.setMaximumFractionDigits(2);
        String str = currency + " " + numberInstance.format(scale) + "/" + D4.a_2.I(2131886393, composer);
        composer.p(false);
        return str;
    }

    @Override
    public final void renderItem(SubscriptionViewModel viewModel, ScreenNavigator navigator, V.p_2 composer) {
        M6.k_2.f("navigator", navigator);
        composer.R(1241990372);
        i0.o_2 modifier = i0.o_2.a;
        FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
        float padding = 10;
        i0.r_2 scrollModifier = q6.n_2.l(androidx.compose.foundation.layout.b_2.i(fillElement, 20, padding), q6.n_2.k(composer));
        i0.g_2 alignment = i0.b_2.G;
        C.x_2 columnPolicy = C.v_2.a(C.j_2.c, alignment, composer, 48);
        int i = composer.P;
        i0_2 localMap = composer.m();
        i0.r_2 materialized = i0.a_2.d(composer, scrollModifier);
        H0.j_2.a_3.getClass();
        H0.n_2 constructor = H0.i.b;
        composer.V();
        // The same setup order appears here for the column, again for the inner box, and in
        // planOptions. It is V, then l(constructor) when composer.O is true or e0 otherwise, then
        // the measure policy, local map, hash and modifier.
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.e0();
        }
        H0.h_2 setMeasurePolicy = H0.i.f;
        V.d_2.V(setMeasurePolicy, composer, columnPolicy);
        H0.h_2 setLocalMap = H0.i.e;
        V.d_2.V(setLocalMap, composer, localMap);
        H0.h_2 setHash = H0.i.i;
        if (composer.O || !M6.k_2.a(composer.G(), Integer.valueOf(i))) {
            org.apache.commons.compress.harmony.pack200.a_2.D(i, composer, i, setHash);
        }
        H0.h_2 setModifier = H0.i.c;
        V.d_2.V(setModifier, composer, materialized);
        i0.r_2 weight = h2.a_2.E(modifier, 5.0f);
        H_2 boxPolicy = C.o_2.e(i0.b_2.x, false);
        int i2 = composer.P;
        i0_2 localMap2 = composer.m();
        i0.r_2 materialized2 = i0.a_2.d(composer, weight);
        composer.V();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.e0();
        }
        V.d_2.V(setMeasurePolicy, composer, boxPolicy);
        V.d_2.V(setLocalMap, composer, localMap2);
        if (composer.O || !M6.k_2.a(composer.G(), Integer.valueOf(i2))) {
            org.apache.commons.compress.harmony.pack200.a_2.D(i2, composer, i2, setHash);
        }
        V.d_2.V(setModifier, composer, materialized2);
        // primaryLambda wraps ConstrainedTextLambda, so what this box shows depends on its
        // constraint value a().
        C.c_2.a(null, null, false, ComposableHolder.primaryLambda, composer, 3072, 7);
        composer.p(true);
        FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
        j1_2.c(androidx.compose.foundation.layout.b_2.j(fillElement2, 0.0f, padding, 1), null, null, null, null, d0.g_2.c(-792673284, new ComposeContentLambda(8, viewModel), composer), composer, 196614, 30);
        C.c_2.b(composer, h2.a_2.E(modifier, 1.0f));
        composer.R(2019033560);
        // The non-short-circuit | makes both h calls run on every pass. With ||, the navigator
        // call would be skipped whenever the first call returned true.
        boolean h = composer.h(viewModel) | composer.h(navigator);
        Object rememberedValue = composer.G();
        if (h || rememberedValue == V.l_2.a) {
            // ActionHandler captures both viewModel and navigator, and it becomes the onSelect
            // shared by every plan button.
            ActionHandler actionHandler = new ActionHandler(viewModel, 17, navigator);
            composer.b0(actionHandler);
            rememberedValue = actionHandler;
        }
        L6.c_2 onSelect = (L6.c_2) rememberedValue;
        composer.p(false);
        // Passing 48 leaves the onSelect slot (bits 1 and 2) clear, so planOptions asks
        // composer.h(onSelect) itself.
        instance.planOptions(onSelect, composer, 48);
        C.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, padding));
        C.c_2.b(composer, h2.a_2.E(modifier, 1.0f));
        U1_2.b(D4.a_2.I(2131886531, composer), fillElement2, 0L, I2.f.Y(12), null, V0.k_2.v, null, 0L, null, null, I2.f.Y(15), 0, false, 0, 0, null, null, composer, 199728, 6, 130004);
        composer.p(true);
        composer.p(false);
    }

    @Override
    public final void renderItemAt(SubscriptionViewModel viewModel, ScreenNavigator navigator, V.p_2 composer, int changed) {
        M6.k_2.f("navigator", navigator);
        composer.R(963919971);
        p5.p_2.b(navigator, composer, (changed >> 3) & 14);
        composer.p(false);
    }

    public final void planOption(BillingPeriod billingPeriod, L6.c_2 onSelect, V.p_2 composer, int changed) {
        composer.T(1205249255);
        int dirty;
        // Each parameter has a slot in changed: mask 6 for billingPeriod, 48 for onSelect and 384
        // for this. A zero slot is filled from the composer with 4, 32 or 256 when f or h returns
        // true, and with 2, 16 or 128 otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.f(billingPeriod) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onSelect) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(this) ? 256 : 128;
        }
        // 147 masks bit 0 and the lower bit of each slot, and 146 means every slot holds its lower
        // value with bit 0 clear. With changed 406 from planOptions, 406 & 147 is 146 and
        // composer.x() decides whether the body is skipped. With 422 the result is 130, so the
        // body runs.
        if ((dirty & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            int periodBits = dirty & 14;
            Price monthlyDefault = PriceStore.monthlyPrice;
            composer.R(-1942049513);
            Price price;
            switch (billingPeriod.ordinal()) {
                case 0:
                    composer.R(472792957);
                    price = PriceStore.loadPrice("com.daltalin.subscription.price.key.monthly", PriceStore.monthlyPrice, composer);
                    composer.p(false);
                    break;
                case 1:
                    composer.R(472795265);
                    price = PriceStore.loadPrice("com.daltalin.subscription.price.key.quarterly", PriceStore.quarterlyPrice, composer);
                    composer.p(false);
                    break;
                case 2:
                    composer.R(472797595);
                    price = PriceStore.loadPrice("com.daltalin.subscription.price.key.yearly", PriceStore.yearlyPrice, composer);
                    composer.p(false);
                    break;
                default:
                    throw U_2.l(472792083, composer, false);
            }
            composer.p(false);
            String priceText;
            String label;
            int ordinal = billingPeriod.ordinal();
            if (ordinal == 0) {
                composer.R(-180355482);
                priceText = formatPrice(price.amountMicros, price.currency, composer);
                label = D4.a_2.I(2131886379, composer);
                composer.p(false);
            } else if (ordinal == 1) {
                composer.R(-180171125);
                // Long division truncates before formatting: 10000000 / 3 is 3333333, which is
                // shown as 3.33.
                priceText = formatPrice(price.amountMicros / 3, price.currency, composer);
                // The label appends the full stored amount, so the quarterly default reads as the
                // label string, a space and "USD 6.00".
                label = D4.a_2.I(2131886380, composer) + " " + price.amount;
                composer.p(false);
            } else {
                if (ordinal != 2) {
                    throw U_2.l(-1252744626, composer, false);
                }
                composer.R(-179963859);
                priceText = formatPrice(price.amountMicros / 12, price.currency, composer);
                label = D4.a_2.I(2131886381, composer) + " " + price.amount;
                composer.p(false);
            }
            i0.r_2 n = androidx.compose.foundation.layout.c_2.n(i0.o_2.a, 300);
            I.d_2 shape = I.e_2.a(10);
            composer.R(-1252720946);
            Object rememberedValue = composer.G();
            // With changed 406 or 422 from planOptions, periodBits is 6, never 4. The ClickLambda
            // is therefore rebuilt only when the onSelect slot holds 32 or the cache holds the
            // V.l_2.a sentinel.
            if ((periodBits == 4) | ((dirty & 112) == 32) || rememberedValue == V.l_2.a) {
                rememberedValue = new ClickLambda(onSelect, 2, billingPeriod);
                composer.b0(rememberedValue);
            }
            L6.a_2 onClick = (L6.a_2) rememberedValue;
            composer.p(false);
            j1_2.b(onClick, n, false, shape, null, null, null, null, null, d0.g_2.c(1732936439, new ComposeContent(priceText, 13, label), composer), composer, 805306416, 500);
        }
        m0_2 r = composer.r();
        if (r != null) {
            r.d = new RecomposeLambda(this, billingPeriod, onSelect, changed, 23);
        }
    }

    public final void planOptions(L6.c_2 onSelect, V.p_2 composer, int changed) {
        composer.T(-1629366574);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onSelect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 3 covers bit 0 and the onSelect slot. Called with 48, the value becomes 50 or 52,
        // and only 50 (50 & 3 == 2) can skip when composer.x() is true.
        if ((dirty & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            C.e_2 arrangement = C.j_2.a;
            C.x_2 columnPolicy = C.v_2.a(new C.g_2(10, true, C.i.v), i0.b_2.G, composer, 54);
            int i = composer.P;
            i0_2 localMap = composer.m();
            i0.r_2 materialized = i0.a_2.d(composer, fillElement);
            H0.j_2.a_3.getClass();
            H0.n_2 constructor = H0.i.b;
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            V.d_2.V(H0.i.f, composer, columnPolicy);
            V.d_2.V(H0.i.e, composer, localMap);
            H0.h_2 setHash = H0.i.i;
            if (composer.O || !M6.k_2.a(composer.G(), Integer.valueOf(i))) {
                org.apache.commons.compress.harmony.pack200.a_2.D(i, composer, i, setHash);
            }
            V.d_2.V(H0.i.c, composer, materialized);
            // The onSelect slot moves from bits 1-2 to bits 4-5, and 390 fills the period and this
            // slots. Dirty 50 gives 16 | 390 = 406, and dirty 52 gives 32 | 390 = 422.
            int optionChanged = ((dirty << 3) & 112) | 390;
            PricingScreen screen = instance;
            // All three BillingPeriod constants are shown in ordinal order, and they share one
            // onSelect and one changed value.
            screen.planOption(BillingPeriod.MONTHLY, onSelect, composer, optionChanged);
            screen.planOption(BillingPeriod.QUARTERLY, onSelect, composer, optionChanged);
            screen.planOption(BillingPeriod.YEARLY, onSelect, composer, optionChanged);
            composer.p(true);
        }
        m0_2 r = composer.r();
        if (r != null) {
            r.d = new ActionDispatcher(this, onSelect, changed, 21);
        }
    }
}
