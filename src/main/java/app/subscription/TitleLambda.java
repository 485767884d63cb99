/*
 * Shows a string resource through U1_2.b, using the same id that ConstrainedTextLambda uses for
 * its icon. When (changed & 3) == 2 and composer1.x() is true, composer1.L() runs instead.
 */
package app.subscription;

import S.U1_2;

public final class TitleLambda implements L6.e_2 {
    public static final TitleLambda instance = new TitleLambda();

    @Override
    public final Object g(Object composer, Object changed) {
        V.p_2 composer1 = (V.p_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composer1.x()) {
            composer1.L();
        } else {
            U1_2.b(D4.a_2.I(2131886771, composer1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 131070);
        }
        return x6.n_2.a;
    }
}
