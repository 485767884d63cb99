/*
 * Coroutine body that, when started, launches a LoadSettings job on the coroutine scope held by
 * the view model's state object and returns without waiting for it.
 */
package app.storage;

import app.cache.LoadSettings;
import base.Unit;
import com.google.android.gms.internal.measurement.H1_2;
import coroutine.Continuation;
import coroutines.BuildersKt;
import coroutine.context.ContextProvider;
import result.Outcome;
import scope.CoroutineScope;

public final class LoadCoroutine extends impl.CoroutineImplBase implements functions.Function2 {
    public final EditorState viewModel;

    /**
     * Arity 2 matches the Function2 shape of (context, continuation).
     */
    public LoadCoroutine(EditorState viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new LoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextProvider contextProvider = (ContextProvider) obj;
        // Builds a fresh instance bound to the given continuation and runs its body at once, so
        // each invoke starts its own launch.
        LoadCoroutine loadCoroutine = (LoadCoroutine) create((Continuation) obj2, contextProvider);
        Unit unit = Unit.INSTANCE;
        loadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result, before any launch.
        Outcome.throwOnFailure(obj);
        H1_2 storage = this.viewModel.state;
        storage.getClass();

        CoroutineScope coroutineScopeScope = (CoroutineScope) storage.u;
        LoadSettings loadSettings = new LoadSettings(storage, true, null);
        // The trailing 3 is the defaults mask for launch's context and start arguments, so the two
        // nulls are replaced by their defaults.
        BuildersKt.launch(coroutineScopeScope, null, null, loadSettings, 3);
        return Unit.INSTANCE;
    }
}
