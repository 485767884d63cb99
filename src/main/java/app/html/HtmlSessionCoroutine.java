/*
 * Block that, given an AppContextWrapper, returns a new LanguageProvider built with mode 1. g
 * makes a fresh instance through b that holds the argument as context, then runs r on that
 * instance, so separate calls never share the context field.
 */
package app.html;

import app.css.completion.LanguageProvider;
import com.daltalin.core.AppContextWrapper;

public final class HtmlSessionCoroutine extends E6.j_2 implements L6.e_2 {
    public Object context;

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((HtmlSessionCoroutine) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(x6.n_2.a);
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        HtmlSessionCoroutine htmlSessionCoroutine = new HtmlSessionCoroutine(2, completion);
        htmlSessionCoroutine.context = obj;
        return htmlSessionCoroutine;
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.context;
        M6.k_2.f("context", appContextWrapper);
        return new LanguageProvider(appContextWrapper, 1);
    }

    public HtmlSessionCoroutine(int i, C6.d_2 completion) {
        super(i, completion);
    }
}
