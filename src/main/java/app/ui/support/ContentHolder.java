package app.ui.support;

/**
 * A receiver's slot of content (R8 merged these holders, built with a fixed kind): it holds the request shown
 * (a plugin's file dialog in PluginHost's header), and render draws the content given for it.
 */
public final class ContentHolder {
    public final int kind;
    /** The request shown (null: none). */
    public final V.Y_2 request = V.d_2.O(null, V.S_2.y);

    public ContentHolder(int kind) {
        this.kind = kind;
    }

    public final void show(app.filemanager.plugins.FileDialogRequest value) {
        value.holder = this;
        this.request.setValue(value);
    }

    public final void close(Object value) {
        if (this.request.getValue() == value) {
            this.request.setValue(null);
        }
    }

    public final void render(d0.b_2 content, V.p_2 composer, int changed) {
        composer.R(-1166092137);
        Object value = this.request.getValue();
        if (value != null) {
            ((kotlin.jvm.functions.Function3) content).invoke(value, composer, Integer.valueOf(0));
        }
        composer.p(false);
    }
}
