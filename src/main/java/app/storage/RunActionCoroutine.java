/*
 * Wraps a Function0 as a coroutine body: invoke creates a fresh instance for the completion and
 * runs invokeSuspend synchronously, which calls the block once and returns Unit.
 */
package app.storage;

import continuations.Completion;

import core.Unit;

import coroutine.context.ContextProvider;

import coroutines.CoroutineImplBase;

import functions.ComposableFunction2;
import functions.Function0;

import results.Outcome;

public final class RunActionCoroutine extends CoroutineImplBase implements ComposableFunction2 {
    public final Function0 block;

    public RunActionCoroutine(Function0 block, Completion completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Completion create(Completion completion, Object value) {
        return new RunActionCoroutine(this.block, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ContextProvider provider = (ContextProvider) scope;
        RunActionCoroutine coroutine = (RunActionCoroutine) create((Completion) completion, provider);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when resumed with a failure result, so the block never runs
        // after an error.
        Outcome.throwOnFailure(result);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
