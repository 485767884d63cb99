package app.storage;

import compose.runtime.lambda.ComposableSlot;

/**
 * The labels of the text fields of app.ui2.ScreenLambda cases 4 (the name dialog's name: "File name") and 5 (the file
 * search dialog's pattern: "Search"), created once at class load.
 */
public abstract class ContentSimple {
    public static final ComposableSlot suggestionSlot = new ComposableSlot(-1586411642, (L6.e_2) (composer, changed) -> label(com.qamar.ide.web.R.string.file_name, (V.p_2) composer), false);
    public static final ComposableSlot optionsSlot = new ComposableSlot(1208913547, (L6.e_2) (composer, changed) -> label(com.qamar.ide.web.R.string.action_search, (V.p_2) composer), false);

    static Object label(int text, V.p_2 composer) {
        S.U1_2.b(D4.a_2.I(text, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return x6.n_2.a;
    }
}
