package app.ui.support;

/**
 * A receiver's slot of content (R8 merged these holders, built with a fixed kind): it holds what is shown (the
 * file manager's pending file dialog, PluginHost.pluginState), and render draws the content given for it.
 */
public final class ContentHolder {
    public final int kind;
    public final V.f0_2 value;

    public ContentHolder(int kind) {
        this.kind = kind;
        this.value = V.d_2.O(null, V.S_2.y);
    }

    // Shows value (a new one takes the place of the one shown).
    public final void show(Object value) {
        this.value.setValue(value);
    }

    // Hides value, unless another one has taken its place.
    public final void clear(Object value) {
        if (this.value.getValue() == value) {
            this.value.setValue(null);
        }
    }

    // Draws content with the value shown; nothing while none is.
    public final void render(d0.b_2 content, V.p_2 composer, int changed) {
        Object shown = this.value.getValue();
        if (shown != null) {
            ((kotlin.jvm.functions.Function3) content).invoke(shown, composer, Integer.valueOf(changed & 14));
        }
    }
}
