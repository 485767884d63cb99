/*
 * Holds two composable slots, each rendering the open-project action string as a label through
 * ContentStrings.label with the composer it is given.
 */
package app.util3;

import compose.runtime.lambda.ComposableSlot;

/** The open-project buttons' labels of app.ui2.ScreenContentBuilder (kinds 8 and 9), written from its calls. */
public abstract class Labels {
    public static final ComposableSlot preferencesActionLabel = new ComposableSlot(1873016391, (L6.f) (scope, composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.action_open_project, (V.p_2) composer), false);
    /**
     * Same label as the slot above; only the slot key differs.
     */
    public static final ComposableSlot fileChangeLabel = new ComposableSlot(-402958317, (L6.f) (scope, composer, changed) -> app.storage.ContentStrings.label(com.qamar.ide.web.R.string.action_open_project, (V.p_2) composer), false);
}
