package activity;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/**
 * activity-compose's BackHandler callback (BackHandlerKt$BackHandler$backCallback$1$1, whose constructor is
 * package-private), as app.ui.common.ComposeUtils.backHandler builds it: a back press runs the latest onBack.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final State currentOnBack;

    public BackCallback(boolean enabled, State currentOnBack) {
        super(enabled);
        this.currentOnBack = currentOnBack;
    }

    @Override
    public void handleOnBackPressed() {
        ((Function0) this.currentOnBack.getValue()).invoke();
    }
}
