/*
 * Mode that keeps at most one path, chosen by the SelectionType given at construction. Equality
 * and hashing use that type alone. A matching node replaces the selection with a new one built
 * from its path alone through a7.c_2.w.h, and the incoming selection is not used. A node that does
 * not match leaves the selection as it was passed.
 */
package app.storage;

import app.filemanager.util.AppUtils;

import java.util.Collection;
import java.util.Iterator;

public final class SelectSingleFileMode extends FileMode {
    public final SelectionType type;

    public SelectSingleFileMode(SelectionType selectionType) {
        this.type = selectionType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectSingleFileMode)) {
            return false;
        }
        return this.type == ((SelectSingleFileMode) other).type;
    }

    @Override
    public SelectionType getDefaultTheme() {
        return this.type;
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public String toString() {
        return "SelectSingleFileMode(type=" + this.type + ")";
    }

    @Override
    public W6.d_2 transformEffect(FileNode2 node, W6.d_2 selection) {
        M6.k_2.f("node", node);
        M6.k_2.f("selection", selection);
        if (!AppUtils.matchesFilter(this.type, node)) {
            return selection;
        }
        return a7.c_2.w.h((Collection) y6.l_2.n(new String[]{node.getPath()}));
    }

    @Override
    public W6.d_2 transformEffects(Collection nodes, W6.d_2 selection) {
        FileNode2 match;
        M6.k_2.f("nodes", nodes);
        M6.k_2.f("selection", selection);
        Iterator it = nodes.iterator();
        // Find the first node of the selectable type
        while (true) {
            if (it.hasNext()) {
                match = (FileNode2) it.next();
                if (AppUtils.matchesFilter(this.type, match)) {
                    break;
                }
            } else {
                // No node matched, which includes an empty collection, so the selection is
                // returned unchanged.
                match = null;
                break;
            }
        }
        FileNode2 found = match;
        // Later matches are ignored: for nodes [a, b, c] where only b and c match, the result
        // holds b's path only.
        return found == null ? selection : a7.c_2.w.h((Collection) y6.l_2.n(new String[]{found.getPath()}));
    }
}
