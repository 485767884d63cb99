/*
 * Persists the current case-sensitivity toggle to shared preferences as a coroutine body. invoke
 * creates a fresh instance bound to the given completion and runs invokeSuspend at once, which
 * reads the Boolean from the state and writes it under the search_case_sensitive key.
 */
package app.storage;

import android.content.SharedPreferences;

import continuations.Completion;

import core.Unit;

import coroutine.context.ContextProvider;

import coroutines.CoroutineImplBase;

import functions.ComposableFunction2;

import results.Outcome;

import runtime.MutableState2;

public final class SaveCaseSensitiveCoroutine extends CoroutineImplBase implements ComposableFunction2 {
    public final SharedPreferences preferences;
    public final MutableState2 state;

    public SaveCaseSensitiveCoroutine(SharedPreferences preferences, MutableState2 state, Completion completion) {
        super(2, completion);
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        return new SaveCaseSensitiveCoroutine(this.preferences, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ContextProvider provider = (ContextProvider) scope;
        SaveCaseSensitiveCoroutine coroutine = (SaveCaseSensitiveCoroutine) create((Completion) completion, provider);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Outcome.throwOnFailure(result);
        SharedPreferences.Editor editor = this.preferences.edit();
        // The state must hold a non-null Boolean or the unboxing throws. apply updates the
        // in-memory preferences at once and writes to disk in the background, so no result is
        // awaited.
        editor.putBoolean("com.daltalin.util.filemanager.key.search_case_sensitive", ((Boolean) this.state.getValue()).booleanValue());
        editor.apply();
        return Unit.INSTANCE;
    }
}
