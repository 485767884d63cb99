/*
 * When run, calls viewModel.startConnection() once and returns the unit value. PaywallScreen hands
 * it to V.d_2.f when the connection-state ordinal is 3. b makes a copy holding the same view model
 * for a new completion, and g runs r on that copy.
 */
package app.subscription;

public final class ViewModelCoroutine extends E6.j_2 implements L6.e_2 {
    public final SubscriptionViewModel viewModel;

    public ViewModelCoroutine(SubscriptionViewModel subscriptionViewModel, C6.d_2 completion) {
        super(2, completion);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new ViewModelCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object g(Object scopeObject, Object continuation) {
        c7.x_2 scope = (c7.x_2) scopeObject;
        ViewModelCoroutine viewModelCoroutine = (ViewModelCoroutine) b((C6.d_2) continuation, scope);
        x6.n_2 unit = x6.n_2.a;
        viewModelCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        this.viewModel.startConnection();
        return x6.n_2.a;
    }
}
