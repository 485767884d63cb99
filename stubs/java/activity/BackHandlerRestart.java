package activity;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * activity-compose's BackHandler restart (BackHandlerKt$BackHandler$3, package-private), as the left-out
 * app.ui.common.ComposeUtils.backHandler sets it: the same BackHandler call again with the given composer.
 */
public final class BackHandlerRestart implements Function2 {
    public final boolean enabled;
    public final Function0 onBack;
    public final int changed;
    public final int defaults;

    public BackHandlerRestart(boolean enabled, Function0 onBack, int changed, int defaults) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        BackHandlerKt.BackHandler(this.enabled, this.onBack, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
