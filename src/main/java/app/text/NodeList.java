/*
 * Keeps the children of a renderer or tree node in a doubly linked list whose nodes carry their
 * own previous, next and list links, so membership is tested through each node's weak reference to
 * its list rather than by searching. Every mutating call first validates its arguments and raises
 * the inCallback guard. It then runs the beforeInsert or beforeRemove hook for the owner type,
 * relinks the nodes and bumps count and modCount. Finally it lowers the guard and runs afterInsert
 * or afterRemove. Index lookups and searches come from AbstractSequentialList walking the list
 * iterator, with shortcuts for the two ends.
 */
package app.text;

import nodes.ListNode;
import nodes.NodeListIterator;
import app.util2.Intrinsics;
import app.richtext.TreeNode;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractSequentialList;
import java.util.ListIterator;

/**
 * Extends AbstractSequentialList so that indexOf, contains and positional get fall back to walking
 * the NodeListIterator returned by listIterator.
 */
public final class NodeList extends AbstractSequentialList {
    public final ListNode owner;
    /**
     * head and tail are both null when the list is empty; after a single addFirst they refer to
     * the same node.
     */
    public ListNode head;
    public ListNode tail;
    public int count;
    /**
     * True while a mutation is relinking nodes and running its before hook; any other mutation
     * started in that window is rejected with IllegalStateException.
     */
    public boolean inCallback;
    // 0 when the owner is a Renderer, 1 when it is a TreeNode
    public final int ownerType;

    /**
     * Owner type 1 makes every hook cast elements and the owner to TreeNode and route parent
     * changes through setParent.
     */
    public NodeList(TreeNode owner) {
        this.ownerType = 1;
        Intrinsics.checkNotNullParameter("node", owner);
        this.owner = owner;
    }

    /**
     * Owner type 0 makes every hook cast elements and the owner to Renderer, so each node added to
     * this list must be a Renderer.
     */
    public NodeList(Renderer owner) {
        this.ownerType = 0;
        this.owner = owner;
    }

    /**
     * Static accessor for the inherited modCount, which each successful insert, remove and replace
     * raises by exactly one.
     */
    public static final int getModCount(NodeList list) {
        return list.modCount;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-null objects that are not ListNode can never be members, so they are rejected
        // without a walk; null falls through to the inherited search.
        if (element == null ? false : !(element instanceof ListNode))
            return false;

        return super.contains((ListNode) element);
    }

    /**
     * Example: with A then B and tail B, inserting C after B sets C.previous to B, leaves C.next
     * null, points B.next at C, moves tail to C and raises count from 2 to 3.
     */
    public final void insertAfter(ListNode after, ListNode element) {
        Reference ref = after.listRef;

        // A missing or cleared weak reference reads as null, so an after node that was never
        // added, or was removed, fails here.
        if ((ref == null ? null : (NodeList) ref.get()) != this)
            throw new IllegalArgumentException("after is not present in the list");

        Reference ref2 = element.listRef;

        if ((ref2 == null ? null : (NodeList) ref2.get()) == this)
            throw new IllegalArgumentException("The element is already present in the list");

        // This check also covers the one before it: any element still linked to a live list, this
        // one included, is refused.
        Reference ref3 = element.listRef;

        if ((ref3 == null ? null : (NodeList) ref3.get()) != null)
            throw new IllegalArgumentException("The element has already been added to a node list");

        if (inCallback)
            throw new IllegalStateException("the list can't be modified from this callback");

        // Raised before beforeInsert so the hook cannot start a nested change to this list; the
        // finally block lowers it even if the hook throws.
        setInCallback(true);

        try {
            beforeInsert(element);

            ListNode node = after.next;

            element.previous = after;
            element.next = node;
            element.listRef = new WeakReference(this);

            after.next = element;

            if (node != null)
                node.previous = element;

            if (after == tail)
                tail = element;

            this.count++;

            modCount++;
        } finally {
            setInCallback(false);
        }

        // Runs after the guard is lowered, so code reached from afterInsert may modify this list
        // again.
        afterInsert(element);
    }

    /**
     * Mirror image of insertAfter on the previous side: the element is linked between before and
     * its predecessor, and head moves only when before was the first node.
     */
    public final void insertBefore(Renderer before, Renderer element) {
        Reference ref = before.listRef;

        if ((ref == null ? null : (NodeList) ref.get()) != this)
            throw new IllegalArgumentException("before is not present in the list");

        Reference ref2 = element.listRef;

        if ((ref2 == null ? null : (NodeList) ref2.get()) == this)
            throw new IllegalArgumentException("The element is already present in the list");

        Reference ref3 = element.listRef;

        if ((ref3 == null ? null : (NodeList) ref3.get()) != null)
            throw new IllegalArgumentException("The element has already been added to a node list");

        if (inCallback)
            throw new IllegalStateException("the list can't be modified from this callback");

        setInCallback(true);

        try {
            beforeInsert(element);

            ListNode node = before.previous;

            element.previous = node;
            element.next = before;
            element.listRef = new WeakReference(this);

            if (node != null)
                node.next = element;

            before.previous = element;

            if (before == head)
                head = element;

            this.count++;

            modCount++;
        } finally {
            setInCallback(false);
        }

        afterInsert(element);
    }

    @Override
    public final Object get(int index) {
        Object element;

        // Both ends are answered directly from head and tail; every other index is walked by the
        // inherited iterator-based get.
        if (index == 0) {
            element = head;

            if (element == null)
                throw new IndexOutOfBoundsException("Index " + index + " >= " + this.count);
        } else if (index == this.count - 1) {
            element = tail;

            if (element == null)
                throw new IndexOutOfBoundsException("Index " + index + " >= " + this.count);
        } else element = super.get(index);

        return element;
    }

    /**
     * Prepends the element; on an empty list tail is set as well, so head and tail both refer to
     * the single node.
     */
    public final void addFirst(ListNode element) {
        Reference ref = element.listRef;

        if ((ref == null ? null : (NodeList) ref.get()) == this)
            throw new IllegalArgumentException("The element is already present in the list");

        Reference ref2 = element.listRef;

        if ((ref2 == null ? null : (NodeList) ref2.get()) != null)
            throw new IllegalArgumentException("The element has already been added to a node list");

        if (inCallback)
            throw new IllegalStateException("the list can't be modified from this callback");

        setInCallback(true);

        try {
            beforeInsert(element);

            element.next = head;
            element.listRef = new WeakReference(this);

            ListNode node = head;

            if (node != null)
                node.previous = element;

            head = element;

            if (tail == null)
                tail = element;

            this.count++;

            modCount++;
        } finally {
            setInCallback(false);
        }

        afterInsert(element);
    }

    /**
     * Runs inside the guarded section before any link changes, so throwing here leaves the list
     * untouched.
     */
    public final void beforeInsert(ListNode element) {
        switch (ownerType) {
            case 0: {
                Renderer node = (Renderer) element;
                Intrinsics.checkNotNullParameter("element", node);

                Renderer node2 = (Renderer) owner;

                node2.stateHolder.assertMutable();

                // Climbs the owner's ancestors starting at its parent; finding the element there
                // means adding it would make a renderer a child of its own descendant.
                Renderer node3 = node2.parent;

                while (node3 != null) {
                    if (node3 != node)
                        node3 = node3.parent;
                    else
                        throw new IllegalArgumentException("A renderer can't be added to one of its descendants as a child");

                }
                return;
            }
            default: {
                TreeNode node = (TreeNode) element;
                Intrinsics.checkNotNullParameter("element", node);

                // Detach the node from its previous parent first
                TreeNode parent = node.parent;

                // Detaching goes through the old parent's own list, whose guard is separate from
                // this list's, so the flag raised here does not block it.
                if (parent != null) {
                    NodeList children = parent.list;

                    if (children != null)
                        children.remove(node);
                }
                return;
            }
        }
    }

    @Override
    public final int indexOf(Object element) {
        if (element == null ? false : !(element instanceof ListNode))
            return -1;

        return super.indexOf((ListNode) element);
    }

    /**
     * Called inside the guarded section before unlinking; for renderers it checks the owner is
     * mutable and lowers childCount only for elements whose isInCount reports true.
     */
    public void beforeRemove(ListNode element) {
        switch (ownerType) {
            case 0: {
                Renderer node = (Renderer) element;
                Intrinsics.checkNotNullParameter("element", node);

                Renderer node2 = (Renderer) owner;

                node2.stateHolder.assertMutable();

                if (node.isInCount())
                    node2.childCount--;
                return;
            }
            default:
                Intrinsics.checkNotNullParameter("element", element);
                return;
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null ? false : !(element instanceof ListNode))
            return -1;

        return super.lastIndexOf((ListNode) element);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new NodeListIterator(this, index);
    }

    /**
     * For renderers the element gets its owner set and the owner's childCount rises by one; a
     * remeasure is requested for every measure mode other than Exactly.
     */
    public final void afterInsert(ListNode element) {
        switch (ownerType) {
            case 0: {
                Renderer node = (Renderer) element;
                Intrinsics.checkNotNullParameter("element", node);

                Renderer node2 = (Renderer) owner;

                node.setOwner(node2);

                node2.childCount++;

                if (!MeasureSpecs.getMode(node2.measureSpec).equals(Exactly.INSTANCE))
                    node2.requestRemeasure(true);
                return;
            }
            default: {
                TreeNode node = (TreeNode) element;
                Intrinsics.checkNotNullParameter("element", node);

                node.setParent((TreeNode) owner);
                return;
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        // Anything that is not a ListNode, and any node whose list reference points elsewhere or
        // has been cleared, yields false without touching the list or the guard.
        if (!(element instanceof ListNode))
            return false;

        ListNode node = (ListNode) element;
        Intrinsics.checkNotNullParameter("element", node);

        Reference ref = node.listRef;

        if ((ref == null ? null : (NodeList) ref.get()) != this)
            return false;

        if (inCallback)
            throw new IllegalStateException("the list can't be modified from this callback");

        setInCallback(true);

        try {
            beforeRemove(node);

            ListNode node2 = node.previous;
            ListNode node3 = node.next;

            // Clearing the element's links and list reference lets it pass the membership checks
            // of a later insert into this or another list.
            node.previous = null;
            node.next = null;
            node.listRef = null;

            if (node2 != null)
                node2.next = node3;

            if (node3 != null)
                node3.previous = node2;

            // Head and tail are checked separately, so removing the only node empties both ends.
            if (node == head)
                head = node3;

            if (node == tail)
                tail = node2;

            this.count--;

            modCount++;
        } finally {
            setInCallback(false);
        }

        afterRemove(node);

        return true;
    }

    public final void afterRemove(ListNode element) {
        switch (ownerType) {
            case 0: {
                Renderer node = (Renderer) element;
                Intrinsics.checkNotNullParameter("element", node);
                node.setOwner(null);

                Renderer node2 = (Renderer) owner;

                if (!MeasureSpecs.getMode(node2.measureSpec).equals(Exactly.INSTANCE))
                    node2.requestRemeasure(true);
                return;
            }
            default: {
                TreeNode node = (TreeNode) element;
                Intrinsics.checkNotNullParameter("element", node);

                node.setParent(null);
                return;
            }
        }
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * Swaps element for with at the same position: count stays unchanged because one node leaves
     * and one enters, while modCount still rises by one.
     */
    public final void replace(ListNode element, ListNode with) {
        Intrinsics.checkNotNullParameter("element", element);
        Intrinsics.checkNotNullParameter("with", with);

        Reference ref = element.listRef;

        if ((ref == null ? null : (NodeList) ref.get()) != this)
            throw new IllegalArgumentException("The element is not present in the list");

        Reference ref2 = with.listRef;

        if ((ref2 == null ? null : (NodeList) ref2.get()) == this)
            throw new IllegalArgumentException("with is already present in the list");

        Reference ref3 = with.listRef;

        if ((ref3 == null ? null : (NodeList) ref3.get()) != null)
            throw new IllegalArgumentException("with has already been added to a node list");

        if (inCallback)
            throw new IllegalStateException("the list can't be modified from this callback");

        setInCallback(true);

        // Both before hooks run before any link changes, and both after hooks run once the guard
        // is down, removal first and insertion second.
        try {
            beforeRemove(element);
            beforeInsert(with);

            ListNode node = element.previous;
            ListNode node2 = element.next;

            element.previous = null;
            element.next = null;
            element.listRef = null;

            with.previous = node;
            with.next = node2;
            with.listRef = new WeakReference(this);

            if (node != null)
                node.next = with;

            if (node2 != null)
                node2.previous = with;

            if (element == head)
                head = with;

            if (element == tail)
                tail = with;

            modCount++;
        } finally {
            setInCallback(false);
        }

        afterRemove(element);
        afterInsert(with);
    }

    /**
     * Rejects setting the flag to the value it already holds, so lowering it twice, or raising it
     * while a mutation is running, throws IllegalArgumentException.
     */
    public final void setInCallback(boolean inCallback) {
        if (this.inCallback != inCallback)
            this.inCallback = inCallback;
        else
            throw new IllegalArgumentException((inCallback + " already set"));
    }
}
