package app.text;

import editor.CanvasRenderer;
import nodes.ListNode;

/**
 * A node of the editor's renderer tree: it is measured with two MeasureSpecs values, placed in its
 * parent's bounds, and draws itself; its children are kept in a NodeList.
 */
public abstract class Renderer extends ListNode {
    public final EditorContext context;
    /** The editor whose tree this node belongs to; changes to the tree are checked with it. */
    public final EditorContext stateHolder;
    public Renderer parent;
    /** The children, in drawing order. */
    public final NodeList mMeasurePolicies;
    /** The children whose last measure pass did not complete (a new child counts until it is measured). */
    public int childCount;
    /** The packed result of the last measure pass (MeasureSpecs): its state and size. */
    public long measureSpec = MeasureSpecs.UNSPECIFIED;
    public boolean needsMeasure = true;
    public int startBound;
    public int topBound;
    public int endBound;
    public int bottomBound;
    public int zOrder;
    public boolean placed;

    public Renderer(EditorContext context) {
        this.context = context;
        this.stateHolder = context;
        this.mMeasurePolicies = new NodeList(this);
    }

    /** Measures the content and returns MeasureSpecs.pack(state, width, height). */
    public abstract long measure(long widthSpec, long heightSpec);

    public abstract void draw(CanvasRenderer canvas);

    /** Places the children in this node's bounds; a line of text places its runs (measureRuns). */
    public void arrangeChildren() {
        measureRuns();
    }

    /** Places a text line's runs in its bounds (TextRenderer); nothing for other nodes. */
    public void measureRuns() {
    }

    /** The width this node was placed in. */
    public final float availableWidth() {
        return this.endBound - this.startBound;
    }

    public final void setOwner(Renderer owner) {
        this.parent = owner;
    }

    /** Whether this node is counted in its parent's childCount: its measure is not complete. */
    public final boolean isInCount() {
        return !isComplete();
    }

    public final boolean needsMeasure() {
        return this.needsMeasure || !isComplete();
    }

    private boolean isComplete() {
        return MeasureSpecs.isMeasured(this.measureSpec) && MeasureSpecs.getMode(this.measureSpec) == MeasuredState.COMPLETELY_MEASURED;
    }

    /** Marks this node to be measured again; with propagate, its parents too. */
    public final void requestRemeasure(boolean propagate) {
        this.needsMeasure = true;
        Renderer owner = this.parent;
        if (propagate && owner != null && !owner.needsMeasure) {
            owner.requestRemeasure(true);
        }
    }

    /** The packed result of a measure pass, given the last one; a node may widen what measure() gives. */
    public long resolveMeasure(long previous, long widthSpec, long heightSpec) {
        return measure(widthSpec, heightSpec);
    }

    public final void remeasure(long widthSpec, long heightSpec) {
        boolean wasComplete = isComplete();
        this.measureSpec = resolveMeasure(this.measureSpec, widthSpec, heightSpec);
        this.needsMeasure = false;
        boolean complete = isComplete();
        Renderer owner = this.parent;
        if (owner != null && wasComplete != complete) {
            owner.childCount += complete ? -1 : 1;
        }
    }

    public final int getWidth() {
        return MeasureSpecs.getWidth(this.measureSpec);
    }

    public final int getHeight() {
        return MeasureSpecs.getHeight(this.measureSpec);
    }

    /** The measured height in the call form TextRenderer reads its children with. */
    public final float height() {
        return getHeight();
    }

    /** Sets the bounds (left, top, z) with the given size, then places the children in them. */
    public final void place(int width, int height, int x, int y, int z) {
        this.startBound = x;
        this.topBound = y;
        this.endBound = x + width;
        this.bottomBound = y + height;
        this.zOrder = z;
        this.placed = true;
        arrangeChildren();
    }

    // The bounds and child nodes under the names the rendering engine reads.
    public final int getLeft() {
        return this.startBound;
    }

    public final int getTop() {
        return this.topBound;
    }

    public final int getRight() {
        return this.endBound;
    }

    public final int getBottom() {
        return this.bottomBound;
    }

    // The same bounds in the call form TextRenderer draws with.
    public final int left() {
        return this.startBound;
    }

    public final int top() {
        return this.topBound;
    }

    public final int right() {
        return this.endBound;
    }

    public final int bottom() {
        return this.bottomBound;
    }

    /** Whether the node hangs in a renderer tree. */
    public final boolean isAttached() {
        return this.parent != null;
    }

    /** Whether the node must be measured or placed before it can be read. */
    public final boolean needsLayout() {
        return needsMeasure() || !this.placed;
    }

    /** Whether the node (the engine's root after a pass) still waits for a measure: another pass is due. */
    public final boolean isDirty() {
        return needsMeasure();
    }

    /** Whether the node shows: it hangs, through its parents, under the engine's root. */
    public final boolean isVisible() {
        Renderer node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node instanceof DefaultMeasurePolicy;
    }

    /** Whether the node has been placed since it was made. */
    public final boolean isLaidOut() {
        return this.placed;
    }

    /** Whether the node takes input events (the engine collects those for hit tests). */
    public boolean handlesInput;
    /** Whether the node has the editor's focus. */
    public boolean focused;

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Whether the node can take the focus (none by default). */
    public boolean isFocusable() {
        return false;
    }

    /** Asks for a new measure of this node and its parents. */
    public final void requestLayout() {
        requestRemeasure(true);
    }

    /** place() under the name the rendering engine lays its root out by. */
    public final void layout(int width, int height, int x, int y, int z) {
        place(width, height, x, y, z);
    }

    public final int getMeasuredWidth() {
        return getWidth();
    }

    public final int getMeasuredHeight() {
        return getHeight();
    }

    /** Whether place() has given this node bounds. */
    public final boolean hasBounds() {
        return this.placed;
    }

    @SuppressWarnings("unchecked")
    /** Values kept on the renderer by the controllers (its tree node, its block span), under string keys. */
    public final java.util.HashMap<String, Object> attributes = new java.util.HashMap<>();

    /** The child list itself, for inserting at a place. */
    public final NodeList getNodes() {
        return this.mMeasurePolicies;
    }

    public final java.util.List<Renderer> getChildren() {
        return (java.util.List<Renderer>) (java.util.List<?>) this.mMeasurePolicies;
    }

    public final int getStartBound() {
        return this.startBound;
    }

    public final int getTopBound() {
        return this.topBound;
    }

    public final int getEndBound() {
        return this.endBound;
    }

    public final int getBottomBound() {
        return this.bottomBound;
    }

    public final int getZOrder() {
        return this.zOrder;
    }
}
