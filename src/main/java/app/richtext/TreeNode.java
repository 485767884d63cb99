package app.richtext;

import app.text.NodeList;
import java.util.HashMap;
import java.util.List;
import nodes.ListNode;

/** A node of the paragraph tree: its parent and its children (a NodeList it owns). */
public abstract class TreeNode extends ListNode {
    public TreeNode parent;
    public final NodeList list = new NodeList(this);
    // values kept per node by the tree's markers (renderer, block span), under string keys
    public final HashMap<String, Object> attributes = new HashMap<>();
    // the text range the node covers
    public int start;
    public int end;

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** The siblings as tree nodes (a tree node's list holds only TreeNodes). */
    @Override
    public final TreeNode getNextSibling() {
        return (TreeNode) this.next;
    }

    @Override
    public final TreeNode getPreviousSibling() {
        return (TreeNode) this.previous;
    }

    /** Rebuilds the children from the text; only the root and span nodes have any. */
    public void rebuild() {
    }

    /** Whether the node still stands for something in the text. */
    public boolean isValid() {
        return true;
    }

    /** The children as tree nodes (the list holds only TreeNodes). */
    public final List<TreeNode> getChildren() {
        return (List<TreeNode>) this.list;
    }

    public final void setParent(TreeNode parent) {
        this.parent = parent;
    }
}
