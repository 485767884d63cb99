package app.richtext;

/** A span that makes a block of its own in the text's layout; it knows the renderer made for it. */
public interface BlockSpanType extends SpanType {
    BlockRenderer getRenderer();

    void setRenderer(BlockRenderer renderer);
}
