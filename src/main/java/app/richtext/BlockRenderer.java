package app.richtext;

import app.text.ContainerNode;
import app.text.EditorContext;

/** The renderer of one block span: a container of the block's lines and nested blocks. */
public final class BlockRenderer extends ContainerNode implements app.text.ContentHolder {
    public final BlockSpanType span;

    public BlockRenderer(BlockSpanType span, EditorContext context) {
        super(context);
        this.span = span;
    }

    /** The block lays its lines and nested blocks out in its own child list. */
    @Override
    public app.text.Renderer getContent() {
        return this;
    }
}
