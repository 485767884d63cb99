/*
 * Draws the filled MonetizationOn icon inside a BoxWithConstraints scope. The icon is labelled
 * with a string resource, sized from the scope's a() value and tinted from a value the composer
 * looks up.
 */
package app.subscription;

import S.Q;
import S.T_2;
import S.q0_2;

import app.util.AppUtils;

public final class ConstrainedTextLambda implements L6.f {
    public static final ConstrainedTextLambda instance = new ConstrainedTextLambda();

    @Override
    public final Object f(Object scope, Object composer, Object changed) {
        C.u_2 boxWithConstraints = (C.u_2) scope;
        V.p_2 composer1 = (V.p_2) composer;
        int i = ((Number) changed).intValue();
        M6.k_2.f("$this$BoxWithConstraints", boxWithConstraints);
        // Drawing is skipped only when the bits masked by 19 equal 18 and composer1.x() is true.
        // For example, changed 16 with f false becomes 18 and can skip, while 16 with f true
        // becomes 20, masks to 16 and draws.
        if ((((i & 6) == 0 ? i | (composer1.f(boxWithConstraints) ? 4 : 2) : i) & 19) == 18 && composer1.x()) {
            composer1.L();
        } else if (Float.compare(boxWithConstraints.a(), 50) >= 0) {
            // Shown only when the constraint is at least 50; the size is capped at 100.
            q0_2.b((v0.e_2) (Object) androidx.compose.material.icons.filled.MonetizationOnKt.getMonetizationOn(androidx.compose.material.icons.Icons.Filled.INSTANCE), D4.a_2.I(2131886771, composer1), androidx.compose.foundation.layout.c_2.j(i0.o_2.a, u7.l_2.n(boxWithConstraints.a(), 100)), ((Q) composer1.k(T_2.a)).a, composer1, 0, 0);
        }
        return x6.n_2.a;
    }
}
