/*
 * Block that, given an AppContextWrapper, returns a new HtmlView for it. g makes a fresh instance
 * through b that holds the argument as context and calls r on that instance, so each call works on
 * its own copy and the context field is never shared.
 */
package app.html;

import com.daltalin.core.AppContextWrapper;

public final class HtmlSessionStartCoroutine extends E6.j_2 implements L6.e_2 {
    public Object context;

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((HtmlSessionStartCoroutine) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(x6.n_2.a);
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        HtmlSessionStartCoroutine htmlSessionStartCoroutine = new HtmlSessionStartCoroutine(2, completion);
        htmlSessionStartCoroutine.context = obj;
        return htmlSessionStartCoroutine;
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.context;
        M6.k_2.f("context", appContextWrapper);
        return new HtmlView(appContextWrapper);
    }

    public HtmlSessionStartCoroutine(int i, C6.d_2 completion) {
        super(i, completion);
    }
}
