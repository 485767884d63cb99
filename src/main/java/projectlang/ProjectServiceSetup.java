/*
 * Builds the project module's service, an InvokeLowDirectState, for an AppContextWrapper, in the
 * same way as ProjectPlugin. g makes a copy through b that holds the context in L$0. It then calls
 * r on that copy, which checks the incoming result for failure before constructing the service for
 * that context.
 */
package projectlang;

import E6.j_2;

import M6.k_2;

import app.page.Outcome;
import app.util3.InvokeLowDirectState;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ServiceRegistry;

import x6.n_2;

/** Registration factory of the project module: makes its service (InvokeLowDirectState) for the context. */
public final class ProjectServiceSetup extends j_2 implements L6.e_2 {
    public final ServiceRegistry registry;
    public Object L$0;

    public ProjectServiceSetup(ServiceRegistry registry, C6.d_2 dVar) {
        super(2, dVar);
        this.registry = registry;
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        // Each copy keeps the same registry alongside its own context.
        ProjectServiceSetup setup = new ProjectServiceSetup(this.registry, dVar);
        setup.L$0 = obj;
        return setup;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ProjectServiceSetup) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        Outcome.checkFailure(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.L$0;
        k_2.f("context", appContextWrapper);
        return new InvokeLowDirectState(appContextWrapper);
    }
}
