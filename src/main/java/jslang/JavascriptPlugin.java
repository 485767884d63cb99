package jslang;

import app.css.completion.LanguageProvider;
import com.daltalin.core.AppContextWrapper;

/**
 * Editor plugin factory of the JavaScript files, registered by com.daltalin.lang configure: for a context, the
 * language plugin of kind 2 (LanguageProvider).
 */
public final class JavascriptPlugin extends E6.j_2 implements L6.e_2 {
    public Object context;

    public JavascriptPlugin(int arity, C6.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        JavascriptPlugin factory = new JavascriptPlugin(2, completion);
        factory.context = obj;
        return factory;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((JavascriptPlugin) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.context;
        M6.k_2.f("context", appContextWrapper);
        return new LanguageProvider(appContextWrapper, 2);
    }
}
