package layout;

import activity.BackCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

/**
 * activity-compose's BackHandler effect (BackHandlerKt$BackHandler$2$1, package-private), as the left-out
 * app.ui.common.ComposeUtils.backHandler builds it: the callback joins the dispatcher for the lifecycle owner and
 * leaves it when the effect is disposed. kind is R8's lambda-group kind (10, the only one its caller builds).
 */
public final class DisposableBinding implements Function1 {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleOwner lifecycleOwner;
    public final BackCallback callback;
    public final int kind;

    public DisposableBinding(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, BackCallback callback, int kind) {
        this.dispatcher = dispatcher;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        this.dispatcher.addCallback(this.lifecycleOwner, this.callback);
        BackCallback callback = this.callback;
        return (DisposableEffectResult) callback::remove;
    }
}
