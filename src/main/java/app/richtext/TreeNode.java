package app.richtext;

import app.text.NodeList;
import java.util.HashMap;
import java.util.List;
import nodes.ListNode;

/** A node of the paragraph tree: its parent and its children (a NodeList it owns). */
public abstract class TreeNode extends ListNode {
    /** The TreeSpan whose tree holds the node; its markers follow the node's changes. */
    public final TreeSpan owner;
    public TreeNode parent;
    public final NodeList list = new NodeList(this);
    /** The same list, as tree nodes (it holds only TreeNodes). */
    @SuppressWarnings("unchecked")
    public final List<TreeNode> children = (List<TreeNode>) (List<?>) this.list;
    // values kept per node by the tree's markers (renderer, block span), under string keys
    public final HashMap<String, Object> attributes = new HashMap<>();
    // the text range the node covers
    public int start;
    public int end;

    protected TreeNode(TreeSpan owner) {
        this.owner = owner;
    }

    public final int getStart() {
        return this.start;
    }

    // the range under the names the bidi runs (EditorHelpers.kt's getBidiRun) read it by
    public final int start() {
        return this.start;
    }

    public final int end() {
        return this.end;
    }

    public final int getEnd() {
        return this.end;
    }

    public void setRange(int start, int end) {
        boolean changed = start != this.start || end != this.end;
        this.start = start;
        this.end = end;
        if (changed && this.parent != null) {
            for (TreeSpanMarker marker : this.owner.getChildren()) {
                marker.onNodeChanged(this);
            }
        }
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


    /** Set as the node joins a parent's list (NodeList's hooks) or leaves it (null); the tree's markers are told. */
    public final void setParent(TreeNode parent) {
        TreeNode old = this.parent;
        this.parent = parent;
        for (TreeSpanMarker marker : this.owner.getChildren()) {
            if (parent != null) {
                marker.attachNode(parent, this);
            } else {
                marker.detachNode(old, this);
            }
        }
    }
}
