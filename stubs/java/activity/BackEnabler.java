package activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * activity-compose's BackHandler side effect (BackHandlerKt$BackHandler$1$1, package-private): after each
 * composition the callback's enabled flag follows the latest value.
 */
public final class BackEnabler implements Function0 {
    public final BackCallback callback;
    public final boolean enabled;

    public BackEnabler(BackCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        this.callback.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
