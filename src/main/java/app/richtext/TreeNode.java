package app.richtext;

import app.text.NodeList;
import nodes.ListNode;

/** A node of the paragraph tree: its parent and its children (a NodeList it owns). */
public abstract class TreeNode extends ListNode {
    public TreeNode parent;
    public final NodeList list = new NodeList(this);

    public final void setParent(TreeNode parent) {
        this.parent = parent;
    }
}
