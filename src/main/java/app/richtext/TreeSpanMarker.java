package app.richtext;

/** A span that follows the node tree of a TreeSpan: told when a node joins, leaves or changes. */
public interface TreeSpanMarker {
    void attachNode(TreeNode parent, TreeNode node);

    void detachNode(TreeNode parent, TreeNode node);

    void onNodeChanged(TreeNode node);

    /** The TreeSpan whose nodes this span follows, and the span class of that tree. */
    TreeSpan getTree();

    Class getType();
}
