package app.ui3;

/** The trailing arrow of a sub-menu's entry (FilterDropdownMenuContent): created once at class load. */
public abstract class InvokeHighState {
    public static final d0.b_2 trailingIcon = new d0.b_2(-1552471207, (L6.e_2) (composer, changed) -> {
        S.q0_2.b(MenuIcons.arrowRight, null, null, 0L, (V.p_2) composer, 48, 12);
        return x6.n_2.a;
    }, false);
}
