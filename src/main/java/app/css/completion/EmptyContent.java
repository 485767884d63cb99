/*
 * Stateless singleton callback, wrapped by ComposeHolder, that either calls composer.L() or draws
 * one text from a string resource.
 */
package app.css.completion;

import app.util.AppUtils;

public final class EmptyContent implements L6.e_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        // Skip recomposition when nothing changed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // Otherwise the text for resource 2131886642 is drawn, with null, zero or false for
            // every other option.
            S.U1_2.b(AppUtils.getStringRes(2131886642, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return x6.n_2.a;
    }
}
