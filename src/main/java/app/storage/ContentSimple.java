package app.storage;

import compose.runtime.lambda.ComposableSlot;

/**
 * The labels of the file search dialog's two fields (app.ui2.ScreenLambda cases 4 and 5): created once at class
 * load, each the dialog's "Search" text.
 */
public abstract class ContentSimple {
    public static final ComposableSlot suggestionSlot = new ComposableSlot(-1586411642, (L6.e_2) (composer, changed) -> label((V.p_2) composer), false);
    public static final ComposableSlot optionsSlot = new ComposableSlot(1208913547, (L6.e_2) (composer, changed) -> label((V.p_2) composer), false);

    static Object label(V.p_2 composer) {
        S.U1_2.b(D4.a_2.I(com.qamar.ide.web.R.string.action_search, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return x6.n_2.a;
    }
}
