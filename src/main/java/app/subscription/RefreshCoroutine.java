/*
 * When run, passes the unit value to navigator.onNavigate.l and returns that same unit. b copies
 * the navigator into a new instance bound to the given completion, and g runs r on that copy.
 */
package app.subscription;

import app.ui3.ScreenNavigator;

public final class RefreshCoroutine extends E6.j_2 implements L6.e_2 {
    public final ScreenNavigator navigator;

    public RefreshCoroutine(ScreenNavigator navigator, C6.d_2 completion) {
        super(2, completion);
        this.navigator = navigator;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new RefreshCoroutine(this.navigator, completion);
    }

    @Override
    public final Object g(Object scopeObject, Object continuation) {
        c7.x_2 scope = (c7.x_2) scopeObject;
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) b((C6.d_2) continuation, scope);
        x6.n_2 unit = x6.n_2.a;
        refreshCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        ScreenNavigator screenNavigator = this.navigator;
        // The navigator goes to M6.k_2.f under the name "<this>" before onNavigate is used.
        M6.k_2.f("<this>", screenNavigator);
        x6.n_2 unit = x6.n_2.a;
        screenNavigator.onNavigate.l(unit);
        return unit;
    }
}
