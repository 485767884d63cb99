/*
 * Holds a path and a node collection in final fields; both are passed with their names to M6.k_2.f
 * before they are stored.
 */
package app.ui3;

public final class NodeRoute {
    public final X6.b_2 path;
    public final g0.q_2 nodes;

    public NodeRoute(X6.b_2 pathValue, g0.q_2 nodeList) {
        M6.k_2.f("path", pathValue);
        M6.k_2.f("nodes", nodeList);
        this.path = pathValue;
        this.nodes = nodeList;
    }

}
