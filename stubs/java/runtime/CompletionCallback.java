package runtime;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * The completion handler of a Deferred adapted to a ListenableFuture through concurrent-futures'
 * CallbackToFutureAdapter (a library lambda R8 put in a lambda group), as the left-out
 * app.ui.common.ComposeUtils.asListenableFuture builds it: the completer gets the deferred's value, its failure or
 * its cancellation. kind is R8's lambda-group kind (10, the only one its caller builds).
 */
public final class CompletionCallback implements Function1 {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;
    public final Deferred deferred;

    public CompletionCallback(CallbackToFutureAdapter.Completer completer, int kind, Deferred deferred) {
        this.completer = completer;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Object invoke(Object cause) {
        if (cause == null) {
            this.completer.set(this.deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            this.completer.setException((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}
