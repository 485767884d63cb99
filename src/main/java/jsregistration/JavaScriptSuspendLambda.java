/*
 * Builds the JavaScript template's PreferenceFooter of kind 3 for the AppContextWrapper it is
 * given. g casts its first argument to the context and its second to C6.d_2, has b make a fresh
 * instance that stores the context in L$0, and calls r on that copy with n_2.a.
 */
package jsregistration;

import E6.j_2;

import M6.k_2;

import com.daltalin.core.AppContextWrapper;

import app.css.completion.PreferenceFooter;

import app.page.Outcome;

import x6.n_2;

/** Registration factory of the JavaScript template: makes its PreferenceFooter (kind 3) for the context. */
public final class JavaScriptSuspendLambda extends j_2 implements L6.e_2 {
    public Object L$0;

    public JavaScriptSuspendLambda(int i, C6.d_2 dVar) {
        super(i, dVar);
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        JavaScriptSuspendLambda lambda = new JavaScriptSuspendLambda(2, dVar);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((JavaScriptSuspendLambda) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        Outcome.checkFailure(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.L$0;
        k_2.f("context", appContextWrapper);
        // Only the constant 3 sets this apart from the HTML template's factory, which passes 2.
        return new PreferenceFooter(appContextWrapper, 3);
    }
}
