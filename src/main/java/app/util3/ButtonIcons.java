package app.util3;

import compose.runtime.lambda.ComposableSlot;

/**
 * Button labels of app.ui2.ScreenContent2 (cases 1, 2, 3, 4) that no file holds: OK and Cancel (ButtonIcons), and
 * the same two under the names app.ui3.MenuIcons.iconFour and iconTwo (names/10-start.txt).
 */
public abstract class ButtonIcons {
    public static final ComposableSlot primaryIcon = new ComposableSlot(2026931567, (L6.f) (scope, composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.ok, (V.p_2) composer), false);
    public static final ComposableSlot secondaryIcon = new ComposableSlot(1520473021, (L6.f) (scope, composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.action_cancel, (V.p_2) composer), false);

    public static ComposableSlot iconFour() {
        return primaryIcon;
    }

    public static ComposableSlot iconTwo() {
        return secondaryIcon;
    }
}
