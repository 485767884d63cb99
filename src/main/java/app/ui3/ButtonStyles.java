package app.ui3;

import compose.runtime.lambda.ComposableSlot;

/** The licences dialog's confirm button label (app.ui2.ScreenContent2 case 5, app.util.AppUtils.showAnimatedDialog): Close. */
public abstract class ButtonStyles {
    public static final ComposableSlot primaryButton = new ComposableSlot(1102369183, (L6.f) (scope, composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.about_dialog_close, (V.p_2) composer), false);
}
