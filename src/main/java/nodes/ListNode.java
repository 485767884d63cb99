package nodes;

import java.lang.ref.Reference;

/**
 * A node of a NodeList (the base of renderers and tree nodes): it carries its own links and a
 * weak reference back to the list holding it.
 */
public abstract class ListNode {
    public ListNode previous;
    public ListNode next;
    public Reference listRef;

    /** The next node of the same list, as the renderers and tree walkers read it. */
    public ListNode getNextSibling() {
        return this.next;
    }

    public ListNode getPreviousSibling() {
        return this.previous;
    }
}
