package app.filemanager.plugins;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ServiceRegistry;

/**
 * The file manager's service factory (filemanager ConfigurationKt.configure): with a context, it runs the plugin
 * factories registered under com.daltalin.filemanager.key.plugins (collectPlugins) and gives the PluginHost.
 */
public final class PluginCollectCoroutine extends E6.j_2 implements L6.e_2 {
    public final ServiceRegistry registry;
    public Object context;
    public int label;

    public PluginCollectCoroutine(ServiceRegistry registry, C6.d_2 completion) {
        super(2, completion);
        this.registry = registry;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        PluginCollectCoroutine coroutine = new PluginCollectCoroutine(this.registry, completion);
        coroutine.context = value;
        return coroutine;
    }

    @Override
    public final Object g(Object context, Object completion) {
        return ((PluginCollectCoroutine) b((C6.d_2) completion, context)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        if (this.label == 1) {
            // resumed with the host collectPlugins made
            return result;
        }
        this.label = 1;
        return PluginCollectCoroutineKt.collectPlugins((AppContextWrapper) this.context, this.registry, this);
    }
}
