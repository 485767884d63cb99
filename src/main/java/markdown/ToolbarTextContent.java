/*
 * Draws the info icon with a content description taken from a fixed string resource.
 * ComposableSingletons.textContent wraps the shared INSTANCE.
 */
package markdown;

import functions.ComposableFunction2;
import lang.Unit;
import material3.IconKt;
import res.StringResources;
import runtime.Composer;
import utils.AppUtils;

/**
 * Composable icon content.
 */
public final class ToolbarTextContent implements ComposableFunction2 {

    public static final ToolbarTextContent INSTANCE = new ToolbarTextContent();

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        int changed = ((Number) num).intValue();
        // Skips the whole group when the change flags show no change and the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon(AppUtils.getInfoIcon(), StringResources.getStringRes(2131886166, composer), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
