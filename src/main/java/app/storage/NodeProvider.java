/*
 * Zero-argument supplier that opens a stream on the captured node. caseIndex selects among three
 * branches that all make the same openStream call.
 */
package app.storage;

public final class NodeProvider implements functions.Function0 {
    public final int caseIndex;
    public final FileNode2 node;

    public NodeProvider(FileNode2 node, int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.node.openStream();
            case 1:
                return this.node.openStream();
            default:
                return this.node.openStream();
        }
    }
}
