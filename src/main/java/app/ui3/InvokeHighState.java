package app.ui3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

/** The static slot of a menu group's trailing arrow (FilterDropdownMenuContent: a group opens its entries). */
public final class InvokeHighState {
    public static final d0.b_2 trailingIcon = new d0.b_2(-1204620297, new L6.e_2() {
        @Override
        public Object g(Object composer, Object changed) {
            V.p_2 c = (V.p_2) composer;
            if ((((Number) changed).intValue() & 3) == 2 && c.x()) {
                c.L();
            } else {
                // the icon under its alias name, v0.e_2 (one cast through Object: two class names of ImageVector)
                S.q0_2.b((v0.e_2) (Object) KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, c, 48, 12);
            }
            return x6.n_2.a;
        }
    }, false);
}
