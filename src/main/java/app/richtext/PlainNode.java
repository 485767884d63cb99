package app.richtext;

/** A node of the tree for a stretch of text that no span covers (a gap between span nodes). */
public final class PlainNode extends TreeNode {
    // the range before the last change, and when the node was made, changed and moved
    public int oldStart;
    public int oldEnd;
    public final long createdNanos = System.nanoTime();
    public long changedNanos;
    public long movedNanos;

    // a new node has no old position, and counts as changed and moved when it is made (LineSpan.applyChanges)
    public PlainNode(TreeSpan owner, int start, int end) {
        super(owner);
        this.start = start;
        this.end = end;
        this.oldStart = -1;
        this.oldEnd = -1;
        this.changedNanos = this.createdNanos;
        this.movedNanos = this.createdNanos;
    }

    public final int getEndOffset() {
        return this.end;
    }

    @Override
    public void setRange(int start, int end) {
        if (start != this.start || end != this.end) {
            this.oldStart = this.start;
            this.oldEnd = this.end;
            long now = System.nanoTime();
            if (end - start != this.end - this.start) {
                this.changedNanos = now;
            } else {
                this.movedNanos = now;
            }
        }
        super.setRange(start, end);
    }
}
