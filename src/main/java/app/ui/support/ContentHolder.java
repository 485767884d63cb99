package app.ui.support;

/**
 * A receiver's slot of content (R8 merged these holders, built with a fixed kind): render draws the content given.
 */
public final class ContentHolder {
    public final int kind;

    public ContentHolder(int kind) {
        this.kind = kind;
    }

    public final void render(d0.b_2 content, V.p_2 composer, int changed) {
        ((kotlin.jvm.functions.Function2) content).invoke(composer, Integer.valueOf(changed & 14));
    }
}
