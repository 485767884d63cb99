/*
 * Builds a ProjectFolderPlugin for an AppContextWrapper. g makes a fresh instance through b, which
 * stores the context in L$0. It then calls r on that instance, which checks the passed result for
 * failure and returns a new plugin for the stored context.
 */
package projectlang;

import E6.j_2;

import M6.k_2;

import app.page.Outcome;

import com.daltalin.core.AppContextWrapper;

import x6.n_2;

/** The project module's file-manager plugin factory: makes a ProjectFolderPlugin for the context. */
public final class ProjectPlugin extends j_2 implements L6.e_2 {
    /**
     * This field is set only in b and read in r, so r works only on an instance returned by b.
     */
    public Object L$0;

    public ProjectPlugin(int i, C6.d_2 dVar) {
        super(i, dVar);
    }

    @Override
    public final C6.d_2 b(C6.d_2 dVar, Object obj) {
        ProjectPlugin plugin = new ProjectPlugin(2, dVar);
        plugin.L$0 = obj;
        return plugin;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ProjectPlugin) b((C6.d_2) obj2, (AppContextWrapper) obj)).r(n_2.a);
    }

    @Override
    public final Object r(Object obj) {
        Outcome.checkFailure(obj);
        AppContextWrapper appContextWrapper = (AppContextWrapper) this.L$0;
        k_2.f("context", appContextWrapper);
        return new ProjectFolderPlugin(appContextWrapper);
    }
}
