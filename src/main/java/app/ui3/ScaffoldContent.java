/*
 * Three-argument content that receives a padding value, a composer and flags, builds a layout node
 * from that padding, and inside it hosts navigation over the screen list, starting at the stored
 * screen's typeName. Its route graph comes from a NavGraphRouteBuilder of kind 0, which is reused
 * across passes until the screen list, view model or navigator changes.
 */
package app.ui3;

import java.util.List;

public final class ScaffoldContent implements L6.f {
    public final MenuRenderer screen;
    public final int flags;
    public final app.subscription.SubscriptionViewModel saveableStateHolder;
    public final ScreenNavigator navigator;
    public final d2.y_2 navController;
    public final List screens;

    public ScaffoldContent(d2.y_2 controller, MenuRenderer menuRenderer, List list, app.subscription.SubscriptionViewModel subscriptionViewModel, ScreenNavigator screenNavigator, int i) {
        this.navController = controller;
        this.screen = menuRenderer;
        this.screens = list;
        this.saveableStateHolder = subscriptionViewModel;
        this.navigator = screenNavigator;
        this.flags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        C.T_2 t2 = (C.T_2) obj;
        V.p_2 composer = (V.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        M6.k_2.f("padding", t2);
        // When the 6 bits are clear, the flags gain 4 if composer.f(t2) is true and 2 otherwise;
        // the result masked with 19 must equal 18 for the early return. Example: flags 16 with
        // composer.f false gives 18, so composer.L() runs if composer.x() is true; flags 0 with
        // composer.f true gives 4, so content is drawn.
        if ((((intValue & 6) == 0 ? (composer.f(t2) ? 4 : 2) | intValue : intValue) & 19) == 18 && composer.x()) {
            composer.L();
            return x6.n_2.a;
        }
        i0.r_2 a = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.c, t2);
        F0.H_2 e = C.o_2.e(i0.b_2.f, false);
        int i = composer.P;
        V.i0_2 m = composer.m();
        i0.r_2 d = i0.a_2.d(composer, a);
        H0.j_2.a_3.getClass();
        H0.n_2 constructor = H0.i.b;
        composer.V();
        // composer.O selects between composer.l(constructor) and composer.e0(); the V.d_2.V calls
        // below follow in both cases.
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.e0();
        }
        V.d_2.V(H0.i.f, composer, e);
        V.d_2.V(H0.i.e, composer, m);
        H0.h_2 setter = H0.i.i;
        // The value i from composer.P is written through setter only when composer.O is set or the
        // stored slot differs from i.
        if (composer.O || !M6.k_2.a(composer.G(), i)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(i, composer, i, setter);
        }
        V.d_2.V(H0.i.c, composer, d);
        // The start destination must equal the typeName of one of the screens, since the builder
        // routes each destination by typeName.
        String startDestination = this.screen.typeName;
        d2.y_2 navController = this.navController;
        composer.R(648020265);
        // flags is not part of this check, so a change to flags alone keeps the builder that was
        // built with the old flags.
        boolean changed = composer.h(this.screens) | composer.h(this.saveableStateHolder) | composer.h(this.navigator);
        Object next = composer.G();
        if (changed || next == V.l_2.a) {
            next = new NavGraphRouteBuilder(this.screens, this.saveableStateHolder, this.navigator, this.flags, 0);
            composer.b0(next);
        }
        L6.c_2 builder = (L6.c_2) next;
        composer.p(false);
        u7.l_2.e(navController, startDestination, null, null, null, null, null, null, null, null, builder, composer, 0, 0);
        // composer.p(true) comes after the nav host call, so that call runs between composer.V()
        // and this line.
        composer.p(true);
        return x6.n_2.a;
    }
}
