/*
 * Walks a NodeList's chain of ListNodes as a ListIterator. The cursor is nextNode, the node next()
 * returns (null once past the end), together with nextIndex, its position. Each move compares the
 * list's mod count with the count saved at creation or after this iterator's own last add or
 * remove, so any other change to the list makes the next call fail. remove and add go through the
 * list's own methods and then save the count again; set is unsupported.
 */
package nodes;

import app.text.NodeList;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** The ListIterator of a NodeList; adding and removing go through the list and its hooks. */
public final class NodeListIterator implements ListIterator {
    public final NodeList list;
    public ListNode nextNode;
    /**
     * The node a later remove() takes out. remove and add both clear it, so a second remove()
     * without a move in between throws IllegalStateException.
     */
    public ListNode lastReturned;
    public int nextIndex;
    public int expectedModCount;

    public NodeListIterator(NodeList list, int index) {
        // Index may equal count, which puts the cursor after the last node; previous() then starts
        // from the tail.
        if (index < 0 || index > list.count) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + list.count);
        }
        this.list = list;
        ListNode node = list.head;
        for (int i = 0; i < index; i++) {
            node = node.next;
        }
        this.nextNode = node;
        this.nextIndex = index;
        this.expectedModCount = NodeList.getModCount(list);
    }

    private void checkModCount() {
        if (NodeList.getModCount(this.list) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        return this.nextIndex < this.list.count;
    }

    @Override
    public Object next() {
        checkModCount();
        if (this.nextNode == null) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.nextNode;
        this.nextNode = this.nextNode.next;
        this.nextIndex++;
        return this.lastReturned;
    }

    @Override
    public boolean hasPrevious() {
        return this.nextIndex > 0;
    }

    @Override
    public Object previous() {
        checkModCount();
        // Past the end nextNode is null, so the step back starts at the tail.
        ListNode node = this.nextNode == null ? this.list.tail : this.nextNode.previous;
        if (node == null) {
            throw new NoSuchElementException();
        }
        this.nextNode = node;
        this.lastReturned = node;
        this.nextIndex--;
        return node;
    }

    @Override
    public int nextIndex() {
        return this.nextIndex;
    }

    @Override
    public int previousIndex() {
        return this.nextIndex - 1;
    }

    @Override
    public void remove() {
        checkModCount();
        ListNode node = this.lastReturned;
        if (node == null) {
            throw new IllegalStateException();
        }
        if (this.nextNode == node) {
            // Returned by previous(): the cursor stays at the same index.
            this.nextNode = node.next;
        } else {
            // Returned by next(): the removed node stood before the cursor, so the index drops by
            // one. For example, next() at index 2 leaves the cursor at 3, and remove() brings it
            // back to 2.
            this.nextIndex--;
        }
        this.list.remove(node);
        this.lastReturned = null;
        this.expectedModCount = NodeList.getModCount(this.list);
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        checkModCount();
        // The new node goes just before nextNode, right after the node the cursor has passed, or
        // at the head when there is none. nextIndex grows so that next() still returns the same
        // node as before.
        ListNode before = this.nextNode == null ? this.list.tail : this.nextNode.previous;
        if (before == null) {
            this.list.addFirst((ListNode) element);
        } else {
            this.list.insertAfter(before, (ListNode) element);
        }
        this.nextIndex++;
        this.lastReturned = null;
        this.expectedModCount = NodeList.getModCount(this.list);
    }
}
