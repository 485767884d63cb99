/*
 * Suspendable block that adds a FirstMatchInvoker for the given list and callback to the
 * registry's q collection. It then immediately feeds that invoker the destination of the last
 * entry in the registry's g, if there is one. b creates a fresh copy bound to a new completion, g
 * builds that copy and runs its r with unit, and r does the work.
 */
package app.ui3;

import C6.d_2;

import E6.j_2;

import L6.c_2;
import L6.e_2;

import coroutine.context.x_2;

import d2.h_2;
import d2.t_2;
import d2.y_2;

import p5.p_2;

import x6.n_2;

import java.util.List;

import y6.k_2;

public final class RegisterCallbackContinuation extends j_2 implements e_2 {
    public final c_2 callback;
    public final y_2 holder;
    public final List itemList;

    public RegisterCallbackContinuation(y_2 callbackRegistry, List list, c_2 function1, d_2 completion) {
        super(2, completion);
        this.holder = callbackRegistry;
        this.itemList = list;
        this.callback = function1;
    }

    @Override // E6.j_2
    public final d_2 b(d_2 completion, Object obj) {
        List list = this.itemList;
        c_2 function1 = this.callback;
        y_2 callbackRegistry = this.holder;
        return new RegisterCallbackContinuation(callbackRegistry, list, function1, completion);
    }

    @Override // L6.e_2
    public final Object g(Object obj, Object obj2) {
        x_2 scope = (x_2) obj;
        RegisterCallbackContinuation registerCallbackContinuation = (RegisterCallbackContinuation) b((d_2) obj2, scope);
        n_2 unit = n_2.a;
        registerCallbackContinuation.r(unit);
        return unit;
    }

    @Override // E6.j_2
    public final Object r(Object obj) {
        p_2.m(obj);
        FirstMatchInvoker firstMatchInvoker = new FirstMatchInvoker(this.itemList, this.callback);
        y_2 callbackRegistry = this.holder;
        callbackRegistry.getClass();
        // The invoker is added to q before the immediate check, so it stays registered even if
        // invokeMatching throws because no renderer matches.
        callbackRegistry.q.add(firstMatchInvoker);
        k_2 entries = callbackRegistry.g;
        // Notify the new listener about the current top entry right away
        if (!entries.isEmpty()) {
            h_2 callbackEntry = (h_2) entries.last();
            t_2 destination = callbackEntry.u;
            // c() is called on the last entry before that entry's destination is matched.
            callbackEntry.c();
            firstMatchInvoker.invokeMatching(destination);
        }
        return n_2.a;
    }
}
