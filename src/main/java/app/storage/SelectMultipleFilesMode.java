/*
 * Mode whose type is always FILE: a single node counts only when AppUtils.matchesFilter accepts it
 * for FILE, and a collection is filtered through a lambda chain before it reaches h. The class has
 * no fields, so every instance is equal and hashes like SelectionType.FILE.
 */
package app.storage;

import app.spans.FilterPredicate;
import app.filemanager.util.AppUtils;
import editor.DispatchLambda;

import java.util.Collection;

public final class SelectMultipleFilesMode extends FileMode {

    public String toString() {
        return "SelectMultipleFilesMode(type=" + SelectionType.FILE + ")";
    }

    public int hashCode() {
        return SelectionType.FILE.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectMultipleFilesMode)) {
            return false;
        }
        ((SelectMultipleFilesMode) other).getClass();
        return true;
    }

    @Override
    public SelectionType getDefaultTheme() {
        return SelectionType.FILE;
    }

    @Override
    public W6.d_2 transformEffect(FileNode2 node, W6.d_2 selection) {
        M6.k_2.f("node", node);
        M6.k_2.f("selection", selection);
        // A rejected node returns the same selection object unchanged.
        return AppUtils.matchesFilter(SelectionType.FILE, node) ? ((a7.c_2) selection).g(node.getPath()) : selection;
    }

    @Override
    public W6.d_2 transformEffects(Collection nodes, W6.d_2 selection) {
        M6.k_2.f("nodes", nodes);
        M6.k_2.f("selection", selection);
        // Nodes pass through a DispatchLambda bound to this mode and a FilterPredicate, and the
        // collected result goes to h in one call.
        return ((a7.c_2) selection).h((Collection) T6.k_2.Q(new I6.j_2(T6.k_2.L(y6.n_2.C((Iterable) nodes), new DispatchLambda(11, this)), new FilterPredicate(15), 5)));
    }
}
