/*
 * Persists the search dialog's query text to shared preferences as a coroutine body. invoke
 * creates a fresh instance for the given completion and runs invokeSuspend at once, which stores
 * the query under the search_pattern key.
 */
package app.storage;

import android.content.SharedPreferences;

import app.ui3.SearchSuggestionState;

import continuations.Completion;

import core.Unit;

import coroutine.context.ContextProvider;

import coroutines.CoroutineImplBase;

import functions.ComposableFunction2;

import results.Outcome;

public final class SaveSearchPatternCoroutine extends CoroutineImplBase implements ComposableFunction2 {
    public final SharedPreferences preferences;
    public final SearchSuggestionState state;

    public SaveSearchPatternCoroutine(SharedPreferences preferences, SearchSuggestionState state, Completion completion) {
        super(2, completion);
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        return new SaveSearchPatternCoroutine(this.preferences, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ContextProvider provider = (ContextProvider) scope;
        SaveSearchPatternCoroutine coroutine = (SaveSearchPatternCoroutine) create((Completion) completion, provider);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Outcome.throwOnFailure(result);
        SharedPreferences.Editor editor = this.preferences.edit();
        // Only the query text is saved, not the suggestion. The value must be a String or the cast
        // throws, and apply writes to disk in the background without waiting.
        editor.putString("com.daltalin.util.filemanager.key.search_pattern", (String) this.state.query.getValue());
        editor.apply();
        return Unit.INSTANCE;
    }
}
