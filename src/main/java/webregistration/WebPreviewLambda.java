/*
 * A two-argument suspend lambda used by the web template's registration. g binds the context into
 * a fresh instance through b and runs r at once. r returns an InvokeLowState of kind 4 for that
 * context without suspending.
 */
package webregistration;

import E6.j_2;

import M6.k_2;

import com.daltalin.core.AppContextWrapper;

import app.util3.InvokeLowState;

import app.page.Outcome;

import x6.n_2;

/** Registration factory of the web project template: makes its InvokeLowState (kind 4) for the context. */
public final class WebPreviewLambda extends j_2 implements L6.e_2 {
    public Object L$0;

    public WebPreviewLambda(int i, C6.d_2 dVar) {
        super(i, dVar);
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        WebPreviewLambda lambda = new WebPreviewLambda(2, dVar);
        // The context is kept in L$0 so that r can read it on the copy.
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((WebPreviewLambda) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // The value r is resumed with is checked before anything is built.
        Outcome.checkFailure(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.L$0;
        k_2.f("context", appContextWrapper);
        return new InvokeLowState(appContextWrapper, 4);
    }
}
