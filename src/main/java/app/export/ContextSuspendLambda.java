/*
 * Suspendable lambda of arity 2 that takes an AppContextWrapper and produces a PreferenceFooter
 * built from that context and the argument 1. g is the direct entry point: b copies the context
 * into a fresh instance's L$0, and r then runs on that new instance. A call to g therefore leaves
 * its own instance's L$0 unchanged.
 */
package app.export;

import E6.j_2;

import M6.k_2;

import com.daltalin.core.AppContextWrapper;

import app.css.completion.PreferenceFooter;

import app.page.Outcome;

import x6.n_2;

public final class ContextSuspendLambda extends j_2 implements L6.e_2 {
    public Object L$0;

    public ContextSuspendLambda(int i, C6.d_2 dVar) {
        super(i, dVar);
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        ContextSuspendLambda contextSuspendLambda = new ContextSuspendLambda(2, dVar);
        // The captured context is read back from L$0 in r, so b must run before r.
        contextSuspendLambda.L$0 = obj;
        return contextSuspendLambda;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ContextSuspendLambda) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // Outcome.checkFailure runs on the resume value before the stored context is read.
        Outcome.checkFailure(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.L$0;
        k_2.f("context", appContextWrapper);
        return new PreferenceFooter(appContextWrapper, 1);
    }
}
