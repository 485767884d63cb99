package app.ui2;

import compose.runtime.lambda.ComposableSlot;

/**
 * The navigation icons of the other panes of a split layout (ScreenLambda cases 0 and 1; SwitchLambda,
 * which names them ContentSingletons.firstSlotContent/secondSlotContent): created once at class load;
 * such a pane draws none.
 */
public abstract class ContentItems {
    public static final ComposableSlot firstSlot = new ComposableSlot(-1210332371, (L6.e_2) (composer, changed) -> x6.n_2.a, false);
    public static final ComposableSlot secondSlot = new ComposableSlot(1493466342, (L6.e_2) (composer, changed) -> x6.n_2.a, false);
}
