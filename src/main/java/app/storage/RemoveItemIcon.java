package app.storage;

/**
 * The favourites menu's remove item's icon (app.ui2.ComposeLambda kind 2; written from its call, no file shows which
 * icon: the plainest, Filled.Delete, as the console card's clear icon).
 */
public final class RemoveItemIcon {
    public static final d0.b_2 itemIcon = new d0.b_2(-1342743601, (L6.e_2) (composer, changed) -> {
        S.q0_2.b(u7.l_2.L(), null, null, 0L, (V.p_2) composer, 48, 12);
        return x6.n_2.a;
    }, false);
}
