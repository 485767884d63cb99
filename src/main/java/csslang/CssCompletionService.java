package csslang;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.lang.css.CSSService;

/**
 * Service factory of the CSS module, registered by com.daltalin.lang.css configure: for a context, the
 * CSS service, which copies the bundled completion index (R.raw.css_index) into files/index/css.
 */
public final class CssCompletionService extends E6.j_2 implements L6.e_2 {
    public Object context;

    public CssCompletionService(int arity, C6.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        CssCompletionService factory = new CssCompletionService(2, completion);
        factory.context = obj;
        return factory;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((CssCompletionService) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        p5.p_2.m(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.context;
        M6.k_2.f("context", appContextWrapper);
        return new CSSService(appContextWrapper);
    }
}
