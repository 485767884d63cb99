/*
 * ListIterator over the NodeList that a TreeNode belongs to. It walks the list's own links rather
 * than indices. next holds the node last passed, or null before the first element, and last holds
 * the node that remove would drop. Index queries and set are unsupported.
 */
package app.richtext;

import app.iter.MutableListIter;
import nodes.ListNode;
import app.text.NodeList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class SpanListIterator implements ListIterator, MutableListIter{
    public final NodeList list;
    public TreeNode next;
    public TreeNode last;

    /**
     * Only the node's list is kept; iteration begins before the list's head, whichever node is
     * passed in.
     */
    public SpanListIterator(TreeNode head) {
        this.list = head.list;
    }

    /**
     * With no cursor the node becomes the new head; otherwise it goes right after the cursor node.
     * Either way the cursor then sits on it, so the next call to next() returns the node that
     * followed it.
     */
    public void insertBefore(TreeNode element) {
        M6.k_2.f("element", element);
        final TreeNode current = this.next;
        if (current == null) {
            this.list.addFirst(element);
        } else {
            M6.k_2.c(current);
            this.list.insertAfter(current, element);
        }

        this.next = element;
    }

    /**
     * After the argument check, set throws for every element.
     */
    public void set(Object element) {
        M6.k_2.f("element", (TreeNode) element);
        throw new UnsupportedOperationException();
    }

    @androidx.annotation.NonNull
    public TreeNode next() {
        ListNode current = this.next;
        TreeNode following;
        // A null cursor means nothing has been passed yet, so the walk begins at the list head.
        if (current == null) {
            following = (TreeNode)this.list.head;
        } else {
            M6.k_2.c(current);
            following = (TreeNode)current.next;
        }

        final TreeNode node = following;
        if (node == null) {
            throw new NoSuchElementException();
        } else {
            this.next = node;
            this.last = this.next;
            return node;
        }
    }

    /**
     * Returns the node under the cursor and moves the cursor one link back. At the head the cursor
     * becomes null, just as in a fresh iterator.
     */
    public TreeNode previous() {
        final TreeNode node = this.next;
        if (this.next == null) {
            throw new NoSuchElementException();
        } else {
            this.next = (TreeNode)node.previous;
            this.last = node;
            return node;
        }
    }

    public int nextIndex() {
        throw new UnsupportedOperationException();
    }

    public int previousIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Only one remove is allowed per next or previous, because last is cleared afterwards.
     */
    public void remove() {
        if (this.last == null) {
            throw new IllegalStateException("next() or previous() must be called before calling this function");
        } else {
            // After next() the cursor is on the node being removed, so it steps back first. After
            // previous() it already points before that node.
            if (this.next == this.last) {
                M6.k_2.c(this.next);
                this.next = (TreeNode)this.next.previous;
            }

            TreeNode removed = this.last;
            M6.k_2.c(removed);
            this.list.remove(removed);
            this.last = null;
        }
    }

    /**
     * A cursor on any node means that node can still be returned by previous().
     */
    public boolean hasPrevious() {
        return this.next != null;
    }

    public boolean hasNext() {
        ListNode current = this.next;
        if (current == null) {
            return !this.list.isEmpty();
        }
        M6.k_2.c(current);
        return current.next != null;
    }

    public void add(Object element) {
        this.insertBefore((TreeNode) element);
    }
}
