package app.richtext;

/** The root node of a TreeSpan's tree; it covers the whole text. */
public final class SpanTree extends TreeNode {

    public SpanTree(TreeSpan owner) {
        super(owner);
    }

    @Override
    public void rebuild() {
        TreeSpan.Companion.rebuildAround(this.owner, this);
    }
}
