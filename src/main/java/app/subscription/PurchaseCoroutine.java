/*
 * When run, calls viewModel.launchPurchaseFlow(activity) once and returns the unit value. Both the
 * view model and the activity are kept in fields and copied into each instance that b creates for
 * a new completion. g builds such a copy and runs its r immediately instead of using this
 * instance.
 */
package app.subscription;

import android.app.Activity;

public final class PurchaseCoroutine extends E6.j_2 implements L6.e_2 {
    public final Activity activity;
    public final SubscriptionViewModel viewModel;

    public PurchaseCoroutine(SubscriptionViewModel subscriptionViewModel, Activity activity, C6.d_2 completion) {
        super(2, completion);
        this.viewModel = subscriptionViewModel;
        this.activity = activity;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new PurchaseCoroutine(this.viewModel, this.activity, completion);
    }

    @Override
    public final Object g(Object scopeObject, Object continuation) {
        c7.x_2 scope = (c7.x_2) scopeObject;
        PurchaseCoroutine purchaseCoroutine = (PurchaseCoroutine) b((C6.d_2) continuation, scope);
        x6.n_2 unit = x6.n_2.a;
        purchaseCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        this.viewModel.launchPurchaseFlow(this.activity);
        return x6.n_2.a;
    }
}
