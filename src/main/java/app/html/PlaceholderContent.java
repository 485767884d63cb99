/*
 * Composable lambda that shows a string resource as text.
 */
package app.html;

import app.util.AppUtils;

public final class PlaceholderContent implements L6.e_2 {
    public static final PlaceholderContent INSTANCE = new PlaceholderContent();

    @Override
    public final Object g(Object obj, Object obj2) {
        V.p_2 composer = (V.p_2) obj;
        // Skips drawing, calling composer.L() instead, only when the low two bits of the flags are
        // 2 and composer.x() returns true; otherwise the text is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            S.U1_2.b(AppUtils.getStringRes(2131886642, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.L();
        }
        return x6.n_2.a;
    }
}
