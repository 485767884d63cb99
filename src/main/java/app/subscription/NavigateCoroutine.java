/*
 * When run, calls navigator.navigateToNext(false) once and returns the unit value. PaywallScreen
 * hands it to V.d_2.f when the connection-state ordinal is 1. b makes a copy for a new completion,
 * and g runs r on that copy rather than on itself.
 */
package app.subscription;

import app.ui3.ScreenNavigator;

public final class NavigateCoroutine extends E6.j_2 implements L6.e_2 {
    public final ScreenNavigator navigator;

    public NavigateCoroutine(ScreenNavigator navigator, C6.d_2 completion) {
        super(2, completion);
        this.navigator = navigator;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new NavigateCoroutine(this.navigator, completion);
    }

    @Override
    public final Object g(Object scopeObject, Object continuation) {
        c7.x_2 scope = (c7.x_2) scopeObject;
        NavigateCoroutine navigateCoroutine = (NavigateCoroutine) b((C6.d_2) continuation, scope);
        x6.n_2 unit = x6.n_2.a;
        navigateCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        this.navigator.navigateToNext(false);
        return x6.n_2.a;
    }
}
