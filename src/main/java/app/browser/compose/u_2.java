/*
 * Builds the browser service in steps: each plugin factory from the registry cache is called with
 * the context in turn, and the gathered plugins go into a new IntentUrlHandler. factories, plugins
 * and index keep progress across a suspension, and label tells a first run of r from a resumed
 * one.
 */
package app.browser.compose;

import E6.j_2;

import app.page.Outcome;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration factory of the browser module: runs the browser plugin factories registered under
 * com.daltalin.browser.key.plugins, in order, and makes the IntentUrlHandler service with them.
 */
public final class u_2 extends j_2 implements L6.e_2 {
    public final ServiceRegistry registry;
    public Object L$0;
    public List factories;
    public ArrayList plugins;
    public int index;
    public int label;

    public u_2(ServiceRegistry serviceRegistry, C6.d_2 dVar) {
        super(2, dVar);
        this.registry = serviceRegistry;
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        u_2 factory = new u_2(this.registry, dVar);
        // r reads the context from L$0, set here.
        factory.L$0 = obj;
        return factory;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((u_2) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        AppContextWrapper context = (AppContextWrapper) this.L$0;
        Outcome.checkFailure(obj);
        if (this.label == 0) {
            List list = (List) this.registry.cache.get("com.daltalin.browser.key.plugins");
            // A missing key gives an empty list, so the handler is made with no plugins.
            this.factories = list != null ? list : new ArrayList();
            this.plugins = new ArrayList();
        } else {
            // resumed with the plugin the suspended factory made
            this.plugins.add(obj);
            this.index++;
        }
        // index names the next factory: with three factories and the second suspending, the resume
        // adds its plugin, moves index to 2 and calls the third.
        while (this.index < this.factories.size()) {
            this.label = 1;
            Object plugin = ((L6.e_2) this.factories.get(this.index)).g(context, this);
            if (plugin == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return plugin;
            }
            this.plugins.add(plugin);
            this.index++;
        }
        return new IntentUrlHandler(context, this.plugins);
    }
}
