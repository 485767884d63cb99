package app.richtext;

import app.text2.LayoutItem;

/** A node of the tree for one span of the TreeSpan's type; its children lie inside the span. */
public final class SpanNode extends TreeNode {
    public final AbstractSpan span;

    public SpanNode(TreeSpan owner, AbstractSpan span) {
        super(owner);
        this.span = span;
    }

    /** The span's place in the text (start, end, flags). */
    public final LayoutItem getItem() {
        return this.owner.getText().getSpanInfo(this.span);
    }

    @Override
    public void rebuild() {
        TreeSpan.Companion.rebuildAround(this.owner, this);
    }

    @Override
    public boolean isValid() {
        return this.owner.getText().getSpanInfo(this.span) != null;
    }
}
