/*
 * When run, calls navigator.onFinish.c() only if navigator.navController.l() returns false, and
 * otherwise does nothing. The navigator is its only state and is carried into each copy.
 */
package app.subscription;

import app.ui3.ScreenNavigator;

public final class CheckCoroutine extends E6.j_2 implements L6.e_2 {
    public final ScreenNavigator navigator;

    public CheckCoroutine(ScreenNavigator navigator, C6.d_2 completion) {
        super(2, completion);
        this.navigator = navigator;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new CheckCoroutine(this.navigator, completion);
    }

    @Override
    public final Object g(Object scopeObject, Object continuation) {
        c7.x_2 scope = (c7.x_2) scopeObject;
        // g never runs this instance itself: it asks b for a copy bound to the given continuation
        // and calls r on that copy with the unit value.
        CheckCoroutine checkCoroutine = (CheckCoroutine) b((C6.d_2) continuation, scope);
        x6.n_2 unit = x6.n_2.a;
        checkCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        ScreenNavigator screenNavigator = this.navigator;
        if (!screenNavigator.navController.l()) {
            screenNavigator.onFinish.c();
        }
        return x6.n_2.a;
    }
}
