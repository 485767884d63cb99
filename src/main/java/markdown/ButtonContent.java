/*
 * Renders a button's label as one Text whose string is looked up from a fixed string resource
 * through the composer. ComposableSingletons.buttonContent wraps the shared INSTANCE.
 */
package markdown;

import foundation.RowScope;
import functions.ComposableFunction3;
import lang.Unit;
import material3.TextKt;
import res.StringResources;
import runtime.Composer;

/**
 * Composable text content of a button.
 */
public final class ButtonContent implements ComposableFunction3 {

    public static final ButtonContent INSTANCE = new ButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the change flags show nothing relevant changed and the composer is skipping, the
        // whole group is skipped instead of rebuilding the text.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.getStringRes(2131886598, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
