/*
 * Stateless mode with ALL as its default type that passes node paths on without any filtering, one
 * node through g and a collection through h. Unlike the select modes, it extends FileManagerUtils
 * directly rather than FileMode.
 */
package app.storage;

import app.filemanager.util.FileManagerUtils;

import java.util.ArrayList;
import java.util.Collection;

public final class NormalMode extends FileManagerUtils {
    public static final NormalMode INSTANCE = new NormalMode();
    public static final SelectionType type = SelectionType.ALL;

    @Override
    public SelectionType getDefaultTheme() {
        return type;
    }

    public String toString() {
        return "NormalMode";
    }

    /**
     * The constant hash agrees with equals, under which any two NormalMode instances are equal.
     */
    public int hashCode() {
        return -95411703;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalMode)) {
            return false;
        }
        return true;
    }

    @Override
    public W6.d_2 transformEffect(FileNode2 node, W6.d_2 selection) {
        M6.k_2.f("node", node);
        M6.k_2.f("selection", selection);
        return ((a7.c_2) selection).g(node.getPath());
    }

    @Override
    public W6.d_2 transformEffects(Collection nodes, W6.d_2 selection) {
        M6.k_2.f("nodes", nodes);
        M6.k_2.f("selection", selection);
        // Paths keep the iteration order of nodes; an empty collection passes an empty list to h.
        ArrayList arrayList = new ArrayList(y6.p_2.t((Iterable) nodes, 10));
        for (Object obj : nodes) {
            arrayList.add(((FileNode2) obj).getPath());
        }
        return ((a7.c_2) selection).h(arrayList);
    }
}
