/*
 * Holds a TreePath together with the observable list of nodes along it; both are null-checked
 * after they are assigned.
 */
package app.ui3;

import app.observable.ObservableList;
import app.tree.TreePath;
import app.util2.Intrinsics;

public final class NodePath {
	
	public final TreePath path;
	public final ObservableList nodes;
	
	public NodePath(final TreePath path, final ObservableList nodes) {
		this.path = path;
		this.nodes = nodes;
		Intrinsics.checkNotNullParameter("path", path);
		Intrinsics.checkNotNullParameter("nodes", nodes);
	}
}
